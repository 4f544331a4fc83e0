/*
 * Moves a DeliveryFee, a Realm class, through a Parcel. On read it copies min and fee into a fresh
 * DeliveryFee, so the result belongs to no Realm. Parceler's Parcels.wrap and Parcels.unwrap use
 * this wrapper, and getParcel hands back the wrapped object.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for DeliveryFee. The layout is a presence int, -1 for null and 1 otherwise, then
 * min and fee as doubles.
 */
public class DeliveryFee$$Parcelable implements Parcelable, ParcelWrapper<DeliveryFee> {
    private DeliveryFee deliveryFee;

    public DeliveryFee$$Parcelable(Parcel parcel) {
        // The presence int comes before the doubles. Any value other than -1 counts as present.
        // For min 10.0 and fee 2.5 the parcel holds 1, 10.0, 2.5; for null it holds only -1.
        deliveryFee = (parcel.readInt() == -1) ? null : readDeliveryFee(parcel);
    }

    public DeliveryFee$$Parcelable(DeliveryFee deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (deliveryFee == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDeliveryFee(deliveryFee, parcel, i);
        }
    }

    private DeliveryFee readDeliveryFee(Parcel parcel) {
        // An object made with new is unmanaged, so its setters work outside a Realm transaction.
        DeliveryFee deliveryFee = new DeliveryFee();
        deliveryFee.setMin(parcel.readDouble());
        deliveryFee.setFee(parcel.readDouble());
        return deliveryFee;
    }

    private void writeDeliveryFee(DeliveryFee deliveryFee, Parcel parcel, int i) {
        // Same order as readDeliveryFee: min, then fee.
        parcel.writeDouble(deliveryFee.getMin());
        parcel.writeDouble(deliveryFee.getFee());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DeliveryFee getParcel() {
        return deliveryFee;
    }

    /**
     * Android finds a Parcelable's static field named CREATOR when it reads the object back from a
     * parcel.
     */
    public static final Creator$$2 CREATOR = new Creator$$2();

    public static final class Creator$$2 implements Parcelable.Creator<DeliveryFee$$Parcelable> {
        public Creator$$2() {
        }

        @Override
        public DeliveryFee$$Parcelable createFromParcel(Parcel parcel) {
            return new DeliveryFee$$Parcelable(parcel);
        }

        @Override
        public DeliveryFee$$Parcelable[] newArray(int size) {
            return new DeliveryFee$$Parcelable[size];
        }
    }
}
