/*
 * Supplies a fixed list of fragments to MoneyInfoActivity's ViewPager, where each page index
 * equals its index in the list.
 */
package com.quarora.futurefinance.mycount;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class MoneyInfoPagerAdapter extends FragmentPagerAdapter {
	final MoneyInfoActivity activity;
	
	private List<Fragment> fragments;

	/**
	 * The raw list is kept by reference, and its size is the page count. It must hold only
	 * Fragment instances, or getItem throws ClassCastException.
	 */
	public MoneyInfoPagerAdapter(MoneyInfoActivity activity, FragmentManager fm, List fragments) {
		super(fm);
		this.activity = activity;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return fragments.get(arg0);
	}
}
