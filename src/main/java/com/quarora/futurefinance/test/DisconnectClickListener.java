/*
 * Click handler that ConnectClickListener installs on the connect button; a click only calls the
 * shared client's a().
 */
package com.quarora.futurefinance.test;

import android.view.View;

final class DisconnectClickListener implements View.OnClickListener {
	final BroadcastClientActivity activity;

	DisconnectClickListener(BroadcastClientActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.webSocketClient.a();
	}

}
