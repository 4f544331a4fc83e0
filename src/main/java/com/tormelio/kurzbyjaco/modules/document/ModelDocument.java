/*
 * Holds a document by hand as a Parcelable so it can travel inside intents and bundles. The Parcel
 * constructor reads the fields in the exact order writeToParcel writes them: name, description,
 * file, then src. Adding a field means changing both methods in step.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormelio.kurzbyjaco.modules.image.RQImage;

/**
 * One document of the document module (JSON: name, description, file, src with thumb and doc).
 * file is the local file name the PDF is downloaded to.
 */
public class ModelDocument implements Parcelable {

    private String name;
    private String description;
    private String file;
    private RQImage src;

    /**
     * Leaves every field null; the class has no setters.
     */
    public ModelDocument() {
    }

    protected ModelDocument(Parcel in) {
        name = in.readString();
        description = in.readString();
        file = in.readString();
        // The RQImage class loader lets the nested Parcelable be rebuilt; a null src is written
        // and read back as null.
        src = in.readParcelable(RQImage.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    public RQImage getSrc() {
        return src;
    }

    public static final Creator<ModelDocument> CREATOR = new Creator<ModelDocument>() {
        public ModelDocument createFromParcel(Parcel in) {
            return new ModelDocument(in);
        }

        // Used by the framework when a whole array of documents is read from a Parcel.
        public ModelDocument[] newArray(int size) {
            return new ModelDocument[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(file);
        dest.writeParcelable(src, flags);
    }
}
