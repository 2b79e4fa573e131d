/*
 * Runs on the UI thread when the link drops with a code other than 1 while the loading view is
 * still shown, and switches that view to its error state.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.views.self.LoadingState;

final class SocketErrorStateRunnable implements Runnable {

    final FuturesSocketListener owner;

    SocketErrorStateRunnable(FuturesSocketListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.loadingView4.setState(LoadingState.ERROR);
    }
}
