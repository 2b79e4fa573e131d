/*
 * Cancel button of the date-picker dialog on ProfitDivideListActivity. It only dismisses
 * activity.datePickerDialog, leaving selectedDate and the date fields unchanged.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

final class ProfitDivideCancelListener implements View.OnClickListener {
    final ProfitDivideListActivity activity;

    ProfitDivideCancelListener(ProfitDivideListActivity profitDivideListActivity) {
        activity = profitDivideListActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.datePickerDialog.dismiss();
    }
}
