/*
 * Completes a login for LoginActivity. On success it stores the returned user in MyApplication and
 * saves the trimmed phone input under "userLoginPhone". It then returns RESULT_OK, raises three
 * static AppConstants flags and exits with the push-out animation. On failure it only shows the
 * 请求失败 toast and stays open.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.mycount.bean.UserInfo;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.PreferenceStore;

final class LoginResultCallback implements ResultCallback {

    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean isSuccess) {
        UserInfo userI = (UserInfo) result;
        if (isSuccess) {
            // A success without user_info still returns RESULT_OK and sets the flags; only the
            // user and phone saving are skipped.
            if (userI != null && userI.getUser_info() != null) {
                MyApplication myApplication = MyApplication.getInstance();
                User user = userI.getUser_info();
                myApplication.setUser(user);
                PreferenceStore.putString(activity.appContext,
                        "userLoginPhone", activity.phoneInput
                                .getText().toString().trim());
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            // These static flags are set after finish() and stay set until other code clears them.
            AppConstants.refreshAfterLogin = true;
            AppConstants.reloadAfterLogin = true;
            AppConstants.updateAfterLogin = true;
            activity.overridePendingTransition(0, R.anim.activity_push_out);
        } else {
            activity.showToast("请求失败");
        }
    }
}
