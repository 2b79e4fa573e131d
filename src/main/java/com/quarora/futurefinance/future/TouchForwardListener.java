/*
 * Hands every touch on its view to the fragment's shared static helper and returns false, so the
 * event is not consumed and the view's normal handling still runs.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwardListener implements View.OnTouchListener {
    final FutureFinanceFragment fragment;

    TouchForwardListener(FutureFinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FutureFinanceFragment.sharedHelper.dispatchTouch(event);
        return false;
    }
}
