/*
 * Handles key presses on the forced-upgrade dialog. Back dismisses the dialog, brings MainActivity
 * forward through the manager's stored context and broadcasts MainActivity.KILL_APP_ACTION.
 */
package com.quarora.futurefinance.utils.upgrade;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.quarora.futurefinance.MainActivity;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	
	final UpgradeManager manager;

	BackKeyListener(UpgradeManager manager) {
		this.manager = manager;
	}

	@Override
	public final boolean onKey(DialogInterface dialogInterface,
			int keyCode,
			KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogInterface.dismiss();
			Intent localIntent = new Intent(this.manager.mContext,
					MainActivity.class);
			localIntent.setFlags(67108864);
			this.manager.mContext.startActivity(localIntent);
			this.manager.mContext
					.sendBroadcast(new Intent(MainActivity.KILL_APP_ACTION));
		}
		// Returning false leaves every event unconsumed, and keys other than Back pass through
		// untouched.
		return false;
	}
}
