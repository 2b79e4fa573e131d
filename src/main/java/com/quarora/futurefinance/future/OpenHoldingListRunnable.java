/*
 * Opens HoldingListActivity after a successful purchase in FuturesFragment, with the boolean extra
 * "sell_in" set to true, then applies the shared transition. It reaches the fragment through its
 * PurchaseResultCallback.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;

import com.quarora.futurefinance.mycount.HoldingListActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class OpenHoldingListRunnable implements Runnable {
    final PurchaseResultCallback callback;

    OpenHoldingListRunnable(PurchaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(callback.fragment.activity, HoldingListActivity.class);
        intent.putExtra("sell_in", true);
        callback.fragment.startActivity(intent);
        ActivityTransition.startTransition(callback.fragment.getActivity());
    }
}
