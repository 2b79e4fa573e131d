/*
 * Handles the reply to a request for a password-reset SMS code on ForgetPasswordActivity. A result
 * of "1", a missing body or a failed request each stop the resend countdown, restore the send
 * button's label and show a toast. Any other result only shows the server's message and leaves the
 * countdown running.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

final class ForgetPasswordSmsCallback implements ResultCallback {
    final ForgetPasswordActivity activity;

    ForgetPasswordSmsCallback(ForgetPasswordActivity activity) { this.activity = activity; }

    @Override
    public final void onResult(Object result, boolean success) {
        ResultRes res = (ResultRes) result;
        if (success) {
            if (res != null) {
                if ("1".equals(res.getResult())) {
                    // onFinish runs the end-of-countdown step at once and cancel stops later
                    // ticks; the setText that follows replaces any label onFinish put on the
                    // button.
                    activity.countDownThread.onFinish();
                    activity.countDownThread.cancel();
                    activity.sendVerificationButton.setText("发送验证码");
                    activity.showToast(res.getResult_msg());
                } else {
                    activity.showToast(res.getResult_msg());
                }
            } else {
                activity.countDownThread.onFinish();
                activity.countDownThread.cancel();
                activity.sendVerificationButton.setText("发送验证码");
                activity.showToast("获取失败");
            }
        } else {
            activity.countDownThread.onFinish();
            activity.countDownThread.cancel();
            activity.sendVerificationButton.setText("发送验证码");
            activity.showToast("获取失败");
        }
    }
}
