/*
 * Serves MarketCenterFragment's ViewPager from the Fragment list it was constructed with: the page
 * count is the list size and page i is list element i.
 */
package com.quarora.futurefinance.future;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class MarketPagerAdapter extends FragmentPagerAdapter {


    private List<Fragment> fragments;
    final MarketCenterFragment fragment;


    public MarketPagerAdapter(MarketCenterFragment fragment, FragmentManager fm, List fragments2) {
        super(fm);
        this.fragment = fragment;
        // The caller's list is kept by reference, not copied.
        this.fragments = fragments2;
    }


    @Override
    public final int getCount() {
        return this.fragments.size();
    }


    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }


}
