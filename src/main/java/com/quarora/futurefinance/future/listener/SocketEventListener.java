/*
 * Callback contract for socket activity: pushed data, pushed batches, connect failure,
 * disconnection and error codes. All five methods are abstract, so an implementer supplies every
 * one.
 */
package com.quarora.futurefinance.future.listener;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

import java.util.List;

public interface SocketEventListener {

	/***
	 * 推送监听
	 */
	void onPush(de.a.a.d p);

	/**
	 * 批量推送监听
	 */
	void onBatch(List<BaseScoketMsg> msgs);

	/**
	 * 连接失败监听
	 */
	void onConnectFailed();

	/**
	 * 连接断开
	 */
	void onDisconnected();

	/**
	 * 错误消息返回
	 */
	void onError(int errcode);
}
