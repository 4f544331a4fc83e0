/*
 * Realm object holding payment method names and a list of method fees, stored as RealmString and
 * RealmDouble lists. Parceler serializes it through Payment$$Parcelable.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.PaymentRealmProxy;
import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel(value = Parcel.Serialization.BEAN,
        analyze = Payment.class,
        implementations = PaymentRealmProxy.class)
public class Payment extends RealmObject {

    /**
     * Nothing here ties the lengths or order of methods and methodfeelist to each other.
     */
    private RealmList<RealmString> methods;
    private RealmList<RealmDouble> methodfeelist;

    /**
     * mandatory constructor for Realm
     */
    public Payment() {
    }

    public RealmList<RealmString> getMethods() {
        return methods;
    }

    /**
     * The annotation on each setter names the converter Parceler uses for that list.
     */
    @ParcelPropertyConverter(RealmStringListParcelConverter.class)
    public void setMethods(RealmList<RealmString> methods) {
        this.methods = methods;
    }

    @ParcelPropertyConverter(RealmDoubleListParcelConverter.class)
    public void setMethodfeelist(RealmList<RealmDouble> methodfeelist) {
        this.methodfeelist = methodfeelist;
    }

    public RealmList<RealmDouble> getMethodfeelist() {
        return methodfeelist;
    }
}
