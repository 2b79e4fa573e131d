/*
 * Runs after a successful purchase. It moves GoldContentFragment's pager to page 1 and asks its
 * orderFragment to refresh, reaching both through the owning callback.
 */
package com.quarora.futurefinance.future;

final class ContentSwitchRunnable implements Runnable {
    final ContentPurchaseResultCallback callback;

    ContentSwitchRunnable(ContentPurchaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.pager.setCurrentItem(1);
        callback.fragment.orderFragment.refresh();
    }
}
