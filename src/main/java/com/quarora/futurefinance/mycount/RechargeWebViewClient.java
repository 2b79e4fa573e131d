/*
 * WebViewClient for the recharge page that keeps each link the page follows inside the activity's
 * WebView. The page start and finish hooks only call the base implementation.
 */
package com.quarora.futurefinance.mycount;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RechargeWebViewClient extends WebViewClient {
    final RechargeWebViewActivity activity;

    RechargeWebViewClient(RechargeWebViewActivity rechargeWebViewActivity) {
        activity = rechargeWebViewActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL into the same WebView and returning true keeps the link from being
        // handed to another app. It also adds the page to the history that the back button checks
        // with canGoBack.
        webView.loadUrl(url);
        return true;
    }
}
