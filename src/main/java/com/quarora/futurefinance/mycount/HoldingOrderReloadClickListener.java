/*
 * Reload action for loadingView9: it logs, puts the view back into the loading state and starts
 * the socket. After that, a() marks the view loaded, or a(int) with a code other than 1 marks it
 * failed while it is still shown.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingState;

final class HoldingOrderReloadClickListener implements View.OnClickListener {
    final HoldingOrderActivity activity;

    HoldingOrderReloadClickListener(HoldingOrderActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        Logger.debug(activity.tag5, "loading view reload");
        activity.loadingView9.setState(LoadingState.LOADING);
        activity.startSocket();
    }
}
