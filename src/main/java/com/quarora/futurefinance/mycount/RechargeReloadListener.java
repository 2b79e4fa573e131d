/*
 * Refresh button for RechargeWebViewActivity. It reloads whatever page the WebView currently
 * shows, which may be a page reached after the first gateway URL.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

/**
 * 充值 刷新监听
 */
final class RechargeReloadListener implements View.OnClickListener {
    final RechargeWebViewActivity activity;

    RechargeReloadListener(RechargeWebViewActivity rechargWebViewActivity) {
        activity = rechargWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.webView.reload();
    }
}
