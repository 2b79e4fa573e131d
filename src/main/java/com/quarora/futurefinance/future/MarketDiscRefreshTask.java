/*
 * Finishes a refresh of BaseMarketDiscFragment: it reports the network as restored, stops the
 * refresh animation, hides the refresh view and clears pendingRefresh.
 */
package com.quarora.futurefinance.future;

/**
 * 盘面列表刷新任务
 */
final class MarketDiscRefreshTask implements Runnable {
    final BaseMarketDiscFragment fragment;

    MarketDiscRefreshTask(BaseMarketDiscFragment baseMarketDiscFragment) {
        fragment = baseMarketDiscFragment;
    }

    @Override
    public final void run() {
        fragment.onNetworkRestored();
        fragment.stopRefreshAnimation();
        fragment.hideRefreshView();
        fragment.pendingRefresh = false;
    }
}
