/*
 * Wraps OrderFragment.reloadHoldings in a Runnable so that a holdings reload can be posted or
 * scheduled.
 */
package com.quarora.futurefinance.future;

final class OrderRefreshTask implements Runnable {
    final OrderFragment fragment;

    OrderRefreshTask(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        OrderFragment.reloadHoldings(fragment);
    }
}
