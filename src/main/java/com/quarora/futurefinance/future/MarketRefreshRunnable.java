/*
 * Shows BaseMarketDiscFragment's refresh view, then after 2000 ms runs SocketAutoReconnectRunnable
 * to resubscribe the socket.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;

final class MarketRefreshRunnable implements Runnable {
    final BaseMarketDiscFragment fragment;

    MarketRefreshRunnable(BaseMarketDiscFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showRefreshView();
        new Handler().postDelayed(new SocketAutoReconnectRunnable(this), 2000);
    }
}
