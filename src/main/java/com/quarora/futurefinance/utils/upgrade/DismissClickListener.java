/*
 * Click handler for the upgrade dialog's cancel text that dismisses the dialog it was built with;
 * the stored manager is never read.
 */
package com.quarora.futurefinance.utils.upgrade;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	final UpgradeManager manager;
	private final Dialog dialog;

	DismissClickListener(UpgradeManager manager,Dialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
