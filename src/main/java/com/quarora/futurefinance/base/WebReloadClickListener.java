/*
 * Click listener that reloads the current page in its WebViewActivity's WebView.
 */
package com.quarora.futurefinance.base;

import android.view.View;

/**
 * 网页重新加载的单击事件监听
 * */
final class WebReloadClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebReloadClickListener(WebViewActivity activity1) {
        this.activity = activity1;
    }

    public final void onClick(View view) {
    	this.activity.webView.reload();
    }
}
