/*
 * Closes OutterOrderAdapter's minutes popup on any touch of the view while it is showing, and
 * returns false so the touch still reaches the view; minutesPopup must already exist.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸关闭弹出框
 */
final class PopupDismissTouchListener implements View.OnTouchListener {
    final OutterOrderAdapter owner;

    PopupDismissTouchListener(OutterOrderAdapter outterorderadapter) {
        owner = outterorderadapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (owner.minutesPopup.isShowing())
            owner.minutesPopup.dismiss();
        return false;
    }
}
