/*
 * Switches loadingView9 to its error state. HoldingOrderSocketListener posts this instead of the
 * disconnect runnable when a(int) fires while that loading view is still shown.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.views.self.LoadingState;

final class HoldingOrderErrorRunnable implements Runnable {
    final HoldingOrderSocketListener listener;

    HoldingOrderErrorRunnable(HoldingOrderSocketListener listener) { this.listener = listener; }

    @Override
    public final void run() {
        listener.activity.loadingView9.setState(LoadingState.ERROR);
    }
}
