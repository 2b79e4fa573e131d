package com.baidu.batsdk.c;

/** Stand-in for a class of the Baidu APP Tracking SDK (crash/usage reporting) under its obfuscated name: sends nothing. */
public final class a_2 {
	/** log line */
	public static void a(String s) {
	}
}
