/*
 * Holds one image folder and its images, and passes them between screens as a Parcelable. The
 * folder is written as name, description, then the typed image list, with each image in
 * ModelImage's own parcel format. The Parcel constructor reads these back in the same order, so
 * the two methods must change together.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the image module (JSON: name, description, images). The image list is never null.
 */
public class ModelImageFolder implements Parcelable {

    private String name;
    private String description;
    private List<ModelImage> images = new ArrayList<>();

    public ModelImageFolder() {
    }

    protected ModelImageFolder(Parcel in) {
        name = in.readString();
        description = in.readString();
        // Each image is rebuilt through ModelImage.CREATOR, in the order that writeTypedList
        // stored them.
        images = in.createTypedArrayList(ModelImage.CREATOR);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<ModelImage> getImages() {
        // Replaces a null list with an empty one on first access, so callers and writeToParcel can
        // iterate without a null check.
        if (images == null)
            images = new ArrayList<>();
        return images;
    }

    public static final Creator<ModelImageFolder> CREATOR = new Creator<ModelImageFolder>() {
        public ModelImageFolder createFromParcel(Parcel in) {
            return new ModelImageFolder(in);
        }

        public ModelImageFolder[] newArray(int size) {
            return new ModelImageFolder[size];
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
        dest.writeTypedList(getImages());
    }
}
