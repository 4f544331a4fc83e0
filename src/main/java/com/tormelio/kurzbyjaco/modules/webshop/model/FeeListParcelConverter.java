/*
 * Supplies the per-fee steps to RealmListParcelConverter. Each DeliveryFee is wrapped with
 * Parcels.wrap and written as a Parcelable, then read back with DeliveryFee's class loader and
 * unwrapped.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;

import com.tormelio.kurzbyjaco.model.RealmListParcelConverter;

import org.parceler.Parcels;

public class FeeListParcelConverter extends RealmListParcelConverter<DeliveryFee> {

    @Override
    public void itemToParcel(DeliveryFee input, Parcel parcel) {
        parcel.writeParcelable(Parcels.wrap(input), 0);
    }

    @Override
    public DeliveryFee itemFromParcel(Parcel parcel) {
        return Parcels.unwrap(parcel.readParcelable(DeliveryFee.class.getClassLoader()));
    }
}
