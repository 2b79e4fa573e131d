/*
 * Closes LoginActivity without setting a result. overridePendingTransition is called right after
 * finish, so the push-out animation applies to this exit.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

import com.quarora.fututefinance.R;

final class LoginCloseClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.activity_push_out);
    }
}
