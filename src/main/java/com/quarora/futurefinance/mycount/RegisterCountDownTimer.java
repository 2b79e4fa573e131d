/*
 * Sixty-second resend countdown for the send-code button on RegisterActivity. Each one-second tick
 * shows the remaining seconds and keeps the button unclickable; finishing restores a resend label
 * and clickability.
 */
package com.quarora.futurefinance.mycount;

import android.os.CountDownTimer;

final class RegisterCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    public RegisterCountDownTimer(RegisterActivity registerActivity) {
        super(60000, 1000);
        activity = registerActivity;
    }

	@Override
    public final void onFinish() {
        activity.sendCodeButton.setText("重发验证码");
        activity.sendCodeButton.setClickable(true);
    }

	@Override
    public final void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setClickable(false);
        // Integer division floors the remaining time; for example, 59400 ms shows as 59秒后重发.
        activity.sendCodeButton.setText(new StringBuilder(String.valueOf(millisUntilFinished / 1000)).append("秒后重发").toString());
    }
}
