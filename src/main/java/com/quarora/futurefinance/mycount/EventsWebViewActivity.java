/*
 * Shows an events page in a ProgressWebView with script enabled and password and form saving off.
 * Loading starts with an encrypted token request whose response goes to EventsTokenCallback, and
 * the title bar's "刷新" button and a tap on the title send the same request again. Back first steps
 * through the page history, and leaving the screen clears every cookie.
 */
package com.quarora.futurefinance.mycount;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.mycount.bean.EventsTokenResponse;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.ProgressWebView;
import com.quarora.fututefinance.R;

public class EventsWebViewActivity extends BaseActivity {
	private String title = null;
	ProgressWebView webView;
	CookieManager cookieManager = null;
	// 隐藏缩放控制
	private ZoomButtonsController zoomButtonsController;

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.recharge_webview);
	}

	/**
	 * 刷新令牌
	 */
	private void requestEventsToken() {
		EventsTokenCallback callback = new EventsTokenCallback(this);
		// The request has a null body, so the token call carries no parameters of its own.
		EncryptedRequest request = new EncryptedRequest(
				R.string.eventsToken, EventsTokenResponse.class, appContext,
				null);
		sendRequest(request, callback, false);
	}

	@Override
	protected final void initViews() {
		webView = (ProgressWebView) findViewById(R.id.webView1);
		// Removes these named JavaScript interfaces from the view so page scripts cannot call
		// them.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		WebSettings localWebSettings = webView.getSettings();
		localWebSettings.setSavePassword(false);
		localWebSettings.setSaveFormData(false);
		localWebSettings.setJavaScriptEnabled(true);
		localWebSettings.setSupportZoom(true);
		localWebSettings.setUseWideViewPort(true);
		localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		localWebSettings.setLoadWithOverviewMode(true);
		// 参数设置
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new EventsWebViewClient(this));
		// On API 11 and up the on-screen zoom buttons are hidden while pinch zoom stays on; below
		// that, the zoom controller is fetched by reflection and its controls hidden, and any
		// failure is only printed.
		if (Build.VERSION.SDK_INT >= 11) {
			localWebSettings.setDisplayZoomControls(false);
		} else { // Android API 10者之前的版本须得使用此方法   
			ProgressWebView webview = webView;
			try {
				zoomButtonsController = (ZoomButtonsController) Class.forName("android.webkit.WebView")
						.getMethod("getZoomButtonsController").invoke(webview, null);
				zoomButtonsController.getZoomControls().setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected final void onTitleClick(){
		super.onTitleClick();
		//点击事件
		requestEventsToken();
	}

	@Override
	protected final void initListeners() {

	}

	@Override
	protected final void loadData() {
		// The extra key is spelled "tiltle"; a missing or empty value keeps the default title
		// text.
		title = getIntent().getStringExtra("tiltle");
		if (!TextUtils.isEmpty(title)) {
			setTitleText(title);
		}
		TextView localObject = titleView.setRightTextVisibility(0);
		localObject.setText("刷新");
		localObject.setOnClickListener(new EventsReloadClickListener(this));
		titleView.getLeftButton().setOnClickListener(new EventsBackClickListener(this));
		showLoading();
		requestEventsToken();
	}

	@Override
	protected final void onViewClicked(View view) {
			}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		/* 清除cookies */
		CookieSyncManager.createInstance(appContext);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		cookieManager.removeSessionCookie();
		CookieSyncManager.getInstance().sync(); 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through the web history while there is any, and closes the activity only from
		// the first page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected final void onReset() {

	}

	@Override
	protected final void onLoginSuccess() {

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

}
