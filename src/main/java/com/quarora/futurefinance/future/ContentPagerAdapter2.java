/*
 * Feeds SliverContentFragment's ViewPager from the list of fragments given at construction: the
 * page count is the list's size and page n is the list's nth fragment.
 */
package com.quarora.futurefinance.future;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分页适配器
 */
final class ContentPagerAdapter2 extends FragmentPagerAdapter {
	/**
	 * Stored by reference, so later changes to the list change the count and pages reported.
	 */
	private List<Fragment> fragments;
	final SliverContentFragment fragment;

	public ContentPagerAdapter2(SliverContentFragment paramSliverContentFragment,
								FragmentManager manager, List<Fragment> fragments) {
		super(manager);
		fragment = paramSliverContentFragment;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int paramInt) {
		return this.fragments.get(paramInt);
	}
}
