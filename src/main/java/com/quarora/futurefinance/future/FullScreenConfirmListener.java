/*
 * Click handler that first calls the fragment's onReconnected and then dismisses the fragment's
 * networkDialog.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class FullScreenConfirmListener implements View.OnClickListener {
	final FullScreenFragment fragment;

	FullScreenConfirmListener(FullScreenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onReconnected();
		fragment.networkDialog.dismiss();
	}
}
