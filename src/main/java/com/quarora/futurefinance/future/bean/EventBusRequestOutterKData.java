/*
 * Event pairing a minute interval with a name. MinutesItemClickListener4 posts it with one of the
 * four constants and the fragment's symbol. The type is stored unchecked.
 */
package com.quarora.futurefinance.future.bean;

/**
 * EventBus 按分钟类型和名称请求K线数据
 */
public class EventBusRequestOutterKData {

	public static final int ONE_MIN = 1;

	public static final int THREE_MIN = 3;

	public static final int FIVE_MIN = 5;

	public static final int FIFTEEN_MIN = 15;

	public int requestType = 1;

	public String name;

	public EventBusRequestOutterKData(int type, String name) {
		requestType = type;
		this.name = name;
	}

	public int getCurrentType() {
		return requestType;
	}

	public String getRequestName() {
		return name;
	}
}
