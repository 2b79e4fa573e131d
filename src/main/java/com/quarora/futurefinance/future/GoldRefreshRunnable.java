package com.quarora.futurefinance.future;

/**
 * Opens the order tab and reloads orders through the static goldActivity.
 */
final class GoldRefreshRunnable implements Runnable {
    final GoldResultCallback callback;

    GoldRefreshRunnable(GoldResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        GoldFragment.goldActivity.showOrderTab();
        GoldFragment.goldActivity.refreshOrders();
    }
}
