/*
 * Keeps a drag inside GoldContentFragment's pager for the touched view. A move tells the pager not
 * to intercept, and up or cancel gives interception back to the pager.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

final class ContentTouchInterceptor implements TouchEventHandler {
    final GoldContentFragment fragment;

    ContentTouchInterceptor(GoldContentFragment fragment) {
        this.fragment = fragment;
    }

    // Keeps the pager from taking over the gesture while the finger moves.
    @Override
    public final void dispatchTouch(MotionEvent event) {
        // Other actions, including ACTION_DOWN, leave the pager's interception setting as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.pager.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                fragment.pager.requestDisallowInterceptTouchEvent(true);
                break;
        }
    }
}
