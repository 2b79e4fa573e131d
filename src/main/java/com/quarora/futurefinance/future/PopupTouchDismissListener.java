/*
 * Touch handler that dismisses the fragment's minutesPopup when it is showing. It returns false,
 * so the touch is not consumed. minutesPopup must be non-null here, since it is used without a
 * check.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchDismissListener implements View.OnTouchListener {
	final FullScreenFragment fragment;

	PopupTouchDismissListener(FullScreenFragment fullscreenfragment) {
		this.fragment = fullscreenfragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (fragment.minutesPopup.isShowing()) {
			fragment.minutesPopup.dismiss();
		}
		return false;
	}
}
