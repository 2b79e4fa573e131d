/*
 * Passes each newly selected ViewPager page index to HoldingFragment.selectTab; scroll progress
 * and scroll-state changes are ignored.
 */
package com.quarora.futurefinance.future;

import android.support.v4.view.ViewPager;

final class HoldingPageChangeListener implements ViewPager.OnPageChangeListener {

    final HoldingFragment fragment;

    HoldingPageChangeListener(HoldingFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int index) {
        this.fragment.selectTab(index);
    }


}
