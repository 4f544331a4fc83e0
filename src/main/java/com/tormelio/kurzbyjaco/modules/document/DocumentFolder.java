/*
 * Wraps a list of folder models as one expandable group of the folder list. It takes its header
 * title, description, document count and thumbnail from the first folder in that list. The list is
 * kept as given and returned as the group's children.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.support.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class DocumentFolder implements ParentListItem {

    private String mTitle = "", mDescription = "", mImage = "";
    /**
     * Number of documents in the first folder; 0 when its document list is null.
     */
    private int mViewCount = 0;
    private List<ModelDocumentFolder> mChildItems;

    public DocumentFolder(@NonNull List<ModelDocumentFolder> childItems) {
        mChildItems = childItems;
        if (mChildItems != null && mChildItems.size() > 0) {
            ModelDocumentFolder folder = mChildItems.get(0);
            if (folder != null) {
                mTitle = folder.getName();
                mDescription = folder.getDescription();
                mViewCount = folder.getDocuments() == null ? 0 : folder.getDocuments().size();
                List<ModelDocument> documents = folder.getDocuments();
                // The header image is the thumbnail of the folder's first document. With a null or
                // empty list the image keeps its default.
                if (documents != null && documents.size() > 0) {
                    mImage = documents.get(0).getSrc().getThumb();
                }
            }
        }

    }

    public @NonNull String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    public @NonNull String getDescription() {
        return mDescription == null ? "" : mDescription;
    }

    public int getViewCount() {
        return mViewCount;
    }

    public @NonNull String getImage() {
        return mImage == null ? "" : mImage;
    }

    @Override
    public List<ModelDocumentFolder> getChildItemList() {
        return mChildItems;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
