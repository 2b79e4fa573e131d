package com.baidu.batsdk.a;

/** Stand-in for a class of the Baidu APP Tracking SDK (crash/usage reporting) under its obfuscated name: sends nothing. */
public final class h {
	public static void a() {
	}
}
