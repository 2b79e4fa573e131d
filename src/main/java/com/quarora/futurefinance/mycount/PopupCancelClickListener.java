/*
 * The date picker's cancel button only dismisses datePickerDialog, leaving selectedDate and both
 * date fields as they were.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

final class PopupCancelClickListener implements View.OnClickListener {
    final BuyPeopleManageListActivity activity;

    PopupCancelClickListener(BuyPeopleManageListActivity buyPeopleManageListActivity) {
        this.activity = buyPeopleManageListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.datePickerDialog.dismiss();
    }
}
