/*
 * Handles a tap on the title's retry button. It restarts the socket, spins the button and stops it
 * taking further taps; SocketShowDataTask later stops the spin and hides the button.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {
    final OrderFragment fragment;

    RetryClickListener2(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startSocket();
        this.fragment.titleView.startRotateRightButton();
        this.fragment.titleView.getRightButton().setClickable(false);
    }
}
