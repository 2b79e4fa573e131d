/*
 * Back-button handler for WebViewActivity: steps back through the WebView's history while there is
 * any, otherwise finishes the activity.
 */
package com.quarora.futurefinance.base;

import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 网页返回的单击事件监听：能后退则后退，否则关闭页面
 * */
final class WebBackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebBackClickListener(WebViewActivity activity1) {
        this.activity = activity1;
    }

    public final void onClick(View view) {
    	if (this.activity.webView.canGoBack()) {
    		this.activity.webView.goBack();
        } else {
        	this.activity.finish();
            // Runs only on the finish path, not when going back within the page.
            ActivityTransition.applyExitTransition(this.activity);
        }
    }
}
