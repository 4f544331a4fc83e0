/*
 * Holds one list entry and passes it between screens as a Parcelable, with its images and field
 * values written as typed lists through their own CREATORs. writeToParcel and the Parcel
 * constructor handle id, the seven strings, latitude, longitude, images and fields in one fixed
 * order. Any new field must be added at the same place in both.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a list module: texts, address and position, images and custom field values.
 * The image and value lists are never null; a missing extra title is empty.
 */
public class ListItem implements Parcelable {

    private int id;
    private String title;
    private String subtitle;
    /**
     * Defaults to an empty string, so an entry built without an extra title reads as empty; the
     * Parcel constructor copies whatever writeToParcel wrote.
     */
    private String extratitle = "";
    private String address;
    private String postalcode;
    private String city;
    private String country;
    /**
     * The coordinates default to 0.0 when not set. That is a real position, so this class alone
     * cannot tell 0/0 apart from a missing position.
     */
    private double latitude;
    private double longitude;
    private List<ListItemImage> images = new ArrayList<>();
    private List<ListItemValue> fields = new ArrayList<>();

    public ListItem() {}

    protected ListItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        extratitle = in.readString();
        address = in.readString();
        postalcode = in.readString();
        city = in.readString();
        country = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // createTypedArrayList rebuilds each entry through ListItemImage.CREATOR and
        // ListItemValue.CREATOR in stored order. A list written as null comes back null, so the
        // lists stay non-null only if they were non-null when written.
        images = in.createTypedArrayList(ListItemImage.CREATOR);
        fields = in.createTypedArrayList(ListItemValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(extratitle);
        dest.writeString(address);
        dest.writeString(postalcode);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeTypedList(images);
        dest.writeTypedList(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExtratitle() {
        return extratitle;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getCity() {
        return city;
    }

    /**
     * ISO country code, e.g. "de".
     */
    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<ListItemImage> getImages() {
        return images;
    }

    public List<ListItemValue> getFields() {
        return fields;
    }
}
