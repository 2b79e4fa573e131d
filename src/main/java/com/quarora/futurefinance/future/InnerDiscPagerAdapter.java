/*
 * Serves pages to a ViewPager from the list of fragments given at construction. The page count is
 * the list size, and each position returns the fragment at that index, so the list order sets the
 * page order. The activity is only stored.
 */
package com.quarora.futurefinance.future;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class InnerDiscPagerAdapter extends FragmentPagerAdapter{
    
    private List<Fragment> fragments;
    final CommonInnerDiscActivity activity;
    public InnerDiscPagerAdapter(CommonInnerDiscActivity activity,FragmentManager fm,List list) {
        super(fm);
        this.activity = activity;
        fragments = list;
    }
    
    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }
}
