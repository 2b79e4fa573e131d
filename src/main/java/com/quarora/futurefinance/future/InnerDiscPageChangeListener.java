/*
 * Keeps the activity's tab selection in step with the pager: each time a page is selected, its
 * index is passed to selectTab. Scroll progress and scroll state changes are ignored.
 */
package com.quarora.futurefinance.future;

import android.support.v4.view.ViewPager;

final class InnerDiscPageChangeListener implements ViewPager.OnPageChangeListener {

    final CommonInnerDiscActivity activity;
    
    InnerDiscPageChangeListener(CommonInnerDiscActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.selectTab(position);
    }

}
