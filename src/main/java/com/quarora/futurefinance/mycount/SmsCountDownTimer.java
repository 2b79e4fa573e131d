/*
 * Sixty-second countdown in one-second steps that keeps ForgetPasswordActivity's send-code button
 * disabled and labelled with the seconds left, then re-enables it with a resend label.
 */
package com.quarora.futurefinance.mycount;

import android.os.CountDownTimer;

final class SmsCountDownTimer extends CountDownTimer {
    final ForgetPasswordActivity activity;

    public SmsCountDownTimer(ForgetPasswordActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.sendVerificationButton.setText("重发验证码");
        activity.sendVerificationButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.sendVerificationButton.setClickable(false);
        // Integer division floors the value, so 59400 ms left shows as 59.
        activity.sendVerificationButton.setText(millisUntilFinished / 1000 + "秒后重发");
    }
}
