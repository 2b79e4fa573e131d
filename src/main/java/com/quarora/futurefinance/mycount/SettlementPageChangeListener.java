/*
 * Keeps SettlementActivity's tab highlight in step with its ViewPager. Each newly selected page
 * index is passed to selectTab; scroll and scroll-state events are ignored.
 */
package com.quarora.futurefinance.mycount;

import android.support.v4.view.ViewPager;

/**
 * 结算 页面切换事件监听
 */
final class SettlementPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
	 * Fields activity : 结算界面
	 */
	final SettlementActivity activity;

	SettlementPageChangeListener(SettlementActivity settlementActivity) {
		activity = settlementActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int position) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		// The page index is used directly as the tab index, so tabs and pages must be in the same
		// order.
		activity.selectTab(position);
	}
}
