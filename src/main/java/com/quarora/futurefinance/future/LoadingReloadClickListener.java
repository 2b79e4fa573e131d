/*
 * Retry handler for loadingView3: it logs, puts the view back into LOADING and restarts the
 * socket. ShowContentRunnable or ShowErrorRunnable can later move the view to SUCCESS or ERROR.
 */
package com.quarora.futurefinance.future;

import android.view.View;

import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.utils.common.Logger;

final class LoadingReloadClickListener implements View.OnClickListener {
    final FutureFinanceFragment fragment;

    LoadingReloadClickListener(FutureFinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Logger.debug(FutureFinanceFragment.logTag, "loading view reload");
        fragment.loadingView3.setLoadState(LoadingState.LOADING);
        fragment.startSocket();
    }
}
