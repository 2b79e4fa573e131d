/*
 * Binds HoldingOrder entries into holding_list_item rows for HoldingListActivity. Each bind reads
 * the activity's shared curPrice to work out the live profit and price colours, and reads its
 * statusLabels map for orders that are not running. The row button carries its position as a tag.
 * onClick reads that tag back and opens HoldingOrderActivity with the order and the activity's
 * current checksum.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.HoldingOrder;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

/**
 * 持仓列表Adapter,用于展示订单记录。
 *
 */
final class HoldingOrderAdapter extends BaseListAdapter<HoldingOrder>
        implements View.OnClickListener {
    final HoldingListActivity activity;

    HoldingOrderAdapter(HoldingListActivity activity) { this.activity = activity; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in place. A new row is inflated against the parent for its
        // layout params but is not attached, because the list view adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.appContext).inflate(
                    R.layout.holding_list_item, parent, false);
        }
        TextView orderDate = ViewFinder.find(convertView, R.id.holding_tv_deal_date);
        TextView directionTxt = ViewFinder.find(convertView, R.id.holding_tv_money_type);
        TextView productCode = ViewFinder.find(convertView, R.id.holding_tv_order_type);
        TextView placeHands = ViewFinder.find(convertView, R.id.holding_tv_money_count);
        TextView statusTxt = ViewFinder.find(convertView, R.id.holding_tv_status);
        TextView profitView = ViewFinder.find(convertView, R.id.holding_tv_benifit);
        TextView runPricesView = ViewFinder.find(convertView, R.id.holding_tv_futures);
        Button actionButton = ViewFinder.find(convertView, R.id.holding_bt_sell);
        RelativeLayout runningStatus = ViewFinder.find(convertView, R.id.holding_rl_benifit);

        HoldingOrder order = getItems().get(position);
        orderDate.setText(order.getCreated());
        // A direction of "0" is buy-up; every other value, null included, is shown and priced as
        // buy-down.
        directionTxt.setText("0".equals(order.getDirection()) ? "买涨" : "买跌");
        productCode.setText(order.getInstrument_id());
        placeHands.setText(order.getFutures_amount() + "手");
        statusTxt.setText(order.getStop_loss());

        double curPriceFload = ActivityTransition.parseDouble(activity.curPrice);
        double orderPriceFload = ActivityTransition.parseDouble(order.getPrice());

        double profit;
        // 买涨
        if ("0".equals(order.getDirection())) {
            // For example, buy-up at 3500 with a current price of 3520 and a point price of 10
            // gives (3520 - 3500) * 10 = 200; the same order bought down gives (3500 - 3520) * 10
            // = -200.
            profit = (curPriceFload - orderPriceFload) * ActivityTransition.parseDouble(order.getPoint_price());
        }
        // 买跌
        else {
            profit = (orderPriceFload - curPriceFload) * ActivityTransition.parseDouble(order.getPoint_price());
        }

        // 盈利为红色，否则绿色
        if (profit >= 0) {
            // A profit of exactly zero also takes the red colour.
            profitView.setTextColor(activity.getResources().getColor(R.color.time_price_red));
        } else {
            profitView.setTextColor(activity.getResources().getColor(R.color.time_price_green));
        }

        // 当前价格不低于购买价格，则显示为红色
        if (curPriceFload >= orderPriceFload) {
            // The order price is shown as its raw string and the current price as a double, so a
            // current price of 3520 appears as 3520.0.
            String color = "<font color='#ff484b'>" + curPriceFload + "</font>";
            runPricesView.setText(Html.fromHtml(order.getPrice() + "——" + color));
        }
        // 购买价格大于当前价格显示为绿色
        else {
            String color = "<font color='#45CB95'>" + String.valueOf(curPriceFload) + "</font>";
            runPricesView.setText(Html.fromHtml(order.getPrice() + "——" + color));
        }

        // formatDecimal receives the profit as String.valueOf text, for example "-200.0".
        profitView.setText(ActivityTransition.formatDecimal(String.valueOf(profit)));

        // 状态为6时显示盈亏并可查看趋势图
        if ("6".equals(order.getStatus())) {
            runningStatus.setVisibility(View.VISIBLE);
            actionButton.setEnabled(true);
            actionButton.setText("查看趋势图");
        } else {
            // Other statuses hide the profit block and disable the button. The button text comes
            // from statusLabels or, when that label is missing or empty, from the raw status code.
            runningStatus.setVisibility(View.GONE);
            actionButton.setEnabled(false);
            String statusDescribe = activity.statusLabels.get(order.getStatus());
            actionButton.setText(
                    TextUtils.isEmpty(statusDescribe) ? order.getStatus() : statusDescribe);
        }
        // The listener and tag are set on every bind because rows are recycled; a stale tag would
        // open the wrong order.
        actionButton.setOnClickListener(this);
        actionButton.setTag(position);
        return convertView;
    }

    @Override
    public final void onClick(View v) {
        int position = (Integer) v.getTag();
        HoldingOrder holdingOrder = getItems().get(position);
        Logger.debug(activity.tag4, holdingOrder.toString());

        // 查看趋势图
        Intent trendIntent = new Intent(activity, HoldingOrderActivity.class);
        // Passing the order as an extra requires HoldingOrder to be Serializable or Parcelable.
        trendIntent.putExtra("order", holdingOrder);
        trendIntent.putExtra("checksum", activity.checksum);
        activity.startActivity(trendIntent);

        ActivityTransition.animateForward(activity);
    }
}
