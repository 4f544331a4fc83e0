package com.tormelio.kurzbyjaco.modules.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The URLs of one list item image: a thumbnail and the full-size picture.
 */
public class ListItemImageSource implements Parcelable {

    private String thumb;
    private String full;

    public ListItemImageSource() {}

    protected ListItemImageSource(Parcel in) {
        thumb = in.readString();
        full = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(full);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListItemImageSource> CREATOR = new Parcelable.Creator<ListItemImageSource>() {
        @Override
        public ListItemImageSource createFromParcel(Parcel in) {
            return new ListItemImageSource(in);
        }

        @Override
        public ListItemImageSource[] newArray(int size) {
            return new ListItemImageSource[size];
        }
    };

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }
}
