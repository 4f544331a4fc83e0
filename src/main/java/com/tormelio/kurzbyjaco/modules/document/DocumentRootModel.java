/*
 * Holds the folders and the loose documents of a document module, as returned by DocumentService.
 * As a Parcelable it can be passed between Android components. writeToParcel writes the folders
 * and then the documents, and the Parcel constructor reads them back in that same order into fresh
 * lists. Any change to one order must be made to the other.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DocumentRootModel implements Parcelable {

    private List<ModelDocumentFolder> folders;
    private List<ModelDocument> documents;

    public DocumentRootModel() {
        folders = new ArrayList<>();
        documents = new ArrayList<>();
    }

    /**
     * Both lists are stored as given, so the caller's later changes to them show up here.
     */
    public DocumentRootModel(List<ModelDocumentFolder> folders, List<ModelDocument> documents) {
        this.folders = folders;
        this.documents = documents;
    }

    public DocumentRootModel(Parcel in) {
        folders = new ArrayList<>();
        documents = new ArrayList<>();
        // readList needs each element's class loader to rebuild the ModelDocumentFolder and
        // ModelDocument entries, so those types must be writable to a Parcel.
        in.readList(folders, ModelDocumentFolder.class.getClassLoader());
        in.readList(documents, ModelDocument.class.getClassLoader());
    }

    public List<ModelDocumentFolder> getFolders() {
        return folders;
    }

    public void setFolders(List<ModelDocumentFolder> folders) {
        this.folders = folders;
    }

    public List<ModelDocument> getDocuments() {
        return documents;
    }

    public void setDocuments(List<ModelDocument> documents) {
        this.documents = documents;
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(folders);
        dest.writeList(documents);
    }

    public static final Creator<DocumentRootModel> CREATOR = new Creator<DocumentRootModel>() {
        @Override
        public DocumentRootModel createFromParcel(Parcel in) {
            return new DocumentRootModel(in);
        }

        @Override
        public DocumentRootModel[] newArray(int size) {
            return new DocumentRootModel[size];
        }
    };
}
