package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.RealmObject;

/**
 * RealmDouble - a double that can be an element of a RealmList.
 */
public class RealmDouble extends RealmObject {
    private double val;

    public RealmDouble() {
    }

    public RealmDouble(double val) {
        this.val = val;
    }

    public double getVal() {
        return val;
    }

    public void setVal(double val) {
        this.val = val;
    }
}
