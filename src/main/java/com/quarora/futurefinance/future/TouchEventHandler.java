/*
 * Single-method contract that the touch interceptors implement to receive raw motion events.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

public interface TouchEventHandler {
    public void dispatchTouch(MotionEvent event);
}
