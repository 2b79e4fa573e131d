/*
 * Feeds a fixed list of fragments to a ViewPager for PrepareFragmentActivity. The page count is
 * the list size, and each position returns the fragment at that index.
 */
package com.quarora.futurefinance.mycount;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class PrepareFragmentPagerAdapter extends FragmentPagerAdapter {
    final PrepareFragmentActivity activity;
    /**
     * This is the caller's list itself, held by reference rather than copied, so later changes to
     * it are seen directly by getCount and getItem. It arrives as a raw List, and each entry is
     * read as a Fragment.
     */
    private List<Fragment> fragments;

    public PrepareFragmentPagerAdapter(PrepareFragmentActivity prepareFragmentActivity, FragmentManager fragmentManager, List list) {
        super(fragmentManager);
        activity = prepareFragmentActivity;
        fragments = list;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return fragments.get(i);
    }
}
