package com.quarora.futurefinance.views.self;

public enum LoadingState {
	/**
	 * 正在加载
	 */
	LOADING(2),
	/**
	 * 失败
	 */
	ERROR(3),
	/**
	 * 没有结果
	 */
	EMPTY(4),

	/**
	 * 成功
	 */
	SUCCESS(5);
	/**
	 * Codes start at 2 and rise by one. getState returns them unchanged.
	 */
	int code;

	private LoadingState(int code) {
		this.code = code;
	}

	public final int getState() {
		return code;
	}
}
