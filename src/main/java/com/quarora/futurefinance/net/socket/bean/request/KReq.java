/*
 * Request bean with an int type and an int min. Gson writes these under their field names when the
 * bean goes through SocketMsgCodec.encode.
 */
package com.quarora.futurefinance.net.socket.bean.request;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class KReq extends BaseScoketMsg {

	private static final long serialVersionUID = 1L;
	private int type;
	private int min;

	public int getMin() {
		return min;
	}

	public int getType() {
		return type;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setType(int type) {
		this.type = type;
	}

}
