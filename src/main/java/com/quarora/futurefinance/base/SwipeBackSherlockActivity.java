/*
 * Swipe-back activity that hands its swipe layout and view lookups to a SwipeBackHelper. The
 * helper is created and initialised in onCreate and told in onPostCreate that creation has
 * finished. Until onCreate has run, swipeHelper is null, so getSwipeBackLayout and a failed
 * findViewById lookup throw.
 */
package com.quarora.futurefinance.base;

import android.os.Bundle;
import android.view.View;

import com.quarora.futurefinance.views.swapelayout.SwipeBackActivity;
import com.quarora.futurefinance.views.swapelayout.SwipeBackHelper;
import com.quarora.futurefinance.views.swapelayout.SwipeBackLayout;

/**
 * <p>
 * 文件名称：SwipeBackSherlockActivity.java
 * </p>
 */
public class SwipeBackSherlockActivity extends SwipeBackActivity {

	private SwipeBackHelper swipeHelper;

	@Override
	public final SwipeBackLayout getSwipeBackLayout() {
		return swipeHelper.getSwipeBackLayout();
	}

	@Override
	public View findViewById(int id) {
		final View v = super.findViewById(id);
		// Asks the helper only when the normal lookup returns null.
		return v == null ? swipeHelper.findViewById(id) : v;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created after super.onCreate, so the helper gets an activity that has already been
		// initialised.
		swipeHelper = new SwipeBackHelper(this);
		swipeHelper.init();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		swipeHelper.onPostCreate();
	}

}
