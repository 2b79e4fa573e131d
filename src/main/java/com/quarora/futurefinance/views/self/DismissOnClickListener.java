/*
 * A click listener that dismisses its dialog only when the Boolean given at construction is true;
 * otherwise clicks do nothing.
 */
package com.quarora.futurefinance.views.self;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
	private final Boolean cancelable;
	private final Dialog dialog;
	DismissOnClickListener(Boolean cancelable, Dialog dialog) {
		this.cancelable = cancelable;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		if (cancelable)
			dialog.dismiss();
	}
}
