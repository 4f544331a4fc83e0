/*
 * Parcelable item option with uid, name, price and stock, rebuilt as an entry of ItemElement's
 * option list. The parcel holds two strings, a double and an int, in the same order on both sides.
 * Reading price as an int or stock as a double would garble every value after it.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Optional extra of an item (shown as a checkbox) with its own price and stock.
 */
public class Option implements Parcelable {

    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    private String uid;
    private String name;
    /**
     * A primitive, so a price missing from the JSON stays 0.0.
     */
    private double price;
    /**
     * Likewise, a missing stock stays 0.
     */
    private int stock;

    public Option() {
    }

    protected Option(Parcel in) {
        uid = in.readString();
        name = in.readString();
        price = in.readDouble();
        stock = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeInt(stock);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }
}
