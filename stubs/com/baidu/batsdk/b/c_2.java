package com.baidu.batsdk.b;

import android.content.Context;

/** Stand-in for a class of the Baidu APP Tracking SDK (crash/usage reporting) under its obfuscated name: sends nothing. */
public final class c_2 {
	public static void a(Context c) {
	}

	/** enabled: never */
	public static boolean a() {
		return false;
	}
}
