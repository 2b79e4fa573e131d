/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter: the page count is
 * the list's size, and each position returns the fragment at that index.
 */
package com.quarora.futurefinance.future;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class FragmentListAdapter extends FragmentPagerAdapter {
    final FuturesFinanceContentFragment fragment;
    private List<Fragment> fragments;

    public FragmentListAdapter(FuturesFinanceContentFragment fragment, FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragment = fragment;
        // The list reference is assigned directly, so later changes to the caller's list change
        // the pages.
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {

        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {

        // List.get throws IndexOutOfBoundsException for a position outside 0..size-1.
        return fragments.get(position);
    }
}
