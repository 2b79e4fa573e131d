/*
 * Posted by HoldingListSocketListener.a() after it sends the socket login; on the UI thread it
 * stops the title's right-button spin and hides the reconnect view.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

final class HoldingListConnectedRunnable implements Runnable {
    final HoldingListSocketListener listener;

    HoldingListConnectedRunnable(HoldingListSocketListener listener) { this.listener = listener; }

    @Override
    public final void run() {
        listener.activity.titleView.stopRotateRightButton();
        listener.activity.titleView.getReconnectView().setVisibility(View.GONE);
    }
}
