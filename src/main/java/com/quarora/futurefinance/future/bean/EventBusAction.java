/*
 * Event carrying one int type, with OPEN_SOCKET as 1 and CLOSE_SOCKET as 2. The constructor stores
 * any int without checking it.
 */
package com.quarora.futurefinance.future.bean;

/**
 * EventBus 请求打开或关闭socket
 */
public class EventBusAction {

	public static final int OPEN_SOCKET = 1;

	public static final int CLOSE_SOCKET = 2;

	public int currentType = 1;

	public EventBusAction(int type) {
		currentType = type;
	}

	public int getCurrentType() {
		return currentType;
	}

}
