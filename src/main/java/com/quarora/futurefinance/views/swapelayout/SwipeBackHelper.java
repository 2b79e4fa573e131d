/*
 * Creates the SwipeBackLayout in init and attaches it to the activity in onPostCreate, so init
 * must come first. findViewById searches the wrapping layout and returns null before init.
 */
package com.quarora.futurefinance.views.swapelayout;

import android.app.Activity;
import android.view.View;

public class SwipeBackHelper {

	private final Activity activity;
	private SwipeBackLayout swipeBackLayout;

	public SwipeBackHelper(Activity activity) {
		this.activity = activity;
	}

	public void init() {
		swipeBackLayout = new SwipeBackLayout(activity);
	}

	public void onPostCreate() {
		swipeBackLayout.attachToActivity(activity);
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}

	public View findViewById(int id) {
		return swipeBackLayout == null ? null : swipeBackLayout.findViewById(id);
	}
}
