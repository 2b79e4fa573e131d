/*
 * Static shortcuts to ActivityTransition: two names for the slide-in transition, plus the ID card,
 * letter-and-digit, amount, time and number helpers. Each forwards unchanged, so its result
 * matches the target method exactly.
 */
package com.quarora.futurefinance.utils.common;

import android.app.Activity;

/** 同 ActivityTransition 的几个常用方法 */
public final class Utils {
	public static void applyTransition(Activity a) { ActivityTransition.startTransition(a); }
	public static void startActivityTransition(Activity a) { ActivityTransition.startTransition(a); }
	public static String checkIdCard(String s) { return ActivityTransition.validateIdCard(s); }
	public static boolean containsLetterAndDigit(String s) { return ActivityTransition.containsLetterAndDigit(s); }
	/**
	 * Gives two decimals, or returns the input itself when it is not a number.
	 */
	public static String formatAmount(String s) { return ActivityTransition.formatDecimal(s); }
	public static String formatTime(String t) { return ActivityTransition.formatTime(t); }
	public static double toDouble(String s) { return ActivityTransition.parseDouble(s); }
}
