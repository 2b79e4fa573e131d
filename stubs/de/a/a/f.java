/*
 * Runs a WebSocket session on Java-WebSocket's client and posts its open, text-message and close
 * events to the handler on the main looper, dropping events from a client that has been replaced.
 */
package de.a.a;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Autobahn's WebSocketConnection under its obfuscated name: hands on to Java-WebSocket's client and
 * calls the handler j back on the main thread, with Autobahn's close codes.
 */
public class f implements d {
	private volatile WebSocketClient client;

	@Override
	public void a(String uri, j handler) throws k {
		a(uri, handler, new aa());
	}

	@Override
	public void a(String uri, final j handler, aa options) throws k {
		if (b()) {
			throw new k("already connected");
		}
		URI u;
		try {
			u = new URI(uri);
		} catch (URISyntaxException e) {
			throw new k("invalid WebSockets URI");
		}
		if (!"ws".equals(u.getScheme()) && !"wss".equals(u.getScheme())) {
			throw new k("unsupported scheme for WebSockets URI");
		}
		client = new WebSocketClient(u) {
			private void post(Runnable r) {
				if (client == this) {
					new Handler(Looper.getMainLooper()).post(r);
				}
			}

			@Override
			public void onOpen(ServerHandshake handshake) {
				post(() -> handler.a());
			}

			@Override
			public void onMessage(final String message) {
				post(() -> handler.a(message));
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				final int c = code == CloseFrame.NEVER_CONNECTED ? 2 : code == CloseFrame.NORMAL ? 1 : 3;
				post(() -> handler.a(c));
			}

			@Override
			public void onError(Exception ex) {
			}
		};
		client.connect();
	}

	@Override
	public void a() {
		if (client != null) {
			client.close();
		}
	}

	@Override
	public boolean b() {
		return client != null && client.isOpen();
	}

	@Override
	public void a(String payload) {
		if (b()) {
			client.send(payload);
		}
	}
}
