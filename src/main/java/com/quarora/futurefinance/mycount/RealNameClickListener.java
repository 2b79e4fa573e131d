/*
 * Click handler for a MyCountFragment dialog. It opens RealNameAuthenticationActivity for a result
 * through the fragment, so the result returns to the fragment. It then applies the shared
 * transition and closes the dialog.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class RealNameClickListener implements View.OnClickListener {
	final MyCountFragment fragment;
	private final Dialog dialog;
	
	RealNameClickListener(MyCountFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				RealNameAuthenticationActivity.class);
		// Starts for result with request code 16 (15 is the add-account path), then closes the
		// hosting dialog.
		fragment.startActivityForResult(intent, 16);
		ActivityTransition.applyTransition(fragment.getActivity());
		dialog.dismiss();
	}
}
