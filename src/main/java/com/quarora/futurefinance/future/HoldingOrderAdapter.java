/*
 * Binds each HoldingOrder to an order_list_item row and routes the row's taps back to
 * GoldOrderFragment. getView works out profit or loss from the fragment's buy1Price or sell1Price
 * quote, the order price, the point price and the lot count, then colours the row. A row shows an
 * enabled sell button only for status "6"; otherwise it shows a label looked up in
 * fragment.statusMap. The expanded state lives on each bean: a row tap collapses every row and
 * then toggles the tapped one. Stop-loss and stop-profit taps open the fragment's stop-point
 * popup, and sell taps build a SellReq for GoldOrderFragment.sell.
 */
package com.quarora.futurefinance.future;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.HoldingOrder;
import com.quarora.futurefinance.mycount.bean.SellReq;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;

import java.text.DecimalFormat;

final class HoldingOrderAdapter extends BaseListAdapter<HoldingOrder> implements View.OnClickListener {

    /**
     * Scratch value for the row being bound; it is overwritten on every getView call.
     */
    private double pointPrice;
    /**
     * Holds the arrow icon of whichever row was bound last.
     */
    private ImageView statusIcon;
    final GoldOrderFragment fragment;

    HoldingOrderAdapter(GoldOrderFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.fragment.activity).inflate(R.layout.order_list_item, parent, false);
        }

        final HoldingOrder bean = (HoldingOrder) getItems().get(position);
        RelativeLayout content = (RelativeLayout) ViewFinder.findView(convertView, R.id.rl_hidden_content);
        LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(convertView, R.id.ll_content);
        TextView typeTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_order_item_type);
        TextView profitLossTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_profit_loss_count);
        TextView timeTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_order_item_time);
        TextView buyOrderTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_order_item_buy_price);
        TextView nowPriceTextView = (TextView) ViewFinder.findView(convertView, R.id.tv_order_item_now_price);
        TextView rightStatusView = (TextView) ViewFinder.findView(convertView, R.id.tv_right_status);
        statusIcon = (ImageView) ViewFinder.findView(convertView, R.id.iv_arrow);
        Button sellBtn = (Button) ViewFinder.findView(convertView, R.id.bt_order_item_sell);
        LinearLayout right_info = (LinearLayout) ViewFinder.findView(convertView, R.id.ll_right_info);
        // Each clickable view carries its row position as a tag, so the one shared onClick can
        // find the matching bean.
        contentLayout.setTag(position);
        contentLayout.setOnClickListener(this);

        // These fragment fields are reassigned on every bind, so after a layout pass they point at
        // the views of the last row bound.
        fragment.emptyView = (TextView) ViewFinder.findView(convertView, R.id.tv_default_stop_loss);
        fragment.countView = (TextView) ViewFinder.findView(convertView, R.id.tv_dynamic_stop_profit);



        fragment.emptyView.setText(bean.getLoss_point());
        fragment.countView.setText(bean.getProfit_point());
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(convertView, R.id.ll_stop_loss_down);
        linearLayout.setTag(position);
        linearLayout.setOnClickListener(this);
        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(convertView, R.id.ll_stop_profit_down);
        linearLayout2.setTag(position);
        linearLayout2.setOnClickListener(this);

        // only the first row starts expanded
        if (fragment.pendingFirstLoad) {
            if (position == 0) {
                bean.setExpand(true);
            } else {
                bean.setExpand(false);
            }
            // Binding the last row ends the first-load pass by calling clearPendingFirstLoad.
            if (position == getCount() - 1) {
                GoldOrderFragment.clearPendingFirstLoad(this.fragment);
            }
        }
        if (bean.isExpand()) {
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
        sellBtn.setTag(position);
        //设置显示
        String type = "0".equals(bean.getDirection()) ? "买涨/" : "买跌/";
        // For example, direction "0" with futures_amount "2" gives "买涨/2手".
        typeTextView.setText(new StringBuilder(String.valueOf(type)).append(bean.getFutures_amount()).append("手").toString());


        // xianjia is the price the position would close at: buy1Price for direction "0", and
        // sell1Price for any other direction.
        double xianjia;
        if ("0".equals(bean.getDirection())) {
            xianjia = ActivityTransition.parseDouble(fragment.buy1Price);
        } else {
            xianjia = ActivityTransition.parseDouble(fragment.sell1Price);
        }

        double orderPrice = ActivityTransition.parseDouble(bean.getPrice());
        // x is the number of price points moved in the order's favour, with the sign flipped for
        // the opposite direction.
        double x = "0".equals(bean.getDirection()) ? xianjia - orderPrice : orderPrice - xianjia;
        pointPrice = ActivityTransition.parseDouble(bean.getPoint_price());
        // Worked example: direction "0", buy1Price 300.50, order price 300.00, point_price 1000
        // and 2 lots give x = 0.5, so yingli = 0.5 × 1000 × 2 = 1000. futures_amount goes through
        // Double.parseDouble, which throws on null or non-numeric text.
        double yingli = x * pointPrice * Double.parseDouble(bean.getFutures_amount());// *手数
        // A result of exactly zero is coloured green, the same as a loss.
        if (yingli > 0) {
            profitLossTextView.setTextColor(fragment.getResources().getColor(R.color.time_price_red));
            nowPriceTextView.setTextColor(fragment.getResources().getColor(R.color.time_price_red));
        } else {
            profitLossTextView.setTextColor(fragment.getResources().getColor(R.color.time_price_green));
            nowPriceTextView.setTextColor(fragment.getResources().getColor(R.color.time_price_green));
        }
        // The arrow compares only the price with the order price and ignores direction, so it can
        // point up while the colour shows a loss.
        Drawable drawable = xianjia >= orderPrice ? fragment.getResources().getDrawable(R.drawable.right_up_arrow):fragment.getResources()
                .getDrawable(R.drawable.right_down_arrow);
        statusIcon.setImageDrawable(drawable);
        profitLossTextView.setText(ActivityTransition.formatMoney(String.valueOf(yingli)));
        timeTextView.setText(bean.getCreated());
        // For example, 1234.5 is formatted as "1,234.50".
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
        buyOrderTextView.setText(decimalFormat.format(orderPrice));
        nowPriceTextView.setText(decimalFormat.format(xianjia));
        sellBtn.setTag(position);
        sellBtn.setOnClickListener(this);

        // Status "6" is the only state with an enabled sell button, a clickable row and the
        // right-hand info panel.
        if ("6".equals(bean.getStatus())){
            sellBtn.setEnabled(true);
            sellBtn.setText("即时卖出");
            sellBtn.setBackgroundColor(fragment.activity.getResources().getColor(R.color.blue_text_color));
            right_info.setVisibility(View.VISIBLE);
            contentLayout.setClickable(true);
            rightStatusView.setVisibility(View.GONE);
        }else {

            sellBtn.setEnabled(false);
            // If statusMap has no entry or an empty one for this status, the raw status code is
            // shown instead.
            String status = fragment.statusMap.get(bean.getStatus());
            if (TextUtils.isEmpty(status)){
                status = bean.getStatus();
            }
            sellBtn.setBackgroundColor(fragment.activity.getResources().getColor(R.color.green_text_color));
            sellBtn.setText(status);
            right_info.setVisibility(View.GONE);
            contentLayout.setClickable(false);
            rightStatusView.setVisibility(View.VISIBLE);
            rightStatusView.setText(status);
            // A row that cannot be sold is always drawn collapsed, even when its bean is still
            // marked expanded.
            content.setVisibility(View.GONE);


        }
        return convertView;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                GoldOrderFragment.clearPendingFirstLoad(this.fragment);
                int position = (Integer) view.getTag();
                HoldingOrder bean = (HoldingOrder) getItems().get(position);
                // The tapped row's previous state is read before every row is collapsed. A row
                // that was expanded therefore closes, and any other row becomes the only one
                // expanded.
                boolean z = bean.isExpand();

                for (int i = 0; i < getItems().size(); i++) {
                    ((HoldingOrder) getItems().get(i)).setExpand(false);
                }
                bean.setExpand(!z?true:false);
                this.fragment.adapter.notifyDataSetChanged();
                break;
            // The stop-loss and stop-profit areas both open the same popup, passed the row's bean.
            case R.id.ll_stop_loss_down:
                int position_stop_loss = (Integer) view.getTag();

                final HoldingOrder bean_stop_loss = (HoldingOrder) getItems().get(position_stop_loss);

                fragment.showStopPointPopup(bean_stop_loss);

                break;
            case R.id.ll_stop_profit_down:
                int position_stop_profit = (Integer) view.getTag();

                final HoldingOrder bean_stop_profit = (HoldingOrder) getItems().get(position_stop_profit);

                fragment.showStopPointPopup(bean_stop_profit);

                break;
            case R.id.bt_order_item_sell:

                int position1 = (Integer) view.getTag();
                final HoldingOrder order = (HoldingOrder) getItems().get(position1);

                // Only the order id comes from the row; order_price_type, price and pid are fixed
                // values.
                final SellReq req = new SellReq();
                req.setOrder_id(order.getOrder_id());
                req.setOrder_price_type("1");
                req.setPrice("0");
                req.setPid("3");

                GoldOrderFragment.sell(fragment, req);
                break;
        }
    }
}
