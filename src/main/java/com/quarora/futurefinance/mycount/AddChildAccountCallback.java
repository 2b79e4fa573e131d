/*
 * Handles the server reply to adding a child account for AddChildAccountActivity. On success it
 * toasts the server message, records on the logged-in user that a child account now exists, and
 * closes the screen with its exit animation. On failure it only shows the request-failed toast.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;

/** 设置子账号 设置成功回调方法
 */
final class AddChildAccountCallback implements ResultCallback {
    final AddChildAccountActivity activity;

    AddChildAccountCallback(AddChildAccountActivity addChildAccountActivity) {
        activity = addChildAccountActivity;
    }

    @Override
    public final void onResult(Object obj, boolean success) {
        ResultRes res = (ResultRes) obj;
        if (success) {
            Toast.makeText(activity.appContext, res.getResult_msg(), Toast.LENGTH_SHORT).show();
            // Only when the activity was opened with accountType 2 is RESULT_OK returned to the
            // caller, with an empty Intent. Other account types finish without setting a result.
            if(activity.accountType == 2){
            	Intent intent = new Intent();
            	activity.setResult(Activity.RESULT_OK, intent);
            }
            MyApplication.getInstance().getLoginUser().setHave_child("1");
            activity.finish();
            ActivityTransition.finishWithAnimation(activity);
        } else {
            activity.showToast("请求失败");
        }
    }
}
