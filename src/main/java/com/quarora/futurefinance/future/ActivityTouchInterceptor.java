/*
 * Lets a view inside GoldActivity's pager keep a drag gesture for itself. While the finger moves,
 * the pager is told not to intercept the touch; lifting the finger or cancelling hands
 * interception back to the pager.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

final class ActivityTouchInterceptor implements TouchEventHandler {
    final GoldActivity activity;

    ActivityTouchInterceptor(GoldActivity activity) {
        this.activity = activity;
    }

    // Keeps the pager from taking over the gesture while the finger moves.
    @Override
    public final void dispatchTouch(MotionEvent event) {
        // Any other action, such as ACTION_DOWN, leaves the pager's current setting unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.pager.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                activity.pager.requestDisallowInterceptTouchEvent(true);
                break;
        }
    }
}
