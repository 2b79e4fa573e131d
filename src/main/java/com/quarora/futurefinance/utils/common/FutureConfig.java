/*
 * Holds the margin amount as one mutable static int shared across the app; it is zero until set.
 */
package com.quarora.futurefinance.utils.common;

public final class FutureConfig {
	/** 保证金 */
	public static int margin;
}
