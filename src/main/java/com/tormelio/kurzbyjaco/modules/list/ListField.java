/*
 * Carries a list module's custom field definition (id, type and name) between screens as a
 * Parcelable. writeToParcel and the Parcel constructor use the same order: the int id, then type,
 * then name. A change to one of them must be mirrored in the other, or the values are read into
 * the wrong fields.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A custom field of a list module; its type ("phone", "email", ...) decides how values show.
 */
public class ListField implements Parcelable {

    private int id;
    private String type;
    private String name;

    public ListField() {}

    protected ListField(Parcel in) {
        id = in.readInt();
        type = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListField> CREATOR = new Parcelable.Creator<ListField>() {
        @Override
        public ListField createFromParcel(Parcel in) {
            return new ListField(in);
        }

        @Override
        public ListField[] newArray(int size) {
            return new ListField[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
