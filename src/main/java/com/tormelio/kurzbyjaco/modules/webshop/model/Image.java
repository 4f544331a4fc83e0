/*
 * Parcelable pair of image URLs for a webshop element, rebuilt as entries of ItemElement's image
 * list. The parcel constructor reads thumb, then source, the same order writeToParcel writes them,
 * and either may be null.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Image of a webshop element: a thumbnail URL and the full-size source URL.
 */
public class Image implements Parcelable {

    /**
     * ItemElement passes this CREATOR to createTypedArrayList to rebuild each image.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    private String thumb;
    private String source;

    public Image() {
    }

    protected Image(Parcel in) {
        thumb = in.readString();
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSource() {
        return source;
    }
}
