/*
 * Starts HoldingOrderActivity's socket again, shows the title's connecting state and makes the
 * reconnect view unclickable; it neither touches loadingView9 nor closes the error dialog.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

final class HoldingOrderReloadListener implements View.OnClickListener {
    final HoldingOrderActivity activity;

    HoldingOrderReloadListener(HoldingOrderActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        activity.startSocket();
        activity.titleView.showConnecting();
        activity.titleView.getReconnectView().setClickable(false);
    }
}
