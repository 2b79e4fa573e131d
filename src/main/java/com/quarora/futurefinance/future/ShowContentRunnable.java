/*
 * Posted to the UI thread by FutureSocketListener.a(): it marks loadingView3 as SUCCESS, hides the
 * loading indicator and sets the refresh icon to GONE.
 */
package com.quarora.futurefinance.future;

import android.view.View;

import com.quarora.futurefinance.views.self.LoadingState;

final class ShowContentRunnable implements Runnable {

    final FutureSocketListener listener;

    ShowContentRunnable(FutureSocketListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.fragment.loadingView3.setLoadState(LoadingState.SUCCESS);
        listener.fragment.hideLoading();
        listener.fragment.refreshIcon.setVisibility(View.GONE);
    }
}
