package com.tormelio.kurzbyjaco.navigation;

import android.support.v4.app.Fragment;

/**
 * One page of a tabbed screen: the tab title and the fragment it shows.
 */
public class TabPair {

    private final String mTitle;
    private final Fragment mFragment;

    public TabPair(String title, Fragment fragment) {
        mTitle = title;
        mFragment = fragment;
    }

    public String getTitle() {
        return mTitle;
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
