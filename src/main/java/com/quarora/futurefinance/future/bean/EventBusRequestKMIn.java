/*
 * Event carrying a requested minute count, with 1, 3 and 5 defined. The constructor stores any int
 * unchecked, and getCurrentType returns it.
 */
package com.quarora.futurefinance.future.bean;

/**
 * EventBus 请求切换K线的分钟类型
 */
public class EventBusRequestKMIn {

	public static final int ONE_MIN = 1;

	public static final int THREE_MIN = 3;
	
	public static final int FIVE_MIN = 5;

	public int requestType = 1;

	public EventBusRequestKMIn(int type) {
		requestType = type;
	}

	public int getCurrentType() {
		return requestType;
	}

}
