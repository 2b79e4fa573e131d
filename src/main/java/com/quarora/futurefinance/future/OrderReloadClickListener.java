/*
 * Reload button of GoldOrderFragment's loading view. It switches the view back to loading and
 * reloads the holding list through the fragment's static helper.
 */
package com.quarora.futurefinance.future;

import android.view.View;

import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingState;

final class OrderReloadClickListener implements View.OnClickListener {

    final GoldOrderFragment fragment;

    OrderReloadClickListener(GoldOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.debug(fragment.TAG, "loading view reload");
        // The loading state is set before the reload starts, so the view is loading when the
        // result comes back.
        fragment.loadingView5.setState(LoadingState.LOADING);
        GoldOrderFragment.reloadHoldingList(fragment);
    }
}
