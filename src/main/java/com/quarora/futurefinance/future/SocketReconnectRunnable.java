/*
 * Runs on the UI thread when the link drops while the loading view is hidden. It shows the network
 * error dialog, then the reconnect tip.
 */
package com.quarora.futurefinance.future;

final class SocketReconnectRunnable implements Runnable {

    final FuturesSocketListener owner;

    SocketReconnectRunnable(FuturesSocketListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.showNetworkErrorDialog();
        owner.fragment.showReconnectTip();
    }
}
