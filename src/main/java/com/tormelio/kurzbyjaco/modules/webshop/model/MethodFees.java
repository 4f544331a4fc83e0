/*
 * Realm object storing one integer fee per payment method: giropay, ideal, visa, directbank,
 * dotpay, mastercard and cash. Parceler serializes it through its bean getters and setters via
 * MethodFees$$Parcelable, which writes the seven fields in declaration order.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.MethodFeesRealmProxy;
import io.realm.RealmObject;

import org.parceler.Parcel;

/**
 * Listing the Realm proxy class lets Parceler accept Realm-managed instances as well as plain
 * ones.
 */
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = MethodFees.class,
        implementations = MethodFeesRealmProxy.class)
public class MethodFees extends RealmObject {

    /**
     * All fees are whole ints and start at 0 on a new object.
     */
    private int giropay;
    private int ideal;
    private int visa;
    private int directbank;
    private int dotpay;
    private int mastercard;
    private int cash;

    /**
     * mandatory constructor for Realm
     */
    public MethodFees() {
    }

    public int getGiropay() {
        return giropay;
    }

    public void setGiropay(int giropay) {
        this.giropay = giropay;
    }

    public int getIdeal() {
        return ideal;
    }

    public void setIdeal(int ideal) {
        this.ideal = ideal;
    }

    public int getVisa() {
        return visa;
    }

    public void setVisa(int visa) {
        this.visa = visa;
    }

    public int getDirectbank() {
        return directbank;
    }

    public void setDirectbank(int directbank) {
        this.directbank = directbank;
    }

    public int getDotpay() {
        return dotpay;
    }

    public void setDotpay(int dotpay) {
        this.dotpay = dotpay;
    }

    public int getMastercard() {
        return mastercard;
    }

    public void setMastercard(int mastercard) {
        this.mastercard = mastercard;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }
}
