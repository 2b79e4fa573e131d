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

        // Selects the positions tab first, so that its pager exists; then "MKT" shows the holdings
        // page and "LMT" the delegations page.
        callback.mainActivity.tabGroup.check(R.id.main_tab_positions);
        callback.mainActivity.getSupportFragmentManager().executePendingTransactions();
        if ("MKT".equals(tabName)){
            callback.mainActivity.refreshHoldings();
        }else if ("LMT".equals(tabName)){
            callback.mainActivity.stopHoldingsUpdates();
        }
    }
}
