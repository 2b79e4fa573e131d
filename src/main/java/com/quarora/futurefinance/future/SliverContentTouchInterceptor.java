/*
 * Keeps SliverContentFragment's ViewPager from intercepting touches during a move, so an inner
 * view keeps the swipe. Interception is allowed again once the gesture ends with up or cancel;
 * other actions change nothing.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

/**
 * 滑动时禁止ViewPager拦截触摸事件
 */
final class SliverContentTouchInterceptor implements TouchEventListener2 {

	final SliverContentFragment fragment;
	
	SliverContentTouchInterceptor(SliverContentFragment paramSliverContentFragment) {
		fragment = paramSliverContentFragment;
	}

	@Override
	public void dispatchTouch(MotionEvent paramMotionEvent) {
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
