/*
 * Handles the reply to the register button on RegisterActivity. On success, the returned User,
 * when present, becomes the app's logged-in user and the entered phone number is saved under
 * "userLoginPhone". A success message is then shown, RESULT_OK is set and the screen closes. On
 * failure only an error toast appears.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.PreferenceStore;

/** 注册 界面上注册按钮回调方法
 */
final class RegisterCallback implements ResultCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object user, boolean success) {
        User mSqUser = (User) user;
        if (success) {
            // A successful reply without a User still counts as registered, but nothing is logged
            // in or stored.
            if (mSqUser != null) {
            	MyApplication.getInstance().setUser(mSqUser);
            	PreferenceStore.putString(activity.appContext,"userLoginPhone",activity.phoneInput.getText().toString().trim());
            }
            activity.showToastAlways("恭喜注册成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            ActivityTransition.finishWithAnimation(activity);
        } else {
            activity.showToast("请求失败");
        }
    }
    
}
