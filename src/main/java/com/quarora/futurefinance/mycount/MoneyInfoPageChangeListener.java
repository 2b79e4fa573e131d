/*
 * Keeps MoneyInfoActivity's tabs in step with its ViewPager by passing each newly selected page
 * index to selectTab. Scroll callbacks are ignored.
 */
package com.quarora.futurefinance.mycount;

import android.support.v4.view.ViewPager;

final class MoneyInfoPageChangeListener implements ViewPager.OnPageChangeListener {
	final MoneyInfoActivity activity;
		
	MoneyInfoPageChangeListener(MoneyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int index) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int index) {
		activity.selectTab(index);
	}
}
