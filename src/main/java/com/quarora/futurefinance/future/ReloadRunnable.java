/*
 * Runs on the UI thread after a socket loss when loadingView3 is not shown: it reloads the future
 * info, then shows the network-error prompt.
 */
package com.quarora.futurefinance.future;

final class ReloadRunnable implements Runnable {

    final FutureSocketListener listener;

    ReloadRunnable(FutureSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.fragment.loadFutureInfo();
        listener.fragment.showNetworkError();
    }
}
