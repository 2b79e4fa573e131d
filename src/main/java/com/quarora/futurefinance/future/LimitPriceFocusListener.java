/*
 * Keeps the buy popup's market and limit checkboxes opposite each other, driven by focus on the
 * limit price field. Gaining focus checks limit and clears market, and losing focus does the
 * reverse; buildBuyRequest reads these boxes to pick the order type.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class LimitPriceFocusListener implements View.OnFocusChangeListener {
    final MarketDiscAdapter2 owner;

    LimitPriceFocusListener(MarketDiscAdapter2 adapter) {
        owner = adapter;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.marketPriceBox.setChecked(false);
            owner.limitPriceBox.setChecked(true);
        } else {
            owner.marketPriceBox.setChecked(true);
            owner.limitPriceBox.setChecked(false);
        }
    }
}
