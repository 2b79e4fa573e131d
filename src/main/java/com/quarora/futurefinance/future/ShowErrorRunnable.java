/*
 * Posted by FutureSocketListener.a(int) for codes other than 1 while loadingView3 is shown; it
 * switches that view to ERROR.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.views.self.LoadingState;

final class ShowErrorRunnable implements Runnable {

    final FutureSocketListener listener;

    ShowErrorRunnable(FutureSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.fragment.loadingView3.setLoadState(LoadingState.ERROR);
    }
}
