/*
 * Gives GoldContentFragment's pager the same move, up and cancel handling as
 * ContentTouchInterceptor, but through the OnTouchCallback interface instead of TouchEventHandler.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

final class ContentTouchInterceptorAlt implements OnTouchCallback {
    final GoldContentFragment fragment;

    ContentTouchInterceptorAlt(GoldContentFragment fragment) {
        this.fragment = fragment;
    }

    // Keeps the pager from taking over the gesture while the finger moves.
    @Override
    public final void dispatchTouch(MotionEvent event) {
        // Only move, up and cancel change anything, so a block set during a move holds until the
        // gesture ends.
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
