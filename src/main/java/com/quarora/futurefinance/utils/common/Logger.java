package com.quarora.futurefinance.utils.common;

import android.util.Log;

/**
 * Log for debug purpose.
 */
public final class Logger {
	private static int level = 3; // By default only error logs are enabled.

	/**
	 * Debug log, written when level is 2 or lower.
	 */
	public static void d(String tag, String msg) {
		if (level <= 2) {
			Log.d(tag, msg);
		}
	}

	/**
	 * Verbose log, written with Log.d when level is 1 or lower.
	 */
	public static void v(String tag, String msg) {
		if (level <= 1) {
			Log.d(tag, msg);
		}
	}

	/**
	 * Error log, written when level is 3 or lower.
	 *
	 */
	public static void e(String tag, String msg) {
		if (level <= 3) {

			Log.e(tag, msg);
		}
	}
	public static void debug(String tag, String msg) { d(tag, msg); }
	public static void info(String tag, String msg) { d(tag, msg); }
	public static void log(String tag, String msg) { v(tag, msg); }
	public static void error(String tag, String msg) { e(tag, msg); }

	/**
	 * 判断是否只有错误日志
	 *
	 * @return
	 */
	public static boolean isErrorOnly(){

		if (level == 3) {
			return true;
		}
			return false;
	}

}
