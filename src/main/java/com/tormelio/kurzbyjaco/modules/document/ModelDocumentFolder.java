/*
 * Holds a document folder as a Parcelable, with its ModelDocument entries written as a typed list
 * and rebuilt through ModelDocument.CREATOR. The fields are read back in the same order they are
 * written: name, description, documents. getDocuments restores an empty list whenever the field is
 * null.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the document module (JSON: name, description, documents). The document list is
 * never null.
 */
public class ModelDocumentFolder implements Parcelable {

    private String name;
    private String description;
    /**
     * Starts empty, but a JSON null for documents can still set the field to null, which
     * getDocuments repairs.
     */
    private List<ModelDocument> documents = new ArrayList<>();

    public ModelDocumentFolder() {
    }

    protected ModelDocumentFolder(Parcel in) {
        name = in.readString();
        description = in.readString();
        // This gives null only for a null list, and writeToParcel never writes one because it goes
        // through getDocuments.
        documents = in.createTypedArrayList(ModelDocument.CREATOR);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<ModelDocument> getDocuments() {
        // A null list is replaced with an empty one and kept, so callers can iterate or add items
        // without null checks.
        if (documents == null)
            documents = new ArrayList<>();
        return documents;
    }

    public static final Creator<ModelDocumentFolder> CREATOR = new Creator<ModelDocumentFolder>() {
        public ModelDocumentFolder createFromParcel(Parcel in) {
            return new ModelDocumentFolder(in);
        }

        public ModelDocumentFolder[] newArray(int size) {
            return new ModelDocumentFolder[size];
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
        // A null field therefore goes out as an empty list, so a folder read back always has a
        // list.
        dest.writeTypedList(getDocuments());
    }
}
