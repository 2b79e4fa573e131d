/*
 * Retry button of the network-error dialog: it restarts the socket, shows the loading state, makes
 * the refresh icon unclickable and closes the dialog.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class PopupConfirmClickListener implements View.OnClickListener {
    final FutureFinanceFragment fragment;

    PopupConfirmClickListener(FutureFinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startSocket();
        fragment.showLoading3();
        fragment.refreshIcon.setClickable(false);
        fragment.networkErrorDialog.dismiss();
    }
}
