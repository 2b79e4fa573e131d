/*
 * Handles the reply to setting or changing the withdrawal password in PayPasswordActivity. On
 * success it toasts which action happened, stores the new password on the logged-in user, returns
 * RESULT_OK and closes the screen. On failure it only toasts an error.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 提现密码 设置或修改密码回调方法
 *
 */
final class PayPasswordSetCallback implements ResultCallback {
    final PayPasswordActivity activity;

    PayPasswordSetCallback(PayPasswordActivity payPasswordActivity) {
        activity = payPasswordActivity;
    }

    @Override
    public final void onResult(Object data, boolean success) {
        if (success) {
            // noOldPassword on the activity selects the "set" message; otherwise the "changed"
            // message is shown.
            if (activity.noOldPassword) {
                activity.showToast("提现密码设置成功");
            } else {
                activity.showToast("提现密码修改成功");
            }
            // The stored value is the trimmed text of the new-password field as it reads when the
            // reply arrives.
            MyApplication.getInstance().getLoginUser().setPay_password(activity.newPasswordInput.getText().toString().trim());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            ActivityTransition.finishWithAnimation(activity);
        } else {
            activity.showToast("请求失败");
        }
    }
}
