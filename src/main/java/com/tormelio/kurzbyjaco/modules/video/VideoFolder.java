/*
 * Holds one folder's display data for the expandable video list: title, description, video count
 * and a thumbnail taken from the first video. The count and thumbnail are worked out once in the
 * constructor, so later changes to the child list do not update them. The text getters turn null
 * into an empty string.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.support.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple wrapper to supply data to each Parent View
 */
public class VideoFolder implements ParentListItem
{

    private String mTitle = "";
    private String mDescription = "";
    private int mVideoCount = 0;
    private String mImage = "";
    private List<ModelVideo> mChildItems;

    public VideoFolder(String title, String description, List<ModelVideo> childItems)
    {
        mTitle = title;
        mDescription = description;

        // Null or empty input gets a new empty list, so getChildItemList never returns null; the
        // count then stays 0 and the image stays an empty string.
        if (childItems == null || childItems.size() == 0) {
            mChildItems = new ArrayList<>();
        } else {
            mChildItems = childItems;
            mImage = mChildItems.get(0).getSrc().getThumb();
            mVideoCount = mChildItems.size();
        }
    }

    @NonNull
    public String getTitle()
    {
        return mTitle == null ? "" : mTitle;
    }

    @NonNull
    public String getDescription()
    {
        return mDescription == null ? "" : mDescription;
    }

    public int getVideoCount()
    {
        return mVideoCount;
    }

    @NonNull
    public String getImage()
    {
        return mImage == null ? "" : mImage;
    }

    @Override
    public List<ModelVideo> getChildItemList()
    {
        return mChildItems;
    }

    /**
     * Folders start collapsed
     * @return boolean
     */
    @Override
    public boolean isInitiallyExpanded()
    {
        return false;
    }
}
