/*
 * Parcelable video folder with a name, a description and its videos. The list starts empty, and
 * getVideos swaps in an empty list whenever the field is null, for example after JSON with
 * "videos": null. Writing goes through getVideos, so the parcel always holds a list.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the video module (JSON: name, description, videos). The video list is never null.
 */
public class ModelVideoFolder implements Parcelable {

    private String name;
    private String description;
    private List<ModelVideo> videos = new ArrayList<>();

    public ModelVideoFolder() {
    }

    protected ModelVideoFolder(Parcel in) {
        name = in.readString();
        description = in.readString();
        // createTypedArrayList returns null only for a null list, and writeToParcel never writes
        // one.
        videos = in.createTypedArrayList(ModelVideo.CREATOR);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<ModelVideo> getVideos() {
        if (videos == null)
            videos = new ArrayList<>();
        return videos;
    }

    public static final Creator<ModelVideoFolder> CREATOR = new Creator<ModelVideoFolder>() {
        public ModelVideoFolder createFromParcel(Parcel in) {
            return new ModelVideoFolder(in);
        }

        public ModelVideoFolder[] newArray(int size) {
            return new ModelVideoFolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        // Uses getVideos instead of the field, so a null list is written as an empty one and reads
        // back as [].
        dest.writeTypedList(getVideos());
    }
}
