/*
 * Keeps SliverContentFragment's tab highlight in step with its ViewPager by passing each newly
 * selected page index to selectTab; scroll progress and scroll state changes are ignored.
 */
package com.quarora.futurefinance.future;

import android.support.v4.view.ViewPager;

/**
 * 页面切换时设置当前选中项
 */
final class ContentPageListener implements ViewPager.OnPageChangeListener {

	final SliverContentFragment fragment;
	
	ContentPageListener(SliverContentFragment paramSliverContentFragment) {
		fragment = paramSliverContentFragment;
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
		fragment.selectTab(paramInt);
	}
}
