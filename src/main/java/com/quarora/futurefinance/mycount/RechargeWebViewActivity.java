/*
 * Shows a recharge page in a ProgressWebView. loadData sets the title from the intent, wires the
 * refresh and back title buttons, shows loading and then asks for a recharge token. The response
 * goes to a RechargeTokenCallback holding this activity, and tapping the title asks for a token
 * again. The hardware back key walks back through WebView history first, and onDestroy wipes every
 * WebView cookie.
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
import com.quarora.futurefinance.mycount.bean.RechargeTokenResponse;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.ProgressWebView;
import com.quarora.fututefinance.R;

/**
 * 资金托管充值
 */
public class RechargeWebViewActivity extends BaseActivity {
    /**
     * Set in initViews. onKeyDown dereferences it, so it must exist before any key event arrives.
     */
    ProgressWebView webView;
    private String title = null;

    CookieManager cookieManager = null;
    private ZoomButtonsController zoomController;

    /**
     * 加载充值URL
     */
    private void loadRechargeToken() {
        // Called from loadData and again on each title click, each time with a new callback.
        RechargeTokenCallback callback = new RechargeTokenCallback(this);

        // 发送充值URL请求
        EncryptedRequest request = new EncryptedRequest(R.string.rechargeToken, RechargeTokenResponse.class,
                appContext, null);
        sendRequest(request, callback, false);
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void initViews() {
        webView = (ProgressWebView) findViewById(R.id.webView1);
        // 移除js注入
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = webView.getSettings();
        // 不保留表单数据
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // 支持Js
        webSettings.setJavaScriptEnabled(true);
        // 支持双击缩放和手势
        webSettings.setSupportZoom(true);
        // Wide viewport together with overview mode makes the page open zoomed out to fit the
        // screen width.
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Built-in zoom allows pinch gestures. The on-screen zoom buttons that come with it are
        // hidden in the branch below.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new RechargeWebViewClient(this));

        // From Honeycomb on, setDisplayZoomControls hides the buttons. Older versions reach the
        // hidden ZoomButtonsController through reflection instead, and if that fails it is only
        // logged and the buttons stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        } else {
            try {
                zoomController = (ZoomButtonsController) Class.forName("android.webkit.WebView")
                        .getMethod("getZoomButtonsController").invoke(webView);
                zoomController.getZoomControls().setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected final void loadData() {
        // 获取传递过来的包装数据
        title = getIntent().getStringExtra("tiltle");
        // 设置标题
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        // 设置刷新按钮
        TextView rightTextView = titleView.setRightTextVisibility(0);
        rightTextView.setText("刷新");
        rightTextView.setOnClickListener(new RechargeReloadListener(this));
        // 返回
        titleView.getLeftButton().setOnClickListener(new RechargeBackListener(this));
        // 显示加载框
        showLoading();
        // 加载
        loadRechargeToken();
    }

    @Override
    protected final void onLoginSuccess() {
    }

    @Override
    protected final void onReset() {
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.recharge_webview);
    }

    @Override
    protected final void onViewClicked(View v) {

    }

    @Override
    public void onBackPressed() {
        // A hardware back press reaches here only when onKeyDown did not consume it, meaning the
        // WebView had no page to go back to.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // createInstance has to be called before CookieSyncManager.getInstance, which throws
        // otherwise. removeAllCookie clears session and persistent cookies for every WebView in
        // the app, not just this page.
        super.onDestroy();
        // 清空cookie，删除session
        CookieSyncManager.createInstance(appContext);
        CookieManager cm = CookieManager.getInstance();
        cm.removeAllCookie();
        cm.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
    }

    // 物理键回退监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Back steps through the WebView's history first and is consumed there. Only when there is
        // no earlier page does the activity's normal handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onTitleClick() {
        super.onTitleClick();
        // A title tap fetches a new token rather than reloading the page that is shown now.
        loadRechargeToken();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
