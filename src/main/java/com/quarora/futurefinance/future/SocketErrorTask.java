/*
 * Runnable that OrderSocketListener posts to the UI thread when the socket reports a status other
 * than 1; it shows the fragment's retry state.
 */
package com.quarora.futurefinance.future;

final class SocketErrorTask implements Runnable {
    final OrderSocketListener listener;

    SocketErrorTask(OrderSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        OrderFragment.showSocketRetry(this.listener.fragment);
    }
}
