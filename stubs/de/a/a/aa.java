package de.a.a;

/** Autobahn's WebSocketOptions under its obfuscated name: the callers set no option, so it holds none. */
public class aa {
}
