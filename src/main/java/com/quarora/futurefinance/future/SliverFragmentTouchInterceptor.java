/*
 * Passes each touch on its view to the static SliverFragment.futureArgs through onTouchEvent and
 * returns false, leaving the view to handle the touch as usual.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

/**
 * 转发触摸事件
 */
final class SliverFragmentTouchInterceptor implements View.OnTouchListener {

	final SliverFragment fragment;
	
	SliverFragmentTouchInterceptor(SliverFragment paramSliverFragment) {
		fragment = paramSliverFragment;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		SliverFragment.futureArgs.onTouchEvent(paramMotionEvent);
		return false;
	}
}
