package com.quarora.futurefinance.test;

import android.util.Log;
import android.view.View;

import de.a.a.k;

final class ConnectClickListener implements View.OnClickListener {
	final BroadcastClientActivity activity;

	ConnectClickListener(BroadcastClientActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final String wsuri = "ws://" + BroadcastClientActivity.hostnameField.getText() + ":"
				+ BroadcastClientActivity.portField.getText();
		BroadcastClientActivity.statusView.setText("Status: Connecting to " + wsuri + " ..");

		BroadcastClientActivity.hostnameField.setEnabled(false);
		BroadcastClientActivity.portField.setEnabled(false);
		BroadcastClientActivity.connectButton.setText("Disconnect");
		BroadcastClientActivity.connectButton.setOnClickListener(new DisconnectClickListener(activity));

		try {
			activity.webSocketClient.a(wsuri,
					new BroadcastSessionHandler(activity, wsuri));
		} catch (k e) {
			// If the client's a call throws k, the error is logged and setDisconnectedState undoes
			// the UI changes made above.
			Log.d("de.tavendo.autobahn.broadcast", e.toString());
			BroadcastClientActivity.statusView.setText("Status: Cannot connect to " + wsuri);
			activity.setDisconnectedState();
		}
	}

}
