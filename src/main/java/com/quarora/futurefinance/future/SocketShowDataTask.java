/*
 * Runnable that OrderSocketListener posts to the UI thread after connecting and sending the login.
 * It stops the title's spinning right button and sets it to GONE, so the button takes no layout
 * space.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class SocketShowDataTask implements Runnable {
    final OrderSocketListener listener;

    SocketShowDataTask(OrderSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.fragment.titleView.stopRotateRightButton();
        this.listener.fragment.titleView.getRightButton().setVisibility(View.GONE);
    }
}
