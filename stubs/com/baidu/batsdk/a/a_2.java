package com.baidu.batsdk.a;

import android.content.Context;

/** Stand-in for a class of the Baidu APP Tracking SDK (crash/usage reporting) under its obfuscated name: sends nothing. */
public final class a_2 {
	/** init (Application) or start (Activity) */
	public static void a(Context c) {
	}

	/** stop */
	public static void e() {
	}
}
