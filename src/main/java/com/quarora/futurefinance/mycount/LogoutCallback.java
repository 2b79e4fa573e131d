/*
 * Finishes logout for PersonalCenterActivity once the logout request returns, whatever its
 * outcome. The server message is toasted only on a non-null success. The local session is then
 * cleared in every case: the user and token are reset, WebView cookies are removed, the gold and
 * silver trading flags are turned off, an event-bus signal is posted, and the screen closes with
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

/** 退出登录回调方法
 */
final class LogoutCallback implements ResultCallback {
    final PersonalCenterActivity activity;

    LogoutCallback(PersonalCenterActivity personalCenterActivity) {
        activity = personalCenterActivity;
    }

    @Override
    public final void onResult(Object resultRes, boolean success) {
        ResultRes res = (ResultRes) resultRes;
        if (success && res != null) {
            activity.showToast(res.getResult_msg());
        }
        MyApplication.getInstance().setUser((User)null);
        AppConstants.userToken = "";
        // CookieSyncManager has to exist before its getInstance() is used for sync() below, which
        // flushes the cookie removals.
        CookieSyncManager.createInstance(activity.appContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        AppConstants.goldTradeEnabled = false;
        AppConstants.silverTradeEnabled = false;
        CookieSyncManager.getInstance().sync();
        // Subscribers on the default EventBus receive the plain string "event_bus_checkout" as the
        // logout signal, posted only after the user, token and flags are already cleared.
        EventBus.getDefault().post("event_bus_checkout");
        activity.finish();
        ActivityTransition.finishWithAnimation(activity);
    }
}
