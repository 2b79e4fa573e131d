/*
 * Runs 350 ms after a successful purchase: it sets the global purchaseSucceeded flag, then moves
 * the content fragment's pager to index 1.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.utils.common.AppConstants;

final class SwitchTabRunnable implements Runnable {
    final PurchaseCallback callback;

    SwitchTabRunnable(PurchaseCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void run() {
        AppConstants.purchaseSucceeded = true;
        callback.fragment.viewPager.setCurrentItem(1);
    }
}
