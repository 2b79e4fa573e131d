/*
 * Handles the stop-loss and take-profit settings reply for StopProfitLossActivity. The loading
 * state ends in every case before the outcome is checked. A success then updates the views from
 * the StopPointResponse, and a failure toasts an error.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.StopPointResponse;

final class StopProfitLossCallback implements ResultCallback {
    final StopProfitLossActivity activity;

    StopProfitLossCallback(StopProfitLossActivity stopProfitLossActivity) {
        activity = stopProfitLossActivity;
    }

    @Override
    public final void onResult(Object obj, boolean success) {
        StopPointResponse stopPointResponse = (StopPointResponse) obj;
        activity.showSuccess();
        if (success) {
            activity.updateStopPointView(stopPointResponse);
        } else {
            activity.showToast("请求失败");
        }
    }
}
