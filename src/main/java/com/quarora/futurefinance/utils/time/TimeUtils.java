/*
 * Two more forwarders to ActivityTransition: toHourMinute gives "HH:mm", and toDateKey gives the
 * "yyyy-MM-dd HH:mm" minute key, not a bare date.
 */
package com.quarora.futurefinance.utils.time;

import com.quarora.futurefinance.utils.common.ActivityTransition;

public final class TimeUtils {
	/** "HH:mm" */
	public static String toHourMinute(String t) { return ActivityTransition.formatHourMinute(t); }
	/** 分钟K线的键 */
	public static String toDateKey(String t) { return ActivityTransition.formatMinuteKey(t); }
}
