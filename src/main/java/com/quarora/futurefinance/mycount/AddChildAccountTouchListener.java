/*
 * Any touch on the host view dismisses the lever popup if it is showing. Returning false lets the
 * view still handle the touch. leverPopup must exist before the first touch.
 */
package com.quarora.futurefinance.mycount;

import android.view.MotionEvent;
import android.view.View;

final class AddChildAccountTouchListener implements View.OnTouchListener {
    final AddChildAccountActivity activity;

    AddChildAccountTouchListener(AddChildAccountActivity addChildAccountActivity) {
        this.activity = addChildAccountActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.leverPopup.isShowing()) {
            activity.leverPopup.dismiss();
        }
        return false;
    }
}
