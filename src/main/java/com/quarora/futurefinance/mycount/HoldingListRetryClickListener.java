/*
 * Restarts HoldingListActivity's socket, shows the title's connecting state and makes the
 * reconnect view unclickable; unlike HoldingListNetErrorClickListener, it closes no dialog.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

final class HoldingListRetryClickListener implements View.OnClickListener {
    final HoldingListActivity activity;

    HoldingListRetryClickListener(HoldingListActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        activity.startSocket();
        activity.titleView.showConnecting();
        activity.titleView.getReconnectView().setClickable(false);
    }
}
