/*
 * Any touch on the host view closes the date-query popup if it is showing. Returning false lets
 * the view still process the event. dateQueryPopup must exist before the first touch.
 */
package com.quarora.futurefinance.mycount;

import android.view.MotionEvent;
import android.view.View;

final class BuyPeopleManageTouchListener implements View.OnTouchListener {
    final BuyPeopleManageListActivity activity;

    BuyPeopleManageTouchListener(BuyPeopleManageListActivity buyPeopleManageListActivity) {
        this.activity = buyPeopleManageListActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.dateQueryPopup.isShowing()) {
            activity.dateQueryPopup.dismiss();
        }
        return false;
    }
}
