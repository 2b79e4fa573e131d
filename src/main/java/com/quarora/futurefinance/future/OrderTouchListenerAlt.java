/*
 * Passes each touch on its view to the static GoldOrderFragment.callback without logging, and
 * returns false so the view still handles the event.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

final class OrderTouchListenerAlt implements View.OnTouchListener {
    final GoldOrderFragment fragment;

    OrderTouchListenerAlt(GoldOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GoldOrderFragment.callback.dispatchTouch(event);
        return false;
    }
}
