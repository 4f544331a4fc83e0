package com.tormelio.kurzbyjaco.modules.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The value of one custom field (ListField) for one list item.
 */
public class ListItemValue implements Parcelable {

    private int fieldId;
    private String value;

    public ListItemValue() {}

    protected ListItemValue(Parcel in) {
        fieldId = in.readInt();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fieldId);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListItemValue> CREATOR = new Parcelable.Creator<ListItemValue>() {
        @Override
        public ListItemValue createFromParcel(Parcel in) {
            return new ListItemValue(in);
        }

        @Override
        public ListItemValue[] newArray(int size) {
            return new ListItemValue[size];
        }
    };

    public int getFieldId() {
        return fieldId;
    }

    public String getValue() {
        return value;
    }
}
