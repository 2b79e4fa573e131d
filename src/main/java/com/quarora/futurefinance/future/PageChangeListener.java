/*
 * Keeps FuturesFinanceContentFragment's tabs in step with its ViewPager. Only page selection is
 * handled: the new index is passed to selectTab, and the scroll callbacks are left empty.
 */
package com.quarora.futurefinance.future;

import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final FuturesFinanceContentFragment fragment;

    PageChangeListener(FuturesFinanceContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int position) {
        fragment.selectTab(position);
    }
}
