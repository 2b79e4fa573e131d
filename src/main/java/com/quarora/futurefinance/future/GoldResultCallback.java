/*
 * Handles a purchase reply for GoldFragment and reaches the host through the static
 * GoldFragment.goldActivity. Success shows a toast and, 1000 ms later, opens the order tab and
 * reloads the orders. Code 100051 opens the recharge dialog, a server message is shown as a long
 * toast, and anything else gets a generic failure notice.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.bean.Result;

final class GoldResultCallback implements FragmentResultCallback {
    final GoldFragment fragment;

    GoldResultCallback(GoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object content, boolean success, int code) {
        Result result = (Result) content;
        // Both the success flag and a result of "0" are needed; otherwise the checks below decide.
        if (success && "0".equals(result.getResult())) {
            Toast.makeText(fragment.activity, "恭喜，购买成功！", Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new GoldRefreshRunnable(this), 1000);
        } else if (100051 == code) {
            GoldFragment.showRechargeDialog(fragment);
        } else if (result != null) {
            Toast.makeText(fragment.activity, result.getResult_msg(), Toast.LENGTH_LONG).show();
            // On a server message the order tab opens with no reload. The static goldActivity must be
            // set by then.
            GoldFragment.goldActivity.showOrderTab();
        } else {
            GoldFragment.notifyMessage(fragment, "请求失败，请稍后再试");
        }
    }
}
