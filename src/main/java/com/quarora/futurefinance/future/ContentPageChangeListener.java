/*
 * Keeps GoldContentFragment's tabs in step with its pager by passing each newly selected page
 * index to selectTab. The scroll and scroll-state callbacks are empty.
 */
package com.quarora.futurefinance.future;

import android.support.v4.view.ViewPager;

final class ContentPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoldContentFragment fragment;

    ContentPageChangeListener(GoldContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.selectTab(position);
    }
}
