/*
 * Reloads whatever page EventsWebViewActivity's WebView is showing when the bound view is clicked.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

final class EventsReloadClickListener implements View.OnClickListener {
    final EventsWebViewActivity activity;

    EventsReloadClickListener(EventsWebViewActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) { activity.webView.reload(); }
}
