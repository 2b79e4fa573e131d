/*
 * Inflates a page holding a WebView with JavaScript enabled, sends its navigation through
 * MoreWebViewClient, and loads the address passed in the fragment's "url" argument.
 */
package com.quarora.futurefinance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quarora.fututefinance.R;

/**
 * 更多: 在 WebView 中打开参数 "url" 的页面, 链接都在本页打开 (MoreWebViewClient)
 */
public class MoreFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.more_fragment, container, false);
		WebView webView = (WebView) view.findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MoreWebViewClient(this));
		// Without an arguments bundle nothing is loaded and the WebView stays blank.
		if (getArguments() != null) {
			webView.loadUrl(getArguments().getString("url"));
		}
		return view;
	}
}
