/*
 * Handles the reply to requesting an SMS code on RegisterActivity. When the request succeeds with
 * a result other than "1", the server message is toasted and the countdown keeps running. A result
 * of "1", a null body or a failed request stop the countdown and restore the button's original
 * send-code label.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

/** 注册 界面上“获取验证码”点击事件回调方法
 */
final class RegisterSmsCallback implements ResultCallback {
    final RegisterActivity activity;

    RegisterSmsCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public final void onResult(Object obj, boolean success) {
        ResultRes res = (ResultRes) obj;
        if (success) {
            if (res != null) {
                // With a result of "1", the server message is still shown, but the button is reset
                // as in the failure branches so a code can be requested again.
                if ("1".equals(res.getResult())) {
                    // Calling onFinish directly makes the button clickable again, and cancel stops
                    // further ticks. The label that onFinish set is then overwritten with the
                    // original send-code text.
                    activity.countdownTimer.onFinish();
                    activity.countdownTimer.cancel();
                    activity.sendCodeButton.setText("发送验证码");
                    activity.showToast(res.getResult_msg());
                } else {
                    activity.showToast(res.getResult_msg());
                }
            } else {
                activity.countdownTimer.onFinish();
                activity.countdownTimer.cancel();
                activity.sendCodeButton.setText("发送验证码");
                activity.showToast("获取失败");
            }
        } else {
            activity.countdownTimer.onFinish();
            activity.countdownTimer.cancel();
            activity.sendCodeButton.setText("发送验证码");
            activity.showToast("获取失败");
        }
    }
}
