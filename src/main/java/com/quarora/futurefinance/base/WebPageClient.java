/*
 * WebViewClient for WebViewActivity that keeps every link inside the same WebView; the page start
 * and finish callbacks only defer to WebViewClient.
 */
package com.quarora.futurefinance.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在当前WebView中打开链接的WebViewClient
 * */
final class WebPageClient extends WebViewClient {
    final WebViewActivity activity;

    WebPageClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    /***
     * 网页加载结束
     * */
    public final void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
    }

    /***
     * 网页开始加载
     * */
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        super.onPageStarted(paramWebView, paramString, paramBitmap);
    }

    public final boolean shouldOverrideUrlLoading(WebView paramWebView,
                                                  String paramString) {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // letting the system pick another app for the link.
        paramWebView.loadUrl(paramString);
        return true;
    }
}
