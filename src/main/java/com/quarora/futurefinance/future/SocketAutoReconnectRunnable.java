/*
 * Second step of MarketRefreshRunnable, run 2000 ms after the refresh view appears. It
 * resubscribes the fragment's socket, then calls onReconnected and logs the automatic relink.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.utils.common.Logger;

final class SocketAutoReconnectRunnable implements Runnable {

    final MarketRefreshRunnable owner;

    SocketAutoReconnectRunnable(MarketRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.subscribeSocket();
        owner.fragment.onReconnected();
        Logger.debug("socketClose", "errored ,auto reLink");
    }
}
