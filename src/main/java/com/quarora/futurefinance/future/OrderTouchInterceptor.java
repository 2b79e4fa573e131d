/*
 * Forwards every touch on its view to the static SliverOrderFragment.statusListener and returns
 * false, so the view's own touch handling still runs.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

/**
 * 转发触摸事件
 */
final class OrderTouchInterceptor implements View.OnTouchListener {

	final SliverOrderFragment fragment;
	
	OrderTouchInterceptor(SliverOrderFragment paramSliverOrderFragment) {
		fragment = paramSliverOrderFragment;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		SliverOrderFragment.statusListener.dispatchTouch(paramMotionEvent);
		return false;
	}
}
