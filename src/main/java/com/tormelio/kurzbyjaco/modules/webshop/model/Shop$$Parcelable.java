/*
 * Moves a Shop through a Parcel field by field. The Parcel constructor, called through CREATOR,
 * reads exactly what writeToParcel writes, so both orders must change together. Delivery and
 * payment travel inside Parceler wrappers and are unwrapped on the way back.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.Parcels;

/**
 * Parcel wrapper for Shop. The layout is a presence int, -1 for null and 1 otherwise, then id,
 * country and the wrapped delivery and payment.
 */
public class Shop$$Parcelable implements Parcelable, ParcelWrapper<Shop> {
    private Shop shop;

    public Shop$$Parcelable(Parcel parcel) {
        // The presence int is always read first; -1 means no further data follows.
        shop = (parcel.readInt() == -1) ? null : readShop(parcel);
    }

    public Shop$$Parcelable(Shop shop) {
        this.shop = shop;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (shop == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // The flags value i is passed on to the nested writeParcelable calls.
            writeShop(shop, parcel, i);
        }
    }

    private Shop readShop(Parcel parcel) {
        Shop shop = new Shop();
        shop.setId(parcel.readInt());
        shop.setCountry(parcel.readString());
        // readParcelable returns the Parceler wrapper that writeShop wrote, and unwrap takes the
        // Delivery back out of it.
        shop.setDelivery((Delivery) Parcels.unwrap(parcel.readParcelable(Delivery.class.getClassLoader())));
        shop.setPayment((Payment) Parcels.unwrap(parcel.readParcelable(Payment.class.getClassLoader())));
        return shop;
    }

    private void writeShop(Shop shop, Parcel parcel, int i) {
        // Same order as readShop.
        parcel.writeInt(shop.getId());
        parcel.writeString(shop.getCountry());
        parcel.writeParcelable(Parcels.wrap(Delivery.class, shop.getDelivery()), i);
        parcel.writeParcelable(Parcels.wrap(Payment.class, shop.getPayment()), i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Shop getParcel() {
        return shop;
    }

    /**
     * Android looks up this field by the name CREATOR when it rebuilds the wrapper from a Parcel.
     */
    public static final Creator$$5 CREATOR = new Creator$$5();

    public static final class Creator$$5 implements Parcelable.Creator<Shop$$Parcelable> {
        public Creator$$5() {
        }

        @Override
        public Shop$$Parcelable createFromParcel(Parcel parcel) {
            return new Shop$$Parcelable(parcel);
        }

        @Override
        public Shop$$Parcelable[] newArray(int size) {
            return new Shop$$Parcelable[size];
        }
    }
}
