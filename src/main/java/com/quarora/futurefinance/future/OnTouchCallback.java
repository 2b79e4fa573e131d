/*
 * Callback that receives MotionEvents passed on through dispatchTouch.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

public interface OnTouchCallback {
    public void dispatchTouch(MotionEvent ev);
}
