package com.tormelio.kurzbyjaco.api.instance;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Instance - the app instance the Model describes: its ids, names, locale and formality and the links
 * to the store and the connect page.
 */
public class Instance extends RealmObject {
    private int id;
    /** The id of this instance in the company's instance list. */
    private int appId;
    private String name;
    /** Also the folder name of saved images. */
    private String shortName;
    /** URL opened from the version page. */
    private String connect;
    private String defaultLocale;
    /** "casual" or "formal"; picks the dictionary variant. */
    private String formality;
    private String demo;
    private String androidVersion;
    private String googleStore;
    private RealmList<Keyword> keywords;

    /**
     * The keyword list starts empty, so a reply without "keywords" still gives a list.
     */
    public Instance() {
        keywords = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public void setDefaultLocale(String defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    public String getFormality() {
        return formality;
    }

    public void setFormality(String formality) {
        this.formality = formality;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getGoogleStore() {
        return googleStore;
    }

    public void setGoogleStore(String googleStore) {
        this.googleStore = googleStore;
    }

    public RealmList<Keyword> getKeywords() {
        return keywords;
    }

    public void setKeywords(RealmList<Keyword> keywords) {
        this.keywords = keywords;
    }
}
