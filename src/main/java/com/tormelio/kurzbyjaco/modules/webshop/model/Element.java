package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entry of a webshop list: a category or an item. Subclasses add their own fields and read them in
 * readFromParcel, which the parcel constructor calls.
 */
public abstract class Element implements Parcelable {

    private String type;
    private String uid;
    private String name;

    public Element() {
    }

    public Element(String type, String uid, String name) {
        this.type = type;
        this.uid = uid;
        this.name = name;
    }

    public Element(Parcel in) {
        readFromParcel(in);
    }

    protected void readFromParcel(Parcel in) {
        type = in.readString();
        uid = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(uid);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
