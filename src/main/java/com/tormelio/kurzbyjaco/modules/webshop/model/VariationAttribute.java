/*
 * Holds a label and a value string that move through a Parcel in a fixed order. writeToParcel
 * writes the label, then the value, and the Parcel constructor reads them back the same way, so
 * both must change together.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Label/value pair that tells one variation of an item from another (e.g. size: large).
 */
public class VariationAttribute implements Parcelable {

    /**
     * Variation reads its attribute list through this creator with createTypedArrayList.
     */
    public static final Parcelable.Creator<VariationAttribute> CREATOR = new Parcelable.Creator<VariationAttribute>() {
        @Override
        public VariationAttribute createFromParcel(Parcel in) {
            return new VariationAttribute(in);
        }

        @Override
        public VariationAttribute[] newArray(int size) {
            return new VariationAttribute[size];
        }
    };

    private String label;
    private String value;

    public VariationAttribute() {
    }

    /**
     * Either string may be null, because writeString and readString carry null through.
     */
    protected VariationAttribute(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
