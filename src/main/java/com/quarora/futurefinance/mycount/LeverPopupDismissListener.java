/*
 * Closes the lever popup on any touch of the view it is attached to. It returns false, so that
 * view still handles the touch.
 */
package com.quarora.futurefinance.mycount;

import android.view.MotionEvent;
import android.view.View;

final class LeverPopupDismissListener implements View.OnTouchListener {
	final LeverSettingActivity activity;
	
	LeverPopupDismissListener(LeverSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.leverPopup.isShowing()) {
			activity.leverPopup.dismiss();
		}
		return false;
	}
}
