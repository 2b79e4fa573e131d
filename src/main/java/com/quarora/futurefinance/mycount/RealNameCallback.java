/*
 * Handles the real-name verification reply for RealNameAuthenticationActivity. Success needs both
 * the success flag and a result code of "0". Then the server message is toasted, RESULT_OK is
 * returned, the screen closes, and the logged-in user gets the trimmed name and user_sm_yn set to
 * "1". Any other case only toasts an error.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;

/** 实名制认证
 */
final class RealNameCallback implements ResultCallback {
    final RealNameAuthenticationActivity activity;

    RealNameCallback(RealNameAuthenticationActivity realNameAuthenticationActivity) {
        activity = realNameAuthenticationActivity;
    }

    @Override
    public final void onResult(Object obj, boolean success) {
        ResultRes res = (ResultRes) obj;
        if (success && "0".equals(res.getResult())) {
            activity.showToast(res.getResult_msg());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            ActivityTransition.finishWithAnimation(activity);
            // These updates run after finish(), which only schedules the close, so nameInput can
            // still be read here.
            MyApplication.getInstance().getLoginUser().setReal_name(activity.nameInput.getText().toString().trim());
            MyApplication.getInstance().getLoginUser().setUser_sm_yn("1");
        } else {
            activity.showToast("请求失败");
        }
    }
}
