/*
 * Mirrors page-load progress onto the ProgressWebView's progress bar. At 100 the bar is hidden;
 * below 100 it is shown and set to the value. WebChromeClient then also receives the event.
 */
package com.quarora.futurefinance.views.self;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
	final ProgressWebView webView;
	public ProgressChromeClient(ProgressWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			if (webView.progressBar.getVisibility() == View.GONE)
				webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

}
