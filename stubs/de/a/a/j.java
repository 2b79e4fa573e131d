package de.a.a;

/** Autobahn's WebSocketHandler under its obfuscated name; f calls it on the main thread. */
public class j {
	/** onOpen() */
	public void a() {
	}

	/** onTextMessage(payload) */
	public void a(String payload) {
	}

	/** onClose(code): 1 normal, 2 cannot connect, 3 connection lost */
	public void a(int code) {
	}
}
