/*
 * Retry button of FuturesFragment's network error dialog. It restarts the socket, spins the title
 * button, makes the title view unclickable, and then closes the error dialog.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class RetryDismissClickListener implements View.OnClickListener {
    final FuturesFragment fragment;

    RetryDismissClickListener(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startSocket();
        fragment.titleView.startRotateRightButton();
        fragment.titleView.getView().setClickable(false);
        fragment.networkErrorDialog.dismiss();
    }
}
