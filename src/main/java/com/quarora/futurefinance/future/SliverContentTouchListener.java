/*
 * During a move, blocks SliverContentFragment's ViewPager from taking over the touch, so the
 * scrolling list keeps it. Up or cancel lifts the block; other actions leave it as it is.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

/**
 * 滑动列表的触摸事件
 */
final class SliverContentTouchListener implements TouchEventListener {

	final SliverContentFragment fragment;
	
	SliverContentTouchListener(SliverContentFragment paramSliverContentFragment) {
		fragment = paramSliverContentFragment;
	}

	@Override
	public void onTouchEvent(MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			fragment.viewPager.requestDisallowInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_MOVE:
			fragment.viewPager.requestDisallowInterceptTouchEvent(true); // 禁止拦截触摸事件
			break;
		}
	}
}
