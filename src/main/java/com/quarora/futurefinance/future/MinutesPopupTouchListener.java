/*
 * Touch listener on the minute popup's content view: any touch closes the popup while it is
 * showing, and returning false leaves the event unconsumed.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

final class MinutesPopupTouchListener implements View.OnTouchListener {
    final MarketDiscAdapter2 owner;

    MinutesPopupTouchListener(MarketDiscAdapter2 adapter) {
        owner = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (owner.minutesPopup.isShowing()) {
            owner.minutesPopup.dismiss();
        }
        return false;
    }
}
