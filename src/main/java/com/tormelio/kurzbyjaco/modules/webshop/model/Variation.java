/*
 * Holds one variation of an item: uid, price, stock and an optional attribute list, moved through
 * a Parcel by hand. The Parcel constructor reads the four fields in the same order writeToParcel
 * writes them.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Variation of an item with its own price and stock. Attributes may be null (a plain item).
 */
public class Variation implements Parcelable {

    /**
     * Android finds this field by the name CREATOR.
     */
    public static final Parcelable.Creator<Variation> CREATOR = new Parcelable.Creator<Variation>() {
        @Override
        public Variation createFromParcel(Parcel in) {
            return new Variation(in);
        }

        @Override
        public Variation[] newArray(int size) {
            return new Variation[size];
        }
    };

    private String uid;
    private double price;
    private int stock;
    private List<VariationAttribute> attributes;

    public Variation() {
    }

    protected Variation(Parcel in) {
        uid = in.readString();
        price = in.readDouble();
        stock = in.readInt();
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null. A
        // plain item therefore keeps null attributes rather than an empty list.
        attributes = in.createTypedArrayList(VariationAttribute.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeDouble(price);
        dest.writeInt(stock);
        dest.writeTypedList(attributes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public List<VariationAttribute> getAttributes() {
        return attributes;
    }
}
