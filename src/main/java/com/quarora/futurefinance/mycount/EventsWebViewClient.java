/*
 * WebViewClient for EventsWebViewActivity that keeps every link inside the same WebView; its page
 * start and finish hooks only defer to the default behavior.
 */
package com.quarora.futurefinance.mycount;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class EventsWebViewClient extends WebViewClient {
    final EventsWebViewActivity activity;

    EventsWebViewClient(EventsWebViewActivity activity) { this.activity = activity; }

    @Override
    public final void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) { super.onPageStarted(view, url, favicon); }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that the app has handled the link, and the loadUrl call
        // then opens it in this same view.
        view.loadUrl(url);
        return true;
    }
}
