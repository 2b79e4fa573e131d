/*
 * Posted by HoldingOrderSocketListener when the code is not 1 and loadingView9 is not shown; it
 * calls HoldingOrderActivity's static showTitleReconnect and then showNetworkErrorDialog.
 */
package com.quarora.futurefinance.mycount;

final class HoldingOrderDisconnectedRunnable implements Runnable {
    final HoldingOrderSocketListener listener;

    HoldingOrderDisconnectedRunnable(HoldingOrderSocketListener listener) { this.listener = listener; }

    @Override
    public final void run() {
        HoldingOrderActivity.showTitleReconnect(listener.activity);
        HoldingOrderActivity.showNetworkErrorDialog(listener.activity);
    }
}
