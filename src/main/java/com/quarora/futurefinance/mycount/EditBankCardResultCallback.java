/*
 * Handles the reply to a bank-card edit on EditBindBankCardActivity. On success it shows the
 * server's message, sets RESULT_OK and closes the screen; on failure it shows a fixed toast and
 * leaves the screen open.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.Logger;

final class EditBankCardResultCallback implements ResultCallback {
    final EditBindBankCardActivity activity;

    EditBankCardResultCallback(EditBindBankCardActivity activity) { this.activity = activity; }

    @Override
    public final void onResult(Object result, boolean success) {
        final ResultRes res = (ResultRes) result;
        if (success) {
            Logger.debug("editBankCardCallBack", res.toString());
            activity.showToast(res.getResult_msg());
            // RESULT_OK is set before finish so that the calling screen receives it in
            // onActivityResult.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast("请求失败");
        }
    }
}
