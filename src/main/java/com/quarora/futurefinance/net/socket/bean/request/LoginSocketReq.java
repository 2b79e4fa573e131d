/*
 * Login request bean whose userid, ctype and checksum Gson writes as JSON keys of the same names
 * when passed to SocketMsgCodec.encode.
 */
package com.quarora.futurefinance.net.socket.bean.request;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class LoginSocketReq extends BaseScoketMsg {

	private static final long serialVersionUID = -4882211941078718403L;

	private String userid;

	/**
	 * Starts at 1, so ctype goes out as 1 unless setCtype is called first.
	 */
	private int ctype = 1;

	private String checksum;

	public String getChecksum() {
		return checksum;
	}

	public int getCtype() {
		return ctype;
	}

	public String getUserid() {
		return userid;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setCtype(int ctype) {
		this.ctype = ctype;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
