/*
 * Parcelable holder for a single option string. It is written and read as one string, so it can
 * travel inside the option list of its FieldType.
 */
package com.tormelio.kurzbyjaco.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of an ENUM field type; it travels inside its FieldType as a Parcelable.
 */
public class FieldTypeOption implements Parcelable {

    private String value;

    public FieldTypeOption() {
    }

    /**
     * Reads back the one string that writeToParcel wrote. A null value stays null after the round
     * trip.
     */
    protected FieldTypeOption(Parcel in) {
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * FieldType's createTypedArrayList calls this to rebuild each option in its list.
     */
    public static final Parcelable.Creator<FieldTypeOption> CREATOR = new Parcelable.Creator<FieldTypeOption>() {
        @Override
        public FieldTypeOption createFromParcel(Parcel in) {
            return new FieldTypeOption(in);
        }

        @Override
        public FieldTypeOption[] newArray(int size) {
            return new FieldTypeOption[size];
        }
    };

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
