/*
 * Feeds a ViewPager from a list of views built up front. Each page's key object is the View
 * itself: instantiateItem adds the view and returns it, destroyItem removes it, and
 * isViewFromObject compares by identity.
 */
package com.quarora.futurefinance;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 引导页 PageAdapter
 */
final class GuidePagerAdapter extends PagerAdapter {
    /** 所属 Activity */
    final GuideActivity activity;

    /** 页面内容 */
    private List<View> pages;

    /**
     * 构造函数
     * 
     * @param activity GuideActivity
     * @param pages 页面内容
     */
    public GuidePagerAdapter(GuideActivity activity, List pages) {
        // pages is a raw List stored as given and read directly, so it must hold Views.
        this.activity = activity;
        this.pages = pages;
    }

    @Override
	public final int getCount() {
        // A null list gives zero pages.
        return (pages != null) ? pages.size() : 0;
    }

    @Override
	public final boolean isViewFromObject(View v, Object o) {
        // Works because instantiateItem returns the page view itself as the key.
        return v == o;
    }

    @Override
	public final void destroyItem(View v, int position, Object o) {
        ((ViewPager) v).removeView(pages.get(position));
    }

    @Override
	public final Object instantiateItem(View v, int position) {
        ((ViewPager) v).addView(pages.get(position), 0);
        // The returned view is the key that ViewPager later passes to isViewFromObject and
        // destroyItem.
        return pages.get(position);
    }

    @Override
	public final void finishUpdate(View v) { }

    @Override
	public final void restoreState(Parcelable state, ClassLoader loader) { }

    @Override
	public final Parcelable saveState() {
        // Returning null saves no state, and restoreState ignores what it is given, so pages are
        // not restored from saved state.
        return null;
    }

    @Override
	public final void startUpdate(View v) { }
}
