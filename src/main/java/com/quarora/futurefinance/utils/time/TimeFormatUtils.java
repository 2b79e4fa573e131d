/*
 * Forwards to ActivityTransition's timestamp formatting: toHourMinute and formatAxisTime give
 * "HH:mm", and formatTipTime gives "yyyy-MM-dd HH:mm".
 */
package com.quarora.futurefinance.utils.time;

import com.quarora.futurefinance.utils.common.ActivityTransition;

public final class TimeFormatUtils {
	/** "HH:mm" */
	public static String toHourMinute(String t) { return ActivityTransition.formatHourMinute(t); }
	public static String formatAxisTime(String t) { return ActivityTransition.formatHourMinute(t); }
	/**
	 * Tip labels include the date, unlike the axis labels.
	 */
	public static String formatTipTime(String t) { return ActivityTransition.formatMinuteKey(t); }
}
