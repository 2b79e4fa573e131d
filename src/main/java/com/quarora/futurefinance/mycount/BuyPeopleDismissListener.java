/*
 * When the popup it is registered on closes, clears the start and end date fields and then calls
 * loadData to reload the list.
 */
package com.quarora.futurefinance.mycount;

import android.widget.PopupWindow;

final class BuyPeopleDismissListener implements PopupWindow.OnDismissListener {
    final BuyPeopleManageListActivity activity;

    BuyPeopleDismissListener(BuyPeopleManageListActivity buyPeopleManageListActivity) {
        this.activity = buyPeopleManageListActivity;
    }

    @Override
    public void onDismiss() {
        activity.startTimeView.setText("");
        activity.endTimeView.setText("");
        activity.loadData();
    }
}
