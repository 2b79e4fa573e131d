/*
 * On confirm, reads the picker's date and formats it as year-month-day with month and day padded
 * to two digits. It stores the result in the activity's selectedDate and in the text view it was
 * built with, then closes the dialog.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

final class DatePickerConfirmListener implements View.OnClickListener {
    final BuyPeopleManageListActivity activity;
    private final DatePicker picker;
    private final TextView dateView;

    DatePickerConfirmListener(BuyPeopleManageListActivity buyPeopleManageListActivity, DatePicker datePicker, TextView dateView) {
        this.activity = buyPeopleManageListActivity;
        this.picker = datePicker;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        // DatePicker months start at 0, so index 2 becomes "03", and day 5 becomes "05".
        int month = picker.getMonth() + 1;
        String mMonth = month < 10 ? ("0" + month) : (month + "");
        String mDay = picker.getDayOfMonth() < 10 ? ("0" + picker.getDayOfMonth()) : (picker.getDayOfMonth() + "");
        // selectedDate is one field on the activity, so it holds whichever date was confirmed
        // last, whichever text view that was.
        activity.selectedDate = picker.getYear() + "-" + mMonth + "-" + mDay;
        dateView.setText(activity.selectedDate);
        activity.datePickerDialog.dismiss();
    }
}
