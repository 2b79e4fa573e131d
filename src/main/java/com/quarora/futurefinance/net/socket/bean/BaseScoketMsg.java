/*
 * Shared base of the socket request beans; it holds the integer message number no that every
 * subclass inherits.
 */
package com.quarora.futurefinance.net.socket.bean;

import java.io.Serializable;

/**
 * websocket 消息基类, no 为消息号
 */
public class BaseScoketMsg implements Serializable {
	private int no;

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}
}
