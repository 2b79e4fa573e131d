package com.quarora.futurefinance.views.autoviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every interval while started, wrapping after the last.
 */
public class AutoScrollViewPager extends ViewPager {

	private int interval = 5000;
	private boolean running;
	private final Runnable pager = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
			}
			postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		running = true;
		removeCallbacks(pager);
		postDelayed(pager, interval);
	}

	public void stopAutoScroll() {
		running = false;
		removeCallbacks(pager);
	}

	/** Back to the first page after the banners changed; paging goes on if it was started. */
	public void refresh() {
		setCurrentItem(0, false);
		if (running) {
			startAutoScroll();
		}
	}

	void setInterval(int interval) {
		this.interval = interval;
	}
}
