package com.tormelio.kurzbyjaco.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed module screen, for TabLayout.setupWithViewPager. Each page is the fragment of
 * its TabPair, so the caller keeps handles on the very fragments shown. The pages get their
 * module id from the caller (initModule), so moduleId is not needed here.
 */
public class TabsAdapter extends FragmentPagerAdapter {

    private final List<TabPair> mPairs;

    public TabsAdapter(FragmentManager fm, List<TabPair> pairs, int moduleId) {
        super(fm);
        mPairs = pairs;
    }

    @Override
    public Fragment getItem(int position) {
        return mPairs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mPairs == null ? 0 : mPairs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPairs.get(position).getTitle();
    }
}
