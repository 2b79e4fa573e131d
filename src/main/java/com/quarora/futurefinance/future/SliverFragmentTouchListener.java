/*
 * Hands every touch event to the shared SliverFragment.futureArgs and returns false, so the event
 * is not consumed.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

/**
 * 转发触摸事件
 */
final class SliverFragmentTouchListener implements View.OnTouchListener {

	final SliverFragment fragment;
	
	SliverFragmentTouchListener(SliverFragment paramSliverFragment) {
		fragment = paramSliverFragment;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		SliverFragment.futureArgs.onTouchEvent(paramMotionEvent);
		return false;
	}
}
