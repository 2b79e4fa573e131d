/*
 * Callback through which a fragment hands raw MotionEvents to a handler.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

public interface OnTouchEventListener {
	/**
	 * 分发fragment的touch事件
	 * 
	 * @param ev
	 */
	public void dispatchTouch(MotionEvent ev);
}
