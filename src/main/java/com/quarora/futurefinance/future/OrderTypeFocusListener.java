/*
 * Ties the price type to focus on a view: gaining focus selects limit price and clears market
 * price, and losing it does the reverse, so exactly one box stays checked.
 */
package com.quarora.futurefinance.future;

import android.view.View;

/**
 * 切换订单类型
 */
final class OrderTypeFocusListener implements View.OnFocusChangeListener {
    final OutterOrderAdapter owner;

    OrderTypeFocusListener(OutterOrderAdapter outterorderadapter) {
        owner = outterorderadapter;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag) {
            owner.marketPriceCheck.setChecked(false);
            owner.limitPriceCheck.setChecked(true);
        } else {
            owner.marketPriceCheck.setChecked(true);
            owner.limitPriceCheck.setChecked(false);
        }
    }
}
