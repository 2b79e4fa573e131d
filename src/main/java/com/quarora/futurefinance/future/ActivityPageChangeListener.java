/*
 * Relays page selection from a ViewPager to GoldActivity, so moving to a page selects the tab with
 * the same index. Scroll progress and scroll-state changes are ignored.
 */
package com.quarora.futurefinance.future;

import android.support.v4.view.ViewPager;

final class ActivityPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoldActivity activity;

    ActivityPageChangeListener(GoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
