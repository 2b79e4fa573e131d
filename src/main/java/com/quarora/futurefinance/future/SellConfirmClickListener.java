/*
 * On confirm, reads the stop-loss and stop-profit text shown in the two views and passes it, with
 * the order and its id, to the fragment's setStopPoint. It then closes the fragment's popup if it
 * is still open.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.widget.TextView;

import com.quarora.futurefinance.mycount.bean.HoldingOrder;

final class SellConfirmClickListener implements View.OnClickListener{
	final SliverOrderFragment fragment;
	private final HoldingOrder order;
	private final TextView stopLossView;
	private final TextView stopProfitView;
	
	SellConfirmClickListener(SliverOrderFragment fragment,HoldingOrder order,TextView losspoint,TextView profitpoint){
		this.fragment = fragment;
		this.order = order;
		this.stopLossView = losspoint;
		this.stopProfitView = profitpoint;
	}
	
	@Override
	public final void onClick(View v) {
		// The values are sent as displayed, for example "60" from a seek bar label, without any
		// parsing.
		String loss = stopLossView.getText().toString();
		String profit = stopProfitView.getText().toString();
		fragment.setStopPoint(order, order.getOrder_id(), loss, profit);
		
		if(fragment.popupWindow != null && fragment.popupWindow.isShowing())
			fragment.popupWindow.dismiss();
	}
}
