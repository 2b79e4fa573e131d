/*
 * On click, closes the authentication dialog if one exists and opens the real-name authentication
 * screen for a result with request code 15, then plays the forward transition. The activity's
 * result handling must use the same code.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class BankCardBindClickListener implements View.OnClickListener {
    final BankCardBindActivity activity;

    BankCardBindClickListener(BankCardBindActivity bankCardBindActivity) {
        this.activity = bankCardBindActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.authDialog != null) {
            activity.authDialog.dismiss();
        }
        Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
        activity.startActivityForResult(intent, 15);
        ActivityTransition.animateForward(activity);
    }
}
