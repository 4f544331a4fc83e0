/*
 * Holds one server response after Gson turns it into objects, and Realm stores the same object
 * graph. The graph holds the instance, its modules and languages as lists, and single links for
 * colours, logos, background, features, sharing and payment settings. Callers fill it either
 * through the no-argument constructor plus setters, or all at once through the full constructor.
 * The getters hand back the stored references themselves.
 */
package com.tormelio.kurzbyjaco.api;

import com.google.gson.annotations.SerializedName;
import com.tormelio.kurzbyjaco.api.background.Background;
import com.tormelio.kurzbyjaco.api.colorscheme.Colorscheme;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.api.instance.payment.PaymentSettings;
import com.tormelio.kurzbyjaco.api.instance.share.Share;
import com.tormelio.kurzbyjaco.api.logo.Resources;
import com.tormelio.kurzbyjaco.api.module.Module;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Model - model construct for deserializing server response that populates
 * schematic into an instance.
 */
public class Model extends RealmObject {
    private Instance instance;
    private RealmList<Module> modules;
    private Colorscheme colorscheme;
    /**
     * Gson reads the JSON key "logos" into this field; without the annotation it would look for a
     * key named after the field instead.
     */
    @SerializedName("logos")
    private Resources resources;
    private Background background;
    private Features features;
    private Share share;
    /**
     * The server key is all lower case, "paymentsettings", and the annotation maps it onto this
     * camel-case field.
     */
    @SerializedName("paymentsettings")
    private PaymentSettings paymentSettings;
    private RealmList<Language> languages;

    /**
     * Gson and Realm both need a no-argument constructor. An object built here starts with two
     * empty lists rather than null, so if the response omits "modules" or "languages" the getters
     * still return an empty list.
     */
    public Model() {
        modules = new RealmList<>();
        languages = new RealmList<>();
    }

    /**
     * Stores each argument as given, lists included. A null list passed here stays null, unlike
     * with the no-argument constructor.
     */
    public Model(Instance instance, RealmList<Module> modules, Colorscheme colorscheme, Resources resources,
                 Background background, Features features, Share share, PaymentSettings paymentSettings,
                 RealmList<Language> languages) {
        this.instance = instance;
        this.modules = modules;
        this.colorscheme = colorscheme;
        this.resources = resources;
        this.background = background;
        this.features = features;
        this.share = share;
        this.paymentSettings = paymentSettings;
        this.languages = languages;
    }

    public Instance getInstance() {
        return instance;
    }

    public void setInstance(Instance instance) {
        this.instance = instance;
    }

    public RealmList<Module> getModules() {
        return modules;
    }

    /**
     * Replaces the list reference. On an object Realm already manages, this and every other setter
     * must run inside a write transaction.
     */
    public void setModules(RealmList<Module> modules) {
        this.modules = modules;
    }

    public Colorscheme getColorscheme() {
        return colorscheme;
    }

    public void setColorscheme(Colorscheme colorscheme) {
        this.colorscheme = colorscheme;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public PaymentSettings getPaymentSettings() {
        return paymentSettings;
    }

    public void setPaymentSettings(PaymentSettings paymentSettings) {
        this.paymentSettings = paymentSettings;
    }

    public RealmList<Language> getLanguages() {
        return languages;
    }

    public void setLanguages(RealmList<Language> languages) {
        this.languages = languages;
    }
}
