/*
 * On success, shows the server's message and closes the withdrawal screen whatever result code the
 * body holds. On failure it shows "请求失败" (request failed) and the screen stays open.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

final class TakeCashSubmitCallback implements ResultCallback {
    final TakeCashActivity activity;

    TakeCashSubmitCallback(TakeCashActivity takeCashActivity) {
        this.activity = takeCashActivity;
    }

    @Override
    public void onResult(Object obj, boolean isSuccess) {
        ResultRes res = (ResultRes) obj;
        if (isSuccess) {
            activity.showToast(res.getResult_msg());
            activity.finish();
        } else {
            activity.showToast("请求失败");
        }
    }
}
