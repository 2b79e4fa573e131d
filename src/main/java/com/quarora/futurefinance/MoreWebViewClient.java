/*
 * Keeps all link navigation inside the same WebView: every requested URL is loaded into it. The
 * page start and finish callbacks only call super.
 */
package com.quarora.futurefinance;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * MoreFragment 使用的 WebViewClient
 */
final class MoreWebViewClient extends WebViewClient {

    /** 所属 Fragment */
    final MoreFragment fragment;

    /**
     * 构造方法
     * 
     * @param fragment MoreFragment
     */
    MoreWebViewClient(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 当有新连接时，使用当前的 webView 打开
        view.loadUrl(url);
        // Returning true tells WebView the app handled the URL itself.
        return true;
    }
    
}
