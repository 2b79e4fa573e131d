/*
 * Handles the recharge-token reply for RechargeWebViewActivity. On success it shows the content
 * state and loads the gateway URL from the response into the WebView. On failure it toasts an
 * error and shows the error state.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.RechargeTokenResponse;

/** 充值：通过获取的token 回调方法
 */
final class RechargeTokenCallback implements ResultCallback {
    final RechargeWebViewActivity activity;

    RechargeTokenCallback(RechargeWebViewActivity rechargeWebViewActivity) {
        activity = rechargeWebViewActivity;
    }

    @Override
    public final void onResult(Object obj, boolean success) {
        RechargeTokenResponse rechargeTokenResponse = (RechargeTokenResponse) obj;
        if (success) {
            // A successful reply with a null response changes nothing, so the screen keeps
            // whatever state it already had.
            if (rechargeTokenResponse != null) {
                activity.showSuccess();
                activity.webView.loadUrl(rechargeTokenResponse.getGate_way());
            }
        } else {
            activity.showToast("请求失败");
            activity.showError();
        }
    }
}
