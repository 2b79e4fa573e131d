/*
 * Whenever the query popup on ProfitDivideListActivity closes, the start and end date fields are
 * emptied and loadData reloads the list, so closing the popup always discards the dates shown.
 */
package com.quarora.futurefinance.mycount;

import android.widget.PopupWindow;

final class ProfitDivideDismissListener implements PopupWindow.OnDismissListener {
    final ProfitDivideListActivity activity;

    ProfitDivideDismissListener(ProfitDivideListActivity profitDivideListActivity) {
        activity = profitDivideListActivity;
    }

    @Override
    public final void onDismiss() {
        activity.startTimeView.setText("");
        activity.endTimeView.setText("");
        activity.loadData();
    }
}
