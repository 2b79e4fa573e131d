/*
 * Base activity that creates a SwipeBackHelper in onCreate and attaches its layout in
 * onPostCreate, which comes after the subclass's onCreate has set the content view, so the view it
 * wraps already exists. getSwipeBackLayout returns a layout only after onCreate.
 */
package com.quarora.futurefinance.views.swapelayout;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * An activity that a swipe from the left edge closes.
 */
public class SwipeBackActivity extends FragmentActivity {

	private SwipeBackHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		helper = new SwipeBackHelper(this);
		helper.init();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		helper.onPostCreate();
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return helper.getSwipeBackLayout();
	}
}
