/*
 * Parcelable video entry, so a video can travel between screens in an Intent or Bundle. The parcel
 * constructor reads the four strings and the image in exactly the order writeToParcel writes them.
 * Changing one order without the other shifts every later field.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormelio.kurzbyjaco.modules.image.RQImage;

/**
 * One video of the video module (JSON: name, description, status, type, src with thumb and
 * video). status is a VideoStatusType value, type a VideoModulePartner value.
 */
public class ModelVideo implements Parcelable {

    private String name;
    private String description;
    private String status;
    private String type;
    private RQImage src;

    public ModelVideo() {
    }

    /**
     * Called only through CREATOR. readParcelable needs RQImage's class loader to find that
     * class's creator.
     */
    protected ModelVideo(Parcel in) {
        name = in.readString();
        description = in.readString();
        status = in.readString();
        type = in.readString();
        // A null src is written as a null parcelable and comes back as null.
        src = in.readParcelable(RQImage.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public RQImage getSrc() {
        return src;
    }

    public static final Creator<ModelVideo> CREATOR = new Creator<ModelVideo>() {
        public ModelVideo createFromParcel(Parcel in) {
            return new ModelVideo(in);
        }

        public ModelVideo[] newArray(int size) {
            return new ModelVideo[size];
        }
    };

    @Override
    public int describeContents() {
        // The content holds no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeParcelable(src, flags);
    }
}
