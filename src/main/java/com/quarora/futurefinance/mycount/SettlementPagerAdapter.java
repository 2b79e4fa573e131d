/*
 * Supplies SettlementActivity's ViewPager from a fragment list held by reference. The count is the
 * list size and position i returns the i-th fragment, so the order of the list is the page order.
 */
package com.quarora.futurefinance.mycount;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class SettlementPagerAdapter extends FragmentPagerAdapter {
	final SettlementActivity activity;
	/**
	 * This is the raw List passed to the constructor; each entry is read as a Fragment.
	 */
	private List<Fragment> fragments;

	public SettlementPagerAdapter(SettlementActivity settlementActivity, FragmentManager fragmentManager, List list) {
		super(fragmentManager);
		activity = settlementActivity;
		fragments = list;
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

	@Override
	public final Fragment getItem(int i) {
		return fragments.get(i);
	}
}
