package com.tormelio.kurzbyjaco.modules.image;

import android.support.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

/**
 * Simple Extended parentlistitem for image hiearchy
 */

public class ImageFolder implements ParentListItem {
    /**
     * title for this parent item
     */
    private String mTitle = "";

    /**
     * Description of this item
     */
    private String mDescription = "";

    /**
     * View count for this item
     */
    private int mViewCount = 0;

    /**
     * Link to the image
     */
    private String mImage = "";
    /**
     * Stacked list of children items
     */
    private List<ModelImageFolder> mChildItems;

    /**
     * Only the first child folder supplies the title, description, count and thumbnail. A null or
     * empty list leaves the defaults: empty strings and 0.
     */
    public ImageFolder(@NonNull List<ModelImageFolder> childItems) {
        // generic
        mChildItems = childItems;
        // update teh content
        if (mChildItems != null && (mChildItems.size() > 0)) {
            // get model folder
            ModelImageFolder folder = mChildItems.get(0);
            // is model folder valid
            if (folder != null) {
                // texts
                mTitle = folder.getName();
                // Can be null. The getters substitute "".
                mDescription = folder.getDescription();
                // The count is the number of images in the first folder, or 0 when it has none.
                mViewCount = (folder.getImages() == null) ? 0 : folder.getImages().size();
                // get image
                List<ModelImage> images = folder.getImages();
                // is the thumbnail valid
                if (images != null && (images.size() > 0))
                    // image
                    mImage = images.get(0).getSrc().getThumb();
            }
        }
    }


    /**
     * Get the title of this parent item
     *
     * @return title
     */
    @NonNull
    public String getTitle() {
        // Never returns null, even if the folder name was null.
        return mTitle == null ? "" : mTitle;
    }

    /**
     * Get the description of this parent item
     *
     * @return description
     */
    @NonNull
    public String getDescription() {
        return mDescription == null ? "" : mDescription;
    }

    /**
     * Get the view count of this parent item
     *
     * @return view count
     */
    public int getViewCount() {
        return mViewCount;
    }

    /**
     * Get the image link of this parent item
     *
     * @return thumbnail link of the first image -- may be empty
     */
    @NonNull
    public String getImage() {
        return mImage == null ? "" : mImage;
    }

    // @region -- ParentListItem methods

    /**
     * Get the child items associated with this folder
     *
     * @return list of all model image children
     */
    @Override
    public List<ModelImageFolder> getChildItemList() {
        // Returns the same list that was passed in, not a copy.
        return mChildItems;
    }

    /**
     * Is this initially expanded
     *
     * @return by default return false
     */
    @Override
    public boolean isInitiallyExpanded() {
        // Folders always start collapsed.
        return false;
    }
}
