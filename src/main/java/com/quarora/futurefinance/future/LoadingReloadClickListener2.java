/*
 * Reload button on FuturesFragment's loading view. It puts the view back into the loading state
 * and restarts the socket; FuturesSocketListener later sets the view to success or error.
 */
package com.quarora.futurefinance.future;

import android.view.View;

import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingState;

final class LoadingReloadClickListener2 implements View.OnClickListener {
    final FuturesFragment fragment;

    LoadingReloadClickListener2(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.debug(FuturesFragment.TAG, "loading view reload");
        // The state is set before startSocket, so the view already shows loading when any socket
        // result arrives.
        fragment.loadingView4.setState(LoadingState.LOADING);
        fragment.startSocket();
    }
}
