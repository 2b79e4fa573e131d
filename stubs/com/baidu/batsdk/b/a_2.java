package com.baidu.batsdk.b;

import android.content.Context;

/** Stand-in for a class of the Baidu APP Tracking SDK (crash/usage reporting) under its obfuscated name: sends nothing. */
public final class a_2 {
	private static final a_2 INSTANCE = new a_2();

	public static a_2 a() {
		return INSTANCE;
	}

	public void a(Context c) {
	}
}
