/*
 * Stops SliverActivity's ViewPager from intercepting touches while a gesture moves, so an inner
 * view keeps the swipe. Up or cancel ends the gesture and lets the pager intercept again; any
 * other action changes nothing.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

/**
 * 滑动时禁止ViewPager拦截触摸事件
 */
final class SliverActivityTouchInterceptor implements TouchEventListener2 {

	final SliverActivity activity;
	
	SliverActivityTouchInterceptor(SliverActivity paramSliverActivity) {
		activity = paramSliverActivity;
	}

	@Override
	public void dispatchTouch(MotionEvent paramMotionEvent) {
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
