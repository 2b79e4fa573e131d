/*
 * Confirm button of the date-picker dialog on ProfitDivideListActivity. It turns the picked date
 * into a yyyy-MM-dd string, stores it in activity.selectedDate, writes it into the TextView this
 * listener was built for, and dismisses the dialog.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

final class ProfitDividePickDateListener implements View.OnClickListener {
    final ProfitDivideListActivity activity;
    private final DatePicker picker;
    private final TextView view;

    ProfitDividePickDateListener(ProfitDivideListActivity profitDivideListActivity, DatePicker datePicker, TextView textView) {
        activity = profitDivideListActivity;
        picker = datePicker;
        view = textView;
    }

    @Override
    public final void onClick(View v) {
        // DatePicker months count from 0, hence the +1. Months and days below 10 get a leading
        // zero; for example, year Y with getMonth 2 and day 5 gives Y-03-05.
        String month = (picker.getMonth() + 1 < 10) ? "0" + (picker.getMonth() + 1) : String.valueOf(picker.getMonth() + 1);
        String day = picker.getDayOfMonth() < 10 ? "0" + picker.getDayOfMonth() : String.valueOf(picker.getDayOfMonth());
        activity.selectedDate = new StringBuilder(String.valueOf(picker.getYear())).append("-").append(month).append("-").append(day).toString();
        view.setText(activity.selectedDate);
        activity.datePickerDialog.dismiss();
    }
}
