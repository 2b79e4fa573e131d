/*
 * Back button of the recharge page in RechargeWebViewActivity. Pages the user reached inside the
 * WebView are unwound one per click before the activity itself is finished with its exit
 * animation.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 充值  返回监听 
 */
final class RechargeBackListener implements View.OnClickListener {
    final RechargeWebViewActivity activity;

    RechargeBackListener(RechargeWebViewActivity rechargeWebViewActivity) {
        activity = rechargeWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
    	//WebView 能后退则后退，否则关闭页面
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
            ActivityTransition.finishWithAnimation(activity);
        }
    }
}
