/*
 * Passes each newly selected ViewPager page index to MarketCenterFragment.selectTab; scroll
 * progress and scroll-state changes are ignored.
 */
package com.quarora.futurefinance.future;

import android.support.v4.view.ViewPager;

final class MarketPageChangeListener implements ViewPager.OnPageChangeListener {

    final MarketCenterFragment fragment;

    MarketPageChangeListener(MarketCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        this.fragment.selectTab(i);
    }


}
