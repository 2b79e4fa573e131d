/*
 * Calls HoldingListActivity's static reloadList for the given activity whenever this Runnable is
 * run, on whatever thread runs it.
 */
package com.quarora.futurefinance.mycount;

final class HoldingListRefreshRunnable implements Runnable {
    final HoldingListActivity activity;

    HoldingListRefreshRunnable(HoldingListActivity activity) { this.activity = activity; }

    @Override
    public final void run() {
        HoldingListActivity.reloadList(activity);
    }
}
