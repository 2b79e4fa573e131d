/*
 * Paged loader for the buyer list that also fills the two counters on the screen. Each response
 * goes through the base class's handling, then total_referral and traded_referral are written with
 * the suffix "人" (people). Reset, finish and empty data map to the loading, success and error
 * views, and pages load only while checkLogin returns true.
 */
package com.quarora.futurefinance.mycount;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.BuyPeopleListResponse;

final class BuyPeopleListRequestCallback extends PagedListLoader<BuyPeopleListResponse> {
    final BuyPeopleManageListActivity activity;

    BuyPeopleListRequestCallback(BuyPeopleManageListActivity buyPeopleManageListActivity, Context context) {
        super(context);
        this.activity = buyPeopleManageListActivity;
    }

    @Override
    public void resetData() {
        activity.showLoading();
    }

    @Override
    protected void onDataReceived(Object obj) {
        // Calls super first so the base class handles the page before the counters are read from
        // the same response.
        super.onDataReceived(obj);
        BuyPeopleListResponse res = (BuyPeopleListResponse) obj;
        activity.leftCountView.setText(res.getTotal_referral() + "人");
        activity.rightCountView.setText(res.getTraded_referral() + "人");
    }

    @Override
    public void onLoadFinished() {
        activity.showSuccess();
    }

    @Override
    public boolean isLoadable() {
        return activity.checkLogin();
    }

    @Override
    public void onEmptyData() {
        activity.showError();
    }
}
