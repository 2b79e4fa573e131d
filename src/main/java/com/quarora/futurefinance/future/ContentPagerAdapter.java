/*
 * Backs GoldContentFragment's pager with a fixed list of fragments. Page i is list entry i, and
 * the page count equals the list size.
 */
package com.quarora.futurefinance.future;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class ContentPagerAdapter extends FragmentPagerAdapter {
    final GoldContentFragment fragment;
    private List<Fragment> fragments;

    public ContentPagerAdapter(GoldContentFragment fragment, FragmentManager fm, List fragments) {
        super(fm);
        this.fragment = fragment;
        // The list is held by reference, so entries the caller adds later only appear after the
        // pager is notified of a data-set change.
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
