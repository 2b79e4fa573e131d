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
            // The screen closes on a result of "0", or on a response with no body. Any other
            // result, such as a wrong code, keeps it open with the server's message.
            if (res == null || "0".equals(res.getResult())) {
                activity.finish();
                ActivityTransition.animateForward(activity);
            }
        } else {
            activity.showToast("请求失败");
        }
    }
}
