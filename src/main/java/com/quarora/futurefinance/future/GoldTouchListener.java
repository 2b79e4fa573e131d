/*
 * Forwards every touch on its view to the static GoldFragment.futureArgs handler and returns
 * false, so the view still handles the event itself.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

final class GoldTouchListener implements View.OnTouchListener {
    final GoldFragment fragment;

    GoldTouchListener(GoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GoldFragment.futureArgs.dispatchTouch(event);
        return false;
    }
}
