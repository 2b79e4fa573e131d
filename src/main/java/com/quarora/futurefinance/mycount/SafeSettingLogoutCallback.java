/*
 * Completes logout for SafeSettingActivity when the logout request returns, in the same way
 * whether or not it succeeded. Only a successful non-null reply shows the server message. Then the
 * logged-in user is cleared, the token emptied, WebView cookies removed and synced, both trade
 * flags reset, "event_bus_checkout" posted on the default EventBus, and the activity closed with
 * its exit animation.
 */
package com.quarora.futurefinance.mycount;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.AppConstants;

import de.greenrobot.event.EventBus;

/**
 * 退出登录 回调
 */
final class SafeSettingLogoutCallback implements ResultCallback {
    final SafeSettingActivity activity;

    SafeSettingLogoutCallback(SafeSettingActivity safeSettingActivity) {
        activity = safeSettingActivity;
    }

    @Override
    public final void onResult(Object obj, boolean success) {
        ResultRes resultRes = (ResultRes) obj;
        if(success && resultRes != null){
        	activity.showToast(resultRes.getResult_msg());
        }
        MyApplication.getInstance().setUser((User) null);
        AppConstants.userToken = "";
        //清除 WebView 的 Cookie
		CookieSyncManager.createInstance(activity.appContext);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		cookieManager.removeSessionCookie();
		//清除黄金白银交易权限判断
		AppConstants.goldTradeEnabled = false;
		AppConstants.silverTradeEnabled = false;
		CookieSyncManager.getInstance().sync();
		// Posting after the local state is cleared means subscribers reacting to the signal
		// already see no user and an empty token.
		EventBus.getDefault().post("event_bus_checkout");
        activity.finish();
        ActivityTransition.finishWithAnimation(activity);
    }
}
