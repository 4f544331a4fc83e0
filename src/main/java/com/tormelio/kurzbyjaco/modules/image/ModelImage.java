/*
 * Carries one image's name, description and source links between screens as a Parcelable.
 * writeToParcel writes name, description and then the nested RQImage, and the Parcel constructor
 * reads them back in that same order through CREATOR, so a new field must be added at the same
 * place in both.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the image module (JSON: name, description, src), also built by other modules to
 * open the image detail screen.
 */
public class ModelImage implements Parcelable {

    private String name;
    private String description;
    private RQImage src;

    public ModelImage() {
    }

    protected ModelImage(Parcel in) {
        name = in.readString();
        description = in.readString();
        // The nested RQImage is read with its own class loader so that its CREATOR can be found; a
        // null src written by writeParcelable comes back as null.
        src = in.readParcelable(RQImage.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RQImage getSrc() {
        return src;
    }

    public void setSrc(RQImage src) {
        this.src = src;
    }

    public static final Creator<ModelImage> CREATOR = new Creator<ModelImage>() {
        public ModelImage createFromParcel(Parcel in) {
            return new ModelImage(in);
        }

        public ModelImage[] newArray(int size) {
            return new ModelImage[size];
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
        dest.writeParcelable(src, flags);
    }
}
