package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;

import com.tormelio.kurzbyjaco.model.RealmListParcelConverter;

/**
 * Writes each RealmString of a list as its plain value and reads it back into a new RealmString.
 */
public class RealmStringListParcelConverter extends RealmListParcelConverter<RealmString> {

    @Override
    public void itemToParcel(RealmString input, Parcel parcel) {
        parcel.writeString(input.getVal());
    }

    @Override
    public RealmString itemFromParcel(Parcel parcel) {
        return new RealmString(parcel.readString());
    }
}
