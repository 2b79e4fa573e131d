/*
 * Socket request that adds one integer type to the inherited message number.
 */
package com.quarora.futurefinance.net.socket.bean.request;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class TimesReq extends BaseScoketMsg {
	private int type;

	public void setType(int type) {
		this.type = type;
	}
}
