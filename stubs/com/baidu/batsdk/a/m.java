package com.baidu.batsdk.a;

import android.content.Context;

/** Stand-in for a class of the Baidu APP Tracking SDK (crash/usage reporting) under its obfuscated name: sends nothing. */
public final class m {
	public static void a(Context c) {
	}
}
