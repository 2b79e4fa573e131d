/*
 * Paged loader for ProfitDivideListActivity that maps PagedListLoader's hooks onto the screen's
 * states: a reset shows loading, the end of a load shows success, and empty data shows the error
 * view. Loading is allowed only while the activity's checkLogin returns true. Each received page
 * also refreshes the two totals at the top.
 */
package com.quarora.futurefinance.mycount;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.ProfitDivideListResponse;

final class ProfitDivideListCallback extends PagedListLoader<ProfitDivideListResponse> {
    final ProfitDivideListActivity activity;

    ProfitDivideListCallback(ProfitDivideListActivity profitDivideListActivity, Context context) {
        super(context);
        activity = profitDivideListActivity;
    }

    @Override
    public final void resetData() {
        activity.showLoading();
    }

    @Override
    protected final void onDataReceived(Object obj) {
        // The base class handles the page first. Then total_profit from the response goes to the
        // left count view and all_income goes to the right one.
        super.onDataReceived(obj);
        ProfitDivideListResponse profitDivideListResponse = (ProfitDivideListResponse) obj;
        activity.leftCountView.setText(profitDivideListResponse.getTotal_profit());
        activity.rightCountView.setText(profitDivideListResponse.getAll_income());
    }

    @Override
    public final void onLoadFinished() {
        activity.showSuccess();
    }

    @Override
    public final boolean isLoadable() {
        return activity.checkLogin();
    }

    @Override
    public final void onEmptyData() {
        activity.showError();
    }
}
