/*
 * Passes each touch on its view to the static GoldFragment.futureArgs handler; returning false
 * leaves the event free for the view's normal handling.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

final class GoldTouchListenerAlt implements View.OnTouchListener {
    final GoldFragment fragment;

    GoldTouchListenerAlt(GoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GoldFragment.futureArgs.dispatchTouch(event);
        return false;
    }
}
