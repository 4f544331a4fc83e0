package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.RealmObject;

/**
 * RealmString - a String that can be an element of a RealmList.
 */
public class RealmString extends RealmObject {
    private String val;

    public RealmString() {
    }

    public RealmString(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
