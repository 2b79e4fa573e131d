/*
 * Touch handler for LeverSettingActivity that closes the currency popup when it is open. It
 * returns false, so the touch is not consumed and the touched view still handles it.
 */
package com.quarora.futurefinance.mycount;

import android.view.MotionEvent;
import android.view.View;

final class AccountPopupDismissListener implements View.OnTouchListener {
	final LeverSettingActivity activity;
	
	AccountPopupDismissListener(LeverSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.currencyPopup.isShowing()) {
			activity.currencyPopup.dismiss();
		}
		return false;
	}
}
