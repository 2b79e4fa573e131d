/*
 * Handles the reply to setting stop points on a holding order in GoldOrderFragment. On success it
 * reports the new stop-loss and stop-profit values, writes them into two text views and into the
 * order, refreshes the list and closes the popup. On failure it shows a short error toast.
 */
package com.quarora.futurefinance.future;

import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.bean.HoldingOrder;
import com.quarora.futurefinance.mycount.bean.ResponseOrderSetStopPoint;

final class StopPointCallback implements FragmentResultCallback {
    final GoldOrderFragment fragment;
    private final HoldingOrder order;

    StopPointCallback(GoldOrderFragment fragment, HoldingOrder order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final void onResult(Object content, boolean success, int code) {
        ResponseOrderSetStopPoint result = (ResponseOrderSetStopPoint) content;
        if (success) {
            // The values are shown as returned: a stop loss of 5 and a stop profit of 10 give
            // "设置成功,默认止损:5,默认止盈:10".
            Toast.makeText(fragment.activity, "设置成功,默认止损:" + result.getStop_loss() + ",默认止盈:" + result.getStop_profit(),
                    Toast.LENGTH_SHORT).show();
            fragment.emptyView.setText(result.getStop_loss());
            fragment.countView.setText(result.getStop_profit());
            // The order is updated in place before notifyDataSetChanged, so the adapter redraws
            // its row with the new points.
            order.setLoss_point(result.getStop_loss());
            order.setProfit_point(result.getStop_profit());
            fragment.adapter.notifyDataSetChanged();
            // The popup may never have been created or may already be closed, so both checks guard
            // the dismiss.
            if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
                fragment.popupWindow.dismiss();
            }
        } else {
            fragment.showToast("请求失败", 1);
        }
    }
}
