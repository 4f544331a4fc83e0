package com.tormelio.kurzbyjaco.modules.webshop.model;

/**
 * Row of a dropdown: a title and an optional subtitle.
 */
public class SpinnerItem {

    private String mTitle;
    private String mSubtitle;

    public SpinnerItem(String title, String subtitle) {
        mTitle = title;
        mSubtitle = subtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    @Override
    public String toString() {
        return mTitle;
    }
}
