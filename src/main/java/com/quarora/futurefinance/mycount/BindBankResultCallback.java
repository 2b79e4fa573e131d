/*
 * On a successful bind response, switches the screen to its success state and passes any returned
 * data to showBankList. On failure nothing happens here, and the screen keeps whatever state it
 * had. obj is cast before isSuccess is checked.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.BindBankBeanResponse;

final class BindBankResultCallback implements ResultCallback {
    final BankCardBindActivity activity;

    BindBankResultCallback(BankCardBindActivity bankCardBindActivity) {
        this.activity = bankCardBindActivity;
    }

    @Override
    public void onResult(Object obj, boolean isSuccess) {
        BindBankBeanResponse res = (BindBankBeanResponse) obj;
        if (isSuccess) {
            activity.showSuccess();
            if (res.getData() != null) {
                activity.showBankList(res.getData());
            }
        }
    }
}
