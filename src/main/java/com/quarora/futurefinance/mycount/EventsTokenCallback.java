/*
 * Opens the special-events page once a token arrives. On success with a body it shows the success
 * state and loads the page into the WebView; on failure it shows a toast and the error state.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.EventsTokenResponse;
import com.quarora.fututefinance.R;

final class EventsTokenCallback implements ResultCallback {
    final EventsWebViewActivity activity;

    EventsTokenCallback(EventsWebViewActivity activity) { this.activity = activity; }

    @Override
    public final void onResult(Object result, boolean success) {
        EventsTokenResponse res = (EventsTokenResponse) result;
        if (success) {
            // A success with no body does nothing, so the screen keeps its current state.
            if (res != null) {
                activity.showSuccess();
                // The token string is appended as the entire query, with no key name and no
                // encoding.
                String url = activity.appContext.getResources().getString(R.string.app_host) + activity.getResources().getString(R.string.special_events) + "?" + res.getToken();
                activity.webView.loadUrl(url);
            }
        } else {
            activity.showToast("请求失败");
            activity.showError();
        }
    }
}
