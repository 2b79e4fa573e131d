/*
 * Confirms a stop-point edit for one holding order. On click it passes the order, its id and the
 * current texts of the price and profit views to fragment.setStopPoint. It then dismisses the
 * fragment's popup if one is showing.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.widget.TextView;

import com.quarora.futurefinance.mycount.bean.HoldingOrder;

final class SellClickListener implements View.OnClickListener {

    final GoldOrderFragment fragment;
    private final HoldingOrder order;
    private final TextView priceView;
    private final TextView profitView;


    SellClickListener(GoldOrderFragment fragment, HoldingOrder order, TextView priceView, TextView profitView) {
        this.fragment = fragment;
        this.order = order;
        this.priceView = priceView;
        this.profitView = profitView;

    }

    @Override
    public final void onClick(View view) {
        // The texts are read at click time, so whatever the views show at that moment is what gets
        // sent.
        fragment.setStopPoint(order,order.getOrder_id(),priceView.getText().toString(),profitView.getText().toString());

        if (fragment.popupWindow != null && fragment.popupWindow.isShowing()){
            fragment.popupWindow.dismiss();
        }
    }


}
