package de.a.a;

/** Autobahn's WebSocket interface under its obfuscated name (implemented by f on Java-WebSocket). */
public interface d {
	/** connect(uri, handler) */
	void a(String uri, j handler) throws k;

	/** connect(uri, handler, options) */
	void a(String uri, j handler, aa options) throws k;

	/** disconnect() */
	void a();

	/** isConnected() */
	boolean b();

	/** sendTextMessage(payload) */
	void a(String payload);
}
