/*
 * Order status update that SocketMsgCodec decodes when "no" equals SOCKET_MSG_ORDER_STATUS_R
 * (1002). It has the same five fields as DeclaraOrderRes plus a trade price and time. Gson maps
 * each underscored field to a JSON key of the same spelling.
 */
package com.quarora.futurefinance.net.socket.bean.response;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class OrderStautsRes extends BaseScoketMsg {
	
    private static final long serialVersionUID = -951015393078433L;
    private int errno;
	private String errmsg;
	private String orderid;
	private String sys_id;
	private String status;
	/**
	 * A primitive double, so a missing key reads as 0.0, the same as a reported zero price.
	 */
	private double trade_price;
	/**
	 * Kept as the received string; no date parsing or format check happens here.
	 */
	private String trade_time;
	public String getErrmsg() {
		return errmsg;
	}
	public int getErrno() {
		return errno;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getStatus() {
		return status;
	}
	public String getSys_id() {
		return sys_id;
	}
	public double getTrade_price() {
		return trade_price;
	}
	public String getTrade_time() {
		return trade_time;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setErrno(int errno) {
		this.errno = errno;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSys_id(String sys_id) {
		this.sys_id = sys_id;
	}
	public void setTrade_price(double trade_price) {
		this.trade_price = trade_price;
	}
	public void setTrade_time(String trade_time) {
		this.trade_time = trade_time;
	}
	@Override
	public String toString() {
		return "OrderStautsRes [errno=" + errno + ", errmsg=" + errmsg
				+ ", orderid=" + orderid + ", sys_id=" + sys_id + ", status="
				+ status + ", trade_price=" + trade_price + ", trade_time="
				+ trade_time + "]";
	}
	
	
}
