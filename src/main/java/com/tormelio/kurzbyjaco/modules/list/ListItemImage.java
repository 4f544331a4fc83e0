/*
 * Holds one image of a list entry: its id, its source and a position, and carries them through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order: id,
 * source, position. The adapters call getSrc().getThumb() to get the URL they load.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.os.Parcel;
import android.os.Parcelable;

public class ListItemImage implements Parcelable {

    private int id;
    private ListItemImageSource src;
    private int position;

    public ListItemImage() {}

    public ListItemImage(int id, ListItemImageSource src, int position) {
        this.id = id;
        this.src = src;
        this.position = position;
    }

    protected ListItemImage(Parcel in) {
        id = in.readInt();
        // The source is read with its own class's loader so that the nested Parcelable type can be
        // resolved.
        src = in.readParcelable(ListItemImageSource.class.getClassLoader());
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(src, flags);
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListItemImage> CREATOR = new Parcelable.Creator<ListItemImage>() {
        @Override
        public ListItemImage createFromParcel(Parcel in) {
            return new ListItemImage(in);
        }

        @Override
        public ListItemImage[] newArray(int size) {
            return new ListItemImage[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSrc(ListItemImageSource src) {
        this.src = src;
    }

    public ListItemImageSource getSrc() {
        return src;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
