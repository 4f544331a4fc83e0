/*
 * Describes one company instance by id and name and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * id then name.
 */
package com.tormelio.kurzbyjaco.api.company.instances;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One instance of a company as listed by /company/get; handed to RQCtrlInstances as the
 * "instances" extra.
 */
public class Instances implements Parcelable {

    private int id;
    private String name;

    public Instances() {}

    public Instances(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping the two reads would pair the int
     * with the string's bytes.
     */
    protected Instances(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this creator by the field name CREATOR to rebuild Instances objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<Instances> CREATOR = new Parcelable.Creator<Instances>() {
        @Override
        public Instances createFromParcel(Parcel in) {
            return new Instances(in);
        }

        @Override
        public Instances[] newArray(int size) {
            return new Instances[size];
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
}
