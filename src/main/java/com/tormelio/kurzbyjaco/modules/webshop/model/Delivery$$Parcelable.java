/*
 * Parcelable wrapper that lets a Delivery cross an Android Parcel. A leading int marks presence:
 * -1 for a null Delivery, or 1 followed by the fee list. The constructor that takes a Parcel reads
 * this marker and rebuilds the Delivery, and getParcel hands back the wrapped object.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.ParcelWrapper;

public class Delivery$$Parcelable implements Parcelable, ParcelWrapper<Delivery> {
    private Delivery delivery;

    public Delivery$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is taken to mean a Delivery follows.
        delivery = (parcel.readInt() == -1) ? null : readDelivery(parcel);
    }

    public Delivery$$Parcelable(Delivery delivery) {
        this.delivery = delivery;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (delivery == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);

            writeDelivery(delivery, parcel, i);
        }
    }

    /**
     * Builds a fresh Delivery and fills only its fees, so this method must mirror writeDelivery
     * exactly.
     */
    private Delivery readDelivery(Parcel parcel) {
        Delivery delivery = new Delivery();

        FeeListParcelConverter feeListParcelConverter = new FeeListParcelConverter();
        RealmList<DeliveryFee> fees = feeListParcelConverter.fromParcel(parcel);

        delivery.setFees(fees);

        return delivery;
    }

    /**
     * The fee list is the only content written after the marker.
     */
    private void writeDelivery(Delivery delivery, Parcel parcel, int i) {
        FeeListParcelConverter feeListParcelConverter = new FeeListParcelConverter();
        feeListParcelConverter.toParcel(delivery.getFees(), parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Delivery getParcel() {
        return delivery;
    }

    public static final Creator$$1 CREATOR = new Creator$$1();

    public static final class Creator$$1 implements Parcelable.Creator<Delivery$$Parcelable> {
        public Creator$$1() {
        }

        @Override
        public Delivery$$Parcelable createFromParcel(Parcel parcel) {
            return new Delivery$$Parcelable(parcel);
        }

        @Override
        public Delivery$$Parcelable[] newArray(int size) {
            return new Delivery$$Parcelable[size];
        }
    }
}
