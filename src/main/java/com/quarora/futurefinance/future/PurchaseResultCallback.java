/*
 * Handles the reply to a purchase made from FuturesFragment. Success shows a toast and opens the
 * holding list after a delay; code 100051 opens the recharge dialog; a server message is toasted;
 * anything else gets a generic failure toast.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.bean.Result;

final class PurchaseResultCallback implements FragmentResultCallback {
    final FuturesFragment fragment;

    PurchaseResultCallback(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object content, boolean success, int code) {
        Result result = (Result) content;
        if (success && "0".equals(result.getResult())) {
            Toast.makeText(fragment.activity, "恭喜，购买成功！", Toast.LENGTH_SHORT).show();
            // The holding list opens 350 ms later, a shorter delay than the 1000 ms used by the
            // gold callbacks.
            new Handler().postDelayed(new OpenHoldingListRunnable(this), 350);
        } else if (100051 == code) {
            fragment.showRechargeDialog();
        } else if (result != null) {
            // A server message here only shows a toast and does not navigate anywhere.
            Toast.makeText(fragment.activity, result.getResult_msg(), Toast.LENGTH_LONG).show();
        } else {
            fragment.showToast("请求失败，请稍后再试", 0);
        }
    }
}
