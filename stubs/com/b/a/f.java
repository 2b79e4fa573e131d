package com.b.a;

import android.content.Context;

/** Stand-in for a usage analytics agent under its obfuscated name: sends nothing. */
public final class f {
	/** set-up */
	public static void a() {
	}

	/** onPause */
	public static void a(Context c) {
	}

	/** onResume */
	public static void b(Context c) {
	}
}
