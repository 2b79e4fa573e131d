/*
 * Socket request that carries an outer-market name and an integer min on top of the inherited
 * message number.
 */
package com.quarora.futurefinance.net.socket.bean.request;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class OutterKReq extends BaseScoketMsg {
	private String name;
	private int min;

	public void setName(String name) {
		this.name = name;
	}

	public void setMin(int min) {
		this.min = min;
	}
}
