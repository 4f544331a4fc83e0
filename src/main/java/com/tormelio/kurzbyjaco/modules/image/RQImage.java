/*
 * Holds the four source links of a media item and passes them between screens as a Parcelable.
 * Which links are set depends on the media type; the unused ones stay null and still travel
 * through the parcel. All four strings are written and read in the fixed order thumb, image, doc,
 * video.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Source links of a media item, read from the JSON object "src". Images fill thumb and image,
 * documents thumb and doc, videos thumb and video.
 */
public class RQImage implements Parcelable {

    private String thumb;
    private String image;
    private String doc;
    private String video;

    public RQImage() {
    }

    protected RQImage(Parcel in) {
        // The reads must follow exactly the order that writeToParcel writes; swapping two lines
        // would silently swap the links instead of failing.
        thumb = in.readString();
        image = in.readString();
        doc = in.readString();
        video = in.readString();
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDoc() {
        return doc;
    }

    public String getVideo() {
        return video;
    }

    public static final Creator<RQImage> CREATOR = new Creator<RQImage>() {
        public RQImage createFromParcel(Parcel in) {
            return new RQImage(in);
        }

        public RQImage[] newArray(int size) {
            return new RQImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(image);
        dest.writeString(doc);
        dest.writeString(video);
    }
}
