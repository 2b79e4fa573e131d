/*
 * Click handler for a MyCountFragment dialog. It opens AddChildAccountActivity through the
 * fragment with request code 15 and the extra "flag" set to 2, plays the shared transition and
 * then closes the dialog.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class AddChildAccountClickListener implements View.OnClickListener {
	
	final MyCountFragment fragment;
	private final Dialog dialog;

	AddChildAccountClickListener(MyCountFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				AddChildAccountActivity.class);
		// The dialog closes only after the activity has been started.
		intent.putExtra("flag", 2);
		// The activity is started through the fragment rather than its activity, so the result for
		// code 15 comes back to the fragment's onActivityResult.
		fragment.startActivityForResult(intent, 15);
		ActivityTransition.applyTransition(fragment.getActivity());
		dialog.dismiss();
	}
}
