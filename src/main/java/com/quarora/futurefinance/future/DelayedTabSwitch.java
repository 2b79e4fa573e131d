package com.quarora.futurefinance.future;

import com.quarora.fututefinance.R;

/**
 * Runs after an order result. It adjusts holdings updates by tab name and then selects the
 * positions tab.
 */
final class DelayedTabSwitch implements Runnable {

    final IndentureCallback callback;
    private final String tabName;

    DelayedTabSwitch(IndentureCallback callback, String tabName) {
        this.callback = callback;
        this.tabName = tabName;
    }

    @Override
    public final void run() {

        // "MKT" refreshes holdings and "LMT" stops holdings updates. Any name still selects the
        // positions tab.
        if ("MKT".equals(tabName)){
            callback.mainActivity.refreshHoldings();
        }else if ("LMT".equals(tabName)){
            callback.mainActivity.stopHoldingsUpdates();
        }

        callback.mainActivity.tabGroup.check(R.id.main_tab_positions);
    }
}
