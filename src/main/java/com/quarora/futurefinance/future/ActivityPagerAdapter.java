/*
 * Serves GoldActivity's pager from the list of fragments passed in at construction. Page i is list
 * entry i, and the page count is the list size.
 */
package com.quarora.futurefinance.future;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class ActivityPagerAdapter extends FragmentPagerAdapter {
    final GoldActivity activity;
    private List<Fragment> fragments;

    public ActivityPagerAdapter(GoldActivity activity, FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        // The list is kept by reference rather than copied, so the caller's later edits show up
        // here; the pager only notices them after a data-set change notification.
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
