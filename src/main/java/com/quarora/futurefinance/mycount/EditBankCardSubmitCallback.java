/*
 * Applies the reply to a bank-card submit on EditBindBankCardActivity. A success logs the
 * response, shows its result_msg, returns RESULT_OK and finishes; a failure only shows a fixed
 * toast and keeps the screen open.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.Logger;

final class EditBankCardSubmitCallback implements ResultCallback {
    final EditBindBankCardActivity activity;

    EditBankCardSubmitCallback(EditBindBankCardActivity activity) { this.activity = activity; }

    @Override
    public final void onResult(Object result, boolean success) {
        final ResultRes res = (ResultRes) result;
        if (success) {
            Logger.debug("editBankCardCallBack", res.toString());
            activity.showToast(res.getResult_msg());
            // setResult has to come before finish for the caller to see RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast("请求失败");
        }
    }
}
