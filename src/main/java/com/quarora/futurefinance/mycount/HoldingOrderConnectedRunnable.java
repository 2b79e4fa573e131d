/*
 * Posted by HoldingOrderSocketListener.a() after the socket login is sent. On the UI thread it
 * marks loadingView9 as loaded, stops the title's right-button spin and hides the reconnect view.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

import com.quarora.futurefinance.views.self.LoadingState;

final class HoldingOrderConnectedRunnable implements Runnable {
    final HoldingOrderSocketListener listener;

    HoldingOrderConnectedRunnable(HoldingOrderSocketListener listener) { this.listener = listener; }

    @Override
    public final void run() {
        listener.activity.loadingView9.setState(LoadingState.SUCCESS);
        listener.activity.titleView.stopRotateRightButton();
        listener.activity.titleView.getReconnectView().setVisibility(View.GONE);
    }
}
