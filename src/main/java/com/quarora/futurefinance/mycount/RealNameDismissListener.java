/*
 * Dismiss listener for MyCountFragment dialogs. onDismiss calls dismiss on the dialog it receives.
 */
package com.quarora.futurefinance.mycount;

import android.content.DialogInterface;

final class RealNameDismissListener implements DialogInterface.OnDismissListener {
	
	final MyCountFragment fragment;
	
	RealNameDismissListener(MyCountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		dialog.dismiss();
	}

}
