/*
 * Click handler for the send button: passes the message field's text to the shared client's
 * a(String), then records it with Logger.d, which writes only when Logger's level is 2 or lower.
 */
package com.quarora.futurefinance.test;

import android.view.View;

import com.quarora.futurefinance.utils.common.Logger;

final class SendMessageClickListener implements View.OnClickListener {
	final BroadcastClientActivity activity;

	SendMessageClickListener(BroadcastClientActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.webSocketClient.a(BroadcastClientActivity.messageField.getText().toString());
		Logger.d("msg", BroadcastClientActivity.messageField.getText().toString());
	}

}
