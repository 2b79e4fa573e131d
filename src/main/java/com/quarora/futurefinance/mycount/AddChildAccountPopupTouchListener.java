/*
 * Any touch on the host view dismisses the currency popup if it is showing. Returning false leaves
 * the event unconsumed. currencyPopup must exist before the first touch.
 */
package com.quarora.futurefinance.mycount;

import android.view.MotionEvent;
import android.view.View;

final class AddChildAccountPopupTouchListener implements View.OnTouchListener {
    final AddChildAccountActivity activity;

    AddChildAccountPopupTouchListener(AddChildAccountActivity addChildAccountActivity) {
        this.activity = addChildAccountActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.currencyPopup.isShowing()) {
            activity.currencyPopup.dismiss();
        }
        return false;
    }
}
