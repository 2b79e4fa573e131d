/*
 * Does the same restart as HoldingOrderReloadListener (socket start, connecting title, unclickable
 * reconnect view) and then dismisses the activity's error dialog.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

final class HoldingOrderRetryClickListener implements View.OnClickListener {
    final HoldingOrderActivity activity;

    HoldingOrderRetryClickListener(HoldingOrderActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        activity.startSocket();
        activity.titleView.showConnecting();
        activity.titleView.getReconnectView().setClickable(false);
        activity.errorDialog.dismiss();
    }
}
