/*
 * Two aliases of ActivityTransition's timestamp formatting that give either minute keys or "HH:mm"
 * from second-based timestamps.
 */
package com.quarora.futurefinance.utils.common;

public final class AtyTransUtil {
	/** 分钟K线的键, 同 ActivityTransition.formatMinuteKey */
	public static String formatMinute(String t) { return ActivityTransition.formatMinuteKey(t); }
	/** "HH:mm" */
	public static String formatShortTime(String t) { return ActivityTransition.formatHourMinute(t); }
}
