/*
 * Click listener that finishes the given base activity and plays its exit animation.
 */
package com.quarora.futurefinance.base;

import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class FinishClickListener implements View.OnClickListener {

	final BaseActivity activity;

	FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
		ActivityTransition.playExitAnimation(activity);
	}

}
