/*
 * Keeps SliverActivity's tab highlight matched to its ViewPager by passing each newly selected
 * page index to selectTab; scroll events are ignored.
 */
package com.quarora.futurefinance.future;

import android.support.v4.view.ViewPager;

/**
 * 页面切换时设置当前选中项
 */
final class SliverActivityPageListener implements ViewPager.OnPageChangeListener {

	final SliverActivity activity;

	SliverActivityPageListener(SliverActivity paramSliverActivity) {
		activity = paramSliverActivity;
	}

	@Override
	public void onPageScrollStateChanged(int paramInt) {
	}

	@Override
	public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public void onPageSelected(int paramInt) {
		// 设置当前选中项
		activity.selectTab(paramInt);
	}
}
