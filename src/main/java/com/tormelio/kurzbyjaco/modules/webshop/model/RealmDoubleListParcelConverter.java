package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;

import com.tormelio.kurzbyjaco.model.RealmListParcelConverter;

/**
 * Writes each RealmDouble of a list as its plain value and reads it back into a new RealmDouble.
 */
public class RealmDoubleListParcelConverter extends RealmListParcelConverter<RealmDouble> {

    @Override
    public void itemToParcel(RealmDouble input, Parcel parcel) {
        parcel.writeDouble(input.getVal());
    }

    @Override
    public RealmDouble itemFromParcel(Parcel parcel) {
        return new RealmDouble(parcel.readDouble());
    }
}
