package de.a.a;

/** Autobahn's WebSocketException under its obfuscated name. */
public class k extends Exception {
	public k(String message) {
		super(message);
	}
}
