/*
 * Back-button handler for EventsWebViewActivity: it steps back through the WebView's own history
 * first, and leaves the screen with the back transition only once no earlier page remains.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class EventsBackClickListener implements View.OnClickListener {
    final EventsWebViewActivity activity;

    EventsBackClickListener(EventsWebViewActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
            ActivityTransition.animateBack(activity);
        }
    }
}
