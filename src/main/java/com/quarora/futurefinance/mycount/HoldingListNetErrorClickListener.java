/*
 * Click handler that starts HoldingListActivity's socket again, shows the title's connecting
 * state, makes the reconnect view unclickable and closes the error dialog.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

final class HoldingListNetErrorClickListener implements View.OnClickListener {
    final HoldingListActivity activity;

    HoldingListNetErrorClickListener(HoldingListActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        activity.startSocket();
        activity.titleView.showConnecting();
        activity.titleView.getReconnectView().setClickable(false);
        activity.errorDialog.dismiss();
    }
}
