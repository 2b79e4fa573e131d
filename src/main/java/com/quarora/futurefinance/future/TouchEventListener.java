/*
 * Callback interface through which one touch event is handed on to a listener.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

public interface TouchEventListener {
    /**
     * 触摸事件触发
     */
    void onTouchEvent(MotionEvent paramMotionEvent);
}
