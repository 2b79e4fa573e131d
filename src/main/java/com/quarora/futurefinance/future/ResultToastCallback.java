/*
 * Handles a request reply for OutterOrderAdapter. On success it toasts the server's message and,
 * one second later, posts DelayedHoldingRefresh to reset the fragment and refresh the holdings. On
 * failure it toasts a fixed message. In either case the partial-close popup is closed if it is
 * showing.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

/**
 * 请求反馈通知
 */
final class ResultToastCallback implements FragmentResultCallback {
    final OutterOrderAdapter owner;

    ResultToastCallback(OutterOrderAdapter outterorderadapter) {
        owner = outterorderadapter;
    }

    @Override
    public final void onResult(Object obj, boolean flag, int i) {
        ResultRes resultres = (ResultRes) obj;
        if (flag) {
            Toast.makeText(owner.context, resultres.getResult_msg(), Toast.LENGTH_SHORT).show();

            // 延迟1秒后刷新当前持仓列表
            new Handler().postDelayed(new DelayedHoldingRefresh(this), 1000L);
        } else {
            Toast.makeText(owner.context, "\u8BF7\u6C42\u5931\u8D25", Toast.LENGTH_SHORT).show();
        }
        if (owner.closePartPopup != null && owner.closePartPopup.isShowing())
            owner.closePartPopup.dismiss();
    }
}
