/*
 * Carries one field type from one component to another. It writes the id, name, type string and
 * option list into a Parcel, and CREATOR reads them back into a new instance through the protected
 * constructor.
 */
package com.tormelio.kurzbyjaco.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Type of a registration field: its id, name, the input type (a RQRegistrationInputField.InputType
 * name in any case) and, for ENUM, the options. Parcelable because InstanceField carries it.
 */
public class FieldType implements Parcelable {

    private int id;
    private String name;
    private String type;
    private List<FieldTypeOption> options;

    public FieldType() {
    }

    /**
     * Reads the values in the order writeToParcel writes them: int, name, type, then options.
     * Changing one order without the other shifts every later value. A list that was written as
     * null comes back as null.
     */
    protected FieldType(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readString();
        options = in.createTypedArrayList(FieldTypeOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(type);
        // Each option is flattened by its own writeToParcel, so FieldTypeOption must stay
        // Parcelable.
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the object, so the name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<FieldType> CREATOR = new Parcelable.Creator<FieldType>() {
        @Override
        public FieldType createFromParcel(Parcel in) {
            return new FieldType(in);
        }

        @Override
        public FieldType[] newArray(int size) {
            return new FieldType[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FieldTypeOption> getOptions() {
        return options;
    }

    public void setOptions(List<FieldTypeOption> options) {
        this.options = options;
    }
}
