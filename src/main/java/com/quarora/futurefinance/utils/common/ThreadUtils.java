/*
 * Thread pool sizing, computed once into POOL_SIZE when the class loads.
 */
package com.quarora.futurefinance.utils.common;

/**
 * 线程工具类
 *
 */
public final class ThreadUtils {

	/** 线程池大小 */
	public final static int POOL_SIZE = getPoolSize();

	/**
	 * 获得动态线程池的大小
	 *
	 * @return
	 */
	public static int getPoolSize() {
		int size = Runtime.getRuntime().availableProcessors() * 2 + 1;
		// Twice the processor count plus one, capped at 8: 2 cores give 5, while 4 cores give 9,
		// which is capped to 8.
		return size > 8 ? 8 : size;
	}

}
