package com.tormelio.kurzbyjaco.modules.webshop.model;

import io.realm.RealmObject;

/**
 * RealmInt - an int that can be an element of a RealmList.
 */
public class RealmInt extends RealmObject {
    private int val;

    public RealmInt() {
    }

    public RealmInt(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
