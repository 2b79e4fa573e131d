/*
 * Forwards touches on its view to the static GoldOrderFragment.callback and logs each one under
 * the tag "tiemView". Returning false leaves the event to the view's own handling.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

import com.quarora.futurefinance.utils.common.Logger;

final class OrderTouchListener implements View.OnTouchListener {
    final GoldOrderFragment fragment;

    OrderTouchListener(GoldOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GoldOrderFragment.callback.dispatchTouch(event);
        Logger.debug("tiemView", "tiemViewOnTouch");
        return false;
    }
}
