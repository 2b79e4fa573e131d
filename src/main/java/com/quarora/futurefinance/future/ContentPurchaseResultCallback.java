/*
 * Handles the reply to a purchase made from GoldContentFragment, checking its outcomes in order.
 * Success shows a toast and switches pages after a delay; code 100051 opens the recharge dialog; a
 * server message is shown on its own; anything else gets a generic failure toast.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.bean.Result;

final class ContentPurchaseResultCallback implements FragmentResultCallback {
    final GoldContentFragment fragment;

    ContentPurchaseResultCallback(GoldContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object content, boolean success, int code) {
        Result result = (Result) content;
        // Success needs both the success flag and a result field equal to "0"; every other
        // combination falls through to the checks below.
        if (success && "0".equals(result.getResult())) {
            Toast.makeText(fragment.activity, "恭喜，购买成功！", Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            // ContentSwitchRunnable runs 1000 ms later on the looper of the calling thread.
            handler.postDelayed(new ContentSwitchRunnable(this), 1000);
        } else if (100051 == code) {
            fragment.showRechargeDialog();
        } else if (result != null) {
            Toast.makeText(fragment.activity, result.getResult_msg(), Toast.LENGTH_LONG).show();
            // A server message also moves the pager to page 1, but without the order refresh.
            fragment.pager.setCurrentItem(1);
        } else {
            fragment.showToast("请求失败，请稍后再试", 0);
        }
    }
}
