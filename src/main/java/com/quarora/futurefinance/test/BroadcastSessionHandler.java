package com.quarora.futurefinance.test;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

import de.a.a.j;

import java.util.List;

final class BroadcastSessionHandler extends j {
	private final String url;
	final BroadcastClientActivity activity;

	BroadcastSessionHandler(BroadcastClientActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void a() {
		BroadcastClientActivity.statusView.setText("Status: Connected to " + url);

		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString("hostname", BroadcastClientActivity.hostnameField.getText().toString());
		editor.putString("port", BroadcastClientActivity.portField.getText().toString());
		// commit writes synchronously, so host and port are stored before sending is enabled.
		editor.commit();

		BroadcastClientActivity.sendButton.setEnabled(true);
		BroadcastClientActivity.messageField.setEnabled(true);
	}

	@Override
	public final void a(String payload) {
		BroadcastClientActivity.logView.setText(payload);
		List<BaseScoketMsg> msgs = SocketMsgCodec.decode(payload);
		for (BaseScoketMsg bmsg : msgs) {
			activity.dispatchMessage(bmsg);
		}
		// Posting defers the scroll until after this callback returns, when the new log text can
		// be laid out.
		BroadcastClientActivity.logScroller.post(new ScrollToBottomTask(this));

	}

	@Override
	public final void a(int code) {
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast toast = Toast.makeText(
				activity.getApplicationContext(),
				"Connection lost.",
				0);
		// Gravity 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL.
		toast.setGravity(49, 0, 0);
		toast.show();

		BroadcastClientActivity.statusView.setText("Status: Ready.");
		activity.setDisconnectedState();

		BroadcastClientActivity.sendButton.setEnabled(false);
		BroadcastClientActivity.messageField.setEnabled(false);
	}
}
