/*
 * Retry button: restarts FuturesFragment's socket, sets the title view's right button spinning and
 * makes the title view unclickable. SocketConnectedRunnable later stops the spin and hides the
 * view.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final FuturesFragment fragment;

    RetryClickListener(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startSocket();
        fragment.titleView.startRotateRightButton();
        fragment.titleView.getView().setClickable(false);
    }
}
