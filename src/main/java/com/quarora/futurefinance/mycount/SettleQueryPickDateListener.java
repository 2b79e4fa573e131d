/*
 * Confirm button of the date dialog on SettleQueryActivity. The picker's date becomes a yyyy-MM-dd
 * string, which is kept in activity.selectedDate and shown in the TextView given to this listener;
 * then the dialog closes.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

final class SettleQueryPickDateListener implements View.OnClickListener {
	final SettleQueryActivity activity;
	private final DatePicker picker;
	private final TextView view;

	SettleQueryPickDateListener(SettleQueryActivity settleQueryActivity, DatePicker datePicker, TextView textView) {
		activity = settleQueryActivity;
		picker = datePicker;
		view = textView;
	}

	@Override
	public final void onClick(View v) {
		// getMonth is zero-based, so 1 is added, and single-digit months and days get a leading
		// zero. For example, getMonth 10 and day 9 become 11 and 09.
		String month = (picker.getMonth() + 1 < 10) ? "0" + (picker.getMonth() + 1) : String.valueOf(picker.getMonth() + 1);
		String day = picker.getDayOfMonth() < 10 ? "0" + picker.getDayOfMonth() : String.valueOf(picker.getDayOfMonth());
		activity.selectedDate = new StringBuilder(String.valueOf(picker.getYear())).append("-").append(month).append("-").append(day).toString();
		view.setText(activity.selectedDate);
		activity.dateDialog.dismiss();
	}
}
