/*
 * Handles the password-change response. On success it toasts the server message when a response
 * body exists, then closes ModifyPasswordActivity with the shared transition. On failure it toasts
 * 请求失败 and keeps the screen open.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class ModifyPasswordResultCallback implements ResultCallback {
    final ModifyPasswordActivity activity;

    ModifyPasswordResultCallback(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean isSuccess) {
        ResultRes res = (ResultRes) result;
        if (isSuccess) {
            if (res != null) {
                activity.showToast(res.getResult_msg());
            }
            activity.finish();
            ActivityTransition.applyTransition(activity);
        } else {
            activity.showToast("请求失败");
        }
    }
}
