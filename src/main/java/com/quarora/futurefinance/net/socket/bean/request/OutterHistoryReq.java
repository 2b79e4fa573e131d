/*
 * Socket request that carries an outer-market name and an integer type on top of the inherited
 * message number.
 */
package com.quarora.futurefinance.net.socket.bean.request;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class OutterHistoryReq extends BaseScoketMsg {
	private String name;
	private int type;

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}
}
