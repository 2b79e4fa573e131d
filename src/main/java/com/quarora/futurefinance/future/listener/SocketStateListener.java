/*
 * Callback contract covering socket open failure, closing, single data pushes, message batches and
 * status codes. An implementer must supply all five methods.
 */
package com.quarora.futurefinance.future.listener;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

import java.util.List;

public interface SocketStateListener {
	/**
	 * 连接失败
	 */
	public void onOpenFailed();
	
	/**
	 * 关闭连接
	 */
	public void onClose();
	
	
	/**
	 * 命令推送监听
	 */
	public void onData(de.a.a.d p);
	
	/**
	 * 消息推送监听
	 */
	public void onMessages(List<BaseScoketMsg> msgs);
	
	/**
	 * 状态返回
	 */
	public void onStatus(int statusCode);
}
