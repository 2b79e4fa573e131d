/*
 * While a touch moves, blocks SliverActivity's ViewPager from intercepting, so an inner view keeps
 * the drag. Up or cancel lifts the block; other actions leave it untouched.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

/**
 * 滑动时禁止ViewPager拦截触摸事件
 */
final class SliverActivityTouchListener implements TouchEventListener {

	final SliverActivity activity;
	
	SliverActivityTouchListener(SliverActivity paramSliverActivity) {
		activity = paramSliverActivity;
	}

	@Override
	public void onTouchEvent(MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			activity.viewPager.requestDisallowInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_MOVE:
			activity.viewPager.requestDisallowInterceptTouchEvent(true); // 禁止拦截触摸事件
			break;
		}
	}
}
