/*
 * Connects the paged holding-list loader to HoldingListActivity. Loader hooks map onto the
 * screen's loading, error and success states, and loading is allowed only when checkLogin passes.
 * Each data arrival restarts the socket and keeps the list checksum.
 */
package com.quarora.futurefinance.mycount;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.HoldingListRes;
import com.quarora.futurefinance.utils.common.Logger;

final class HoldingListRequestCallback extends PagedListLoader<HoldingListRes> {
    final HoldingListActivity activity;

    HoldingListRequestCallback(HoldingListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void resetData() {
        activity.showLoading();
    }

    @Override
    public final void onEmptyData() {
        activity.showError();
    }

    @Override
    public final void onDataReceived(Object result) {
        Logger.debug(activity.tag4, "Object " + result);
        // The socket is reset and then started on every data arrival, before the result's type is
        // checked.
        activity.resetSocket();
        activity.startSocket();
        // A null or non-HoldingListRes result leaves the previous checksum in place;
        // HoldingOrderAdapter later passes this checksum on to HoldingOrderActivity.
        if (result instanceof HoldingListRes) {
            HoldingListRes res = (HoldingListRes) result;
            activity.checksum = res.getChecksum();
            Logger.debug(activity.tag4, "checksum " + activity.checksum);
        }
    }

    @Override
    public final void onListUpdated() {
        Logger.debug(activity.tag4, "hasData");
    }

    @Override
    public final void onLoadFinished() { activity.showSuccess(); }

    @Override
    public final boolean isLoadable() { return activity.checkLogin(); }
}
