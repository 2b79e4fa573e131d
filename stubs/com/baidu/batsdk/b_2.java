package com.baidu.batsdk;

/** Stand-in for a class of the Baidu APP Tracking SDK (crash/usage reporting) under its obfuscated name: sends nothing. */
public final class b_2 {
	/** app key */
	public static String c;
}
