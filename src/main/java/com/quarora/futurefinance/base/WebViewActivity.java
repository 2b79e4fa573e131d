/*
 * Shows a web page inside the base screen. setContentLayout inflates the layout, and initViews
 * configures the ProgressWebView. loadData reads the "tiltle" and "url" extras, sets the title,
 * adds a refresh action and loads the page. Zoom is allowed but the on-screen zoom buttons are
 * hidden, through a settings call on API 11 and up or through reflection below it. The back key
 * steps through the page history before it leaves the screen.
 */
package com.quarora.futurefinance.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import java.lang.reflect.Method;

import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.ProgressWebView;
import com.quarora.fututefinance.R;

/**
 * <p>
 * 文件名称：WebViewActivity.java
 * </p>
 */
public class WebViewActivity extends BaseActivity {

	ProgressWebView webView;

	@Override
	protected final void onViewClicked(View v) {}

	@Override
	protected final void initViews() {
		webView = (ProgressWebView) findViewById(R.id.webView1);
		// These three interface names are removed before JavaScript is switched on and before any
		// page is loaded.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");

		// 允许JS执行
		WebSettings settings = webView.getSettings();
		// Passwords and form data typed into pages are not saved.
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		// A wide viewport together with overview mode makes the page open fitted to the screen
		// width.
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);

		webView.getSettings().setBuiltInZoomControls(true);

		webView.setWebViewClient(new WebPageClient(this));
		// setDisplayZoomControls exists only from API 11, so older devices reach the buttons
		// through reflection.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			settings.setDisplayZoomControls(false);
		} else {
			zoomControlGone(webView);
		}

	}

	// SDK 小于11的屏幕放大缩小的菜单控制
	private ZoomButtonsController zoom_controll;

	private void zoomControlGone(ProgressWebView view) {
		try {
			// getZoomButtonsController is looked up by reflection; any failure is only printed,
			// and the zoom buttons stay as they were.
			Class webview = Class.forName("android.webkit.WebView");
			Method method = webview.getMethod("getZoomButtonsController");
			zoom_controll = (ZoomButtonsController) method.invoke(view, new Object[] {});
			zoom_controll.getZoomControls().setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.more_fragment);

	}

	@Override
	protected final void loadData() {
		Intent intent = getIntent();
		title = intent.getStringExtra("tiltle");
		url = intent.getStringExtra("url");

		// A missing or empty title leaves the current title text as it is.
		if (!TextUtils.isEmpty(title)) {
			setTitleText(title);
		}
		// 0 is View.VISIBLE; the call returns the right-side TextView, which becomes a refresh
		// button.
		TextView tv = titleView.setRightTextVisibility(0);
		tv.setText("刷新");
		tv.setOnClickListener(new WebReloadClickListener(this));
		// This runs after BaseActivity.onCreate set FinishClickListener on the same button, so
		// WebBackClickListener replaces it.
		titleView.getLeftButton().setOnClickListener(new WebBackClickListener(this));
		Logger.info("web", "url " + url);
		webView.loadUrl(url);

	}

	private final int progressMax = 50;
	private String title = null;
	private String url;

	@Override
	protected final void initListeners() {

	}

	@Override
	protected final void onLoginSuccess() {

	}

	CookieManager cookieManager = null;

	@Override
	protected final void onReset() {
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private int pageIndex = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the page history; default key handling runs only once there is no
		// earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
