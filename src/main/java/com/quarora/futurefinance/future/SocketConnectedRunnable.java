/*
 * UI-thread step posted by FuturesSocketListener's no-argument callback. It marks
 * FuturesFragment's loading view as successful, stops the title button's rotation and hides the
 * title view with GONE, so the view takes no layout space.
 */
package com.quarora.futurefinance.future;

import android.view.View;

import com.quarora.futurefinance.views.self.LoadingState;

final class SocketConnectedRunnable implements Runnable {

    final FuturesSocketListener owner;

    SocketConnectedRunnable(FuturesSocketListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.loadingView4.setState(LoadingState.SUCCESS);
        owner.fragment.titleView.stopRotateRightButton();
        owner.fragment.titleView.getView().setVisibility(View.GONE);
    }
}
