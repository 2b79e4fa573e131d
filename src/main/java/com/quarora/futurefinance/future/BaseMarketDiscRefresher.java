/*
 * When run, tells BaseMarketDiscFragment the network is back, stops its refresh animation, hides
 * the refresh view and then clears pendingRefresh, in that order.
 */
package com.quarora.futurefinance.future;

final class BaseMarketDiscRefresher implements Runnable {

    final BaseMarketDiscFragment fragment;

    BaseMarketDiscRefresher(BaseMarketDiscFragment marketDiscFragment) {
        this.fragment = marketDiscFragment;
    }

    @Override
    public final void run() {
        this.fragment.onNetworkRestored();
        this.fragment.stopRefreshAnimation();
        this.fragment.hideRefreshView();
        this.fragment.pendingRefresh = false;
    }


}
