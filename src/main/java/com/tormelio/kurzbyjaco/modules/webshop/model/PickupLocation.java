/*
 * Parcelable pickup location, so a chosen establishment can be passed between screens. The id,
 * texts, distance and coordinates go into the parcel directly. The delivery data go through
 * parceler instead: Parcels.wrap on write and Parcels.unwrap on read. The read order must match
 * the write order field by field.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.Parcels;

/**
 * Establishment where an order can be picked up, with its distance from the searched address and
 * its own delivery fees.
 */
public class PickupLocation implements Parcelable {

    public static final Parcelable.Creator<PickupLocation> CREATOR = new Parcelable.Creator<PickupLocation>() {
        @Override
        public PickupLocation createFromParcel(Parcel in) {
            return new PickupLocation(in);
        }

        @Override
        public PickupLocation[] newArray(int size) {
            return new PickupLocation[size];
        }
    };

    private int id;
    private String name;
    private String address;
    /**
     * Distance from the searched address, in meters.
     */
    private double distanceMeters;
    private double latitude;
    private double longitude;
    private Delivery delivery;

    public PickupLocation() {
    }

    protected PickupLocation(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        distanceMeters = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // readParcelable returns parceler's wrapper, found through Delivery's class loader, and
        // Parcels.unwrap takes the Delivery out of it.
        delivery = Parcels.unwrap(in.readParcelable(Delivery.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(distanceMeters);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // Passing Delivery.class chooses the wrapper for that class, not for the runtime class of
        // delivery, which may be a subclass.
        dest.writeParcelable(Parcels.wrap(Delivery.class, delivery), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns distanceMeters under an underscore-style name.
     */
    public double getDistance_meters() {
        return distanceMeters;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Delivery getDelivery() {
        return delivery;
    }
}
