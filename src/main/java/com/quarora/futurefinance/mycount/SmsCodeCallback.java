/*
 * Handles the reply to an SMS code request. Result "0" shows a toast confirming the code was sent.
 * A refused request shows the server's message, and a failed call shows "验证码获取失败" (code request
 * failed). Both of those also call reset on the send-code button, which the confirmed case leaves
 * alone.
 */
package com.quarora.futurefinance.mycount;

import android.widget.Toast;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

final class SmsCodeCallback implements ResultCallback {
    final ChangeBindPhoneActivity activity;

    SmsCodeCallback(ChangeBindPhoneActivity changeBindPhoneActivity) {
        this.activity = changeBindPhoneActivity;
    }

    @Override
    public void onResult(Object obj, boolean isSuccess) {
        ResultRes res = (ResultRes) obj;
        if (isSuccess) {
            if ("0".equals(res.getResult())) {
                activity.showToastAlways("验证码已经发送成功，请注意查收");
            } else {
                Toast.makeText(activity.appContext, res.getResult_msg(), Toast.LENGTH_SHORT).show();
                activity.sendCodeButton.reset();
            }
        } else {
            activity.showToast("验证码获取失败");
            activity.sendCodeButton.reset();
        }
    }
}
