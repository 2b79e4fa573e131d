package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class ForgetPasswordResetCallback implements ResultCallback {
    final ForgetPasswordActivity activity;

    ForgetPasswordResetCallback(ForgetPasswordActivity activity) { this.activity = activity; }

    @Override
    public final void onResult(Object result, boolean success) {
        ResultRes res = (ResultRes) result;
        if (success) {
            if (res != null) {
                activity.showToast(res.getResult_msg());
            }
            // The screen closes on any successful response, even one with no body. Only a failed
            // request keeps it open.
            activity.finish();
            ActivityTransition.animateForward(activity);
        } else {
            activity.showToast("请求失败");
        }
    }
}
