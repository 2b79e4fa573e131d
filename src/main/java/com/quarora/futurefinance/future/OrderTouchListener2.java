/*
 * Hands each touch event to the shared SliverOrderFragment.statusListener and returns false,
 * leaving the event unconsumed for the view.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

/**
 * 转发触摸事件
 */
final class OrderTouchListener2 implements View.OnTouchListener {

	final SliverOrderFragment fragment;
	
	OrderTouchListener2(SliverOrderFragment paramSliverOrderFragment) {
		fragment = paramSliverOrderFragment;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		SliverOrderFragment.statusListener.dispatchTouch(paramMotionEvent);
		return false;
	}
}
