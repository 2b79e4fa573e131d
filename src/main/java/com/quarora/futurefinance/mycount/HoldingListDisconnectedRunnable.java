/*
 * Posted to the UI thread by HoldingListSocketListener when a(int) gets a code other than 1. It
 * calls HoldingListActivity's static enableReconnect and then showNetworkErrorDialog.
 */
package com.quarora.futurefinance.mycount;

final class HoldingListDisconnectedRunnable implements Runnable {
    final HoldingListSocketListener listener;

    HoldingListDisconnectedRunnable(HoldingListSocketListener listener) { this.listener = listener; }

    @Override
    public final void run() {
        HoldingListActivity.enableReconnect(listener.activity);
        HoldingListActivity.showNetworkErrorDialog(listener.activity);
    }
}
