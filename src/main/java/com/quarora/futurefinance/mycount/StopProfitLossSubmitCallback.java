/*
 * On success, shows the server's message as a short toast and closes the stop-profit/loss screen,
 * whatever result code the body carries. On failure it shows "请求失败" (request failed) and the
 * screen stays open.
 */
package com.quarora.futurefinance.mycount;

import android.widget.Toast;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

final class StopProfitLossSubmitCallback implements ResultCallback {
    final AddStopProfitLossActivity activity;

    StopProfitLossSubmitCallback(AddStopProfitLossActivity addStopProfitLossActivity) {
        this.activity = addStopProfitLossActivity;
    }

    @Override
    public void onResult(Object obj, boolean isSuccess) {
        ResultRes res = (ResultRes) obj;
        if (isSuccess) {
            Toast.makeText(activity.appContext, res.getResult_msg(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            activity.showToast("请求失败");
        }
    }
}
