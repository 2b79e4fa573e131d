/*
 * Handles the phone verification reply. A success with result "0" marks the logged-in user's phone
 * as verified and stores the trimmed number from the field. It then closes the screen with result
 * -1, which is Activity.RESULT_OK. Every other outcome only shows a toast.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class ChangeBindPhoneCallback implements ResultCallback {
    final ChangeBindPhoneActivity activity;

    ChangeBindPhoneCallback(ChangeBindPhoneActivity changeBindPhoneActivity) {
        this.activity = changeBindPhoneActivity;
    }

    @Override
    public void onResult(Object obj, boolean isSuccess) {

        ResultRes res = (ResultRes) obj;
        if (isSuccess && res != null) {
            if ("0".equals(res.getResult())) {
                activity.showToastAlways("恭喜，手机验证成功！");
                // With no logged-in user, the user fields are skipped but the screen still closes
                // with RESULT_OK.
                if (MyApplication.getInstance().getLoginUser() != null) {
                    MyApplication.getInstance().getLoginUser().setUser_phone_yn("1");
                    MyApplication.getInstance().getLoginUser().setUser_tel(activity.phoneEditText.getText().toString().trim());
                }

                activity.setResult(-1);
                ActivityTransition.animateBack(activity);
                activity.finish();
            } else {
                activity.showToastAlways(res.getResult_msg());
            }
        } else if (res != null) {
            activity.showToastAlways(res.getResult_msg());
        } else {
            activity.showToastAlways("手机验证失败！");
        }
    }
}
