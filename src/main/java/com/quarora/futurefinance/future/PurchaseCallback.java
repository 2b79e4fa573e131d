/*
 * Handles a purchase result for FuturesFinanceContentFragment, choosing among four branches in
 * order: success, recharge, server message, or a generic failure message.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.bean.Result;

final class PurchaseCallback implements FragmentResultCallback {
    final FuturesFinanceContentFragment fragment;

    PurchaseCallback(FuturesFinanceContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object data, boolean success, int errorCode) {
        Result result = (Result) data;
        // Success needs both the success flag and a result field equal to "0". Otherwise errorCode
        // 100051 opens the recharge dialog, and a non-null result shows its own message.
        if (success && "0".equals(result.getResult())) {
            Toast.makeText(fragment.activity, "恭喜，购买成功！", Toast.LENGTH_SHORT).show();
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one. SwitchTabRunnable then runs 350 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new SwitchTabRunnable(this), 350);
        } else if (100051 == errorCode) {
            fragment.showRechargeDialog();
        } else if (result != null) {
            Toast.makeText(fragment.activity, result.getResult_msg(), Toast.LENGTH_LONG).show();
        } else {
            fragment.showShortMessage("请求失败，请稍后再试");
        }
    }
}
