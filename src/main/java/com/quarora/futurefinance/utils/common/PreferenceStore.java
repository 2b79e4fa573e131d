/*
 * Static string get and put on one private SharedPreferences file whose name is prefsName.
 */
package com.quarora.futurefinance.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application preference store.
 */
public final class PreferenceStore {
	/**
	 * Public and mutable: reassigning it redirects every later call to a different file.
	 */
	public static String prefsName = "TrineaAndroidCommon";

	public static String getString(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// A missing key returns null.
		return prefs.getString(key, null);
	}

	public static boolean putString(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes synchronously and returns false if the write fails.
		return editor.commit();
	}

}
