/*
 * Handles the reply to setting stop-loss and take-profit points for one HoldingOrder in
 * SliverOrderFragment. On success it toasts the returned values and writes them into the
 * fragment's two text views and into the order. It then redraws the order list and closes the
 * popup if it is showing. On failure it shows a fixed long toast.
 */
package com.quarora.futurefinance.future;

import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.bean.HoldingOrder;
import com.quarora.futurefinance.mycount.bean.ResponseOrderSetStopPoint;

/**
 * 设置止损止盈结果回调
 */
final class StopPointResultCallback implements FragmentResultCallback {

    /**
     * The order being edited; the reply's values are written into it so its row shows the new
     * points after the list redraws.
     */
    private final HoldingOrder order;
    final SliverOrderFragment fragment;

    StopPointResultCallback(SliverOrderFragment paramSliverOrderFragment,
                            HoldingOrder paramHoldingOrder) {
        fragment = paramSliverOrderFragment;
        order = paramHoldingOrder;
    }

    @Override
    public void onResult(Object paramObject, boolean paramBoolean, int paramInt) {
        ResponseOrderSetStopPoint localResponseOrderSetStopPoint = (ResponseOrderSetStopPoint) paramObject;
        if (paramBoolean) {
            Toast.makeText(
                    this.fragment.activity,
                    "设置成功,默认止损:" + localResponseOrderSetStopPoint.getStop_loss()
                            + ",默认止盈:"
                            + localResponseOrderSetStopPoint.getStop_profit(),
                    Toast.LENGTH_SHORT).show();
            // priceView2 receives the stop loss and amountView the stop profit, the same pairing
            // used for the order's loss and profit points below.
            this.fragment.priceView2.setText(localResponseOrderSetStopPoint
                    .getStop_loss());
            this.fragment.amountView.setText(localResponseOrderSetStopPoint
                    .getStop_profit());
            this.order.setLoss_point(localResponseOrderSetStopPoint
                    .getStop_loss());
            this.order.setProfit_point(localResponseOrderSetStopPoint
                    .getStop_profit());
            // Redrawn only after the order is updated, so the row reads the new stop values.
            this.fragment.adapter.notifyDataSetChanged();
            if ((this.fragment.popupWindow != null)
                    && (this.fragment.popupWindow.isShowing()))
                this.fragment.popupWindow.dismiss();
        } else {
            this.fragment.showToast("请求失败",
                    Toast.LENGTH_LONG);
        }
    }
}
