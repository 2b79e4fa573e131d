/*
 * Panel beside the time-share chart that inflates right_times_info and caches its TextViews.
 * bindQuotation fills the sell and buy prices and volumes, previous price, high, low and deal
 * count from one TimeQuotation. The open price is set separately through setOpenPrice. Sell and
 * buy prices go through ActivityTransition.formatPrice, while volumes, the previous price, the
 * high, the low and the deal count go through formatNumber.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

//分时图右侧图表信息展示区域View
public class RightTimesInfoView extends LinearLayout {

    private TextView buyPriceView;
    private TextView buyCountView;
    private TextView sellPriceView;
    private TextView sellCountView;
    private TextView openPriceView;
    private TextView closePriceView;
    //持仓量
    private TextView holdingView;
    private TextView highView;
    private TextView lowView;
    private TextView dealCountView;

    public RightTimesInfoView(Context context) {
        super(context);
        initViews();
    }

    public RightTimesInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RightTimesInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        // The inflated view is added before the lookups below, because findViewById on this only
        // searches views already attached as children.
        View view = View.inflate(getContext(), R.layout.right_times_info, null);
        addView(view);

        // Each lookup requires the layout to declare that id as a TextView, or the cast fails.
        buyPriceView = (TextView) findViewById(R.id.tv_right_buy_price);
        buyCountView = (TextView) findViewById(R.id.tv_right_buy_count);

        sellPriceView = (TextView) findViewById(R.id.tv_right_sell_price);
        sellCountView = (TextView) findViewById(R.id.tv_right_sell_count);

        openPriceView = (TextView) findViewById(R.id.tv_right_open_price);
        closePriceView = (TextView) findViewById(R.id.tv_right_close_price);

        holdingView = (TextView) findViewById(R.id.tv_right_holding);

        highView = (TextView) findViewById(R.id.tv_right_high);
        lowView = (TextView) findViewById(R.id.tv_right_low);

        dealCountView = (TextView) findViewById(R.id.tv_right_deal_count);
    }

    /**
     * 设置开盘价格
     */
    public final void setOpenPrice(double openPrice) {
        // The double becomes a String before formatting. Example: 3250.0 is passed as "3250.0".
        this.openPriceView.setText(ActivityTransition.formatPrice(String.valueOf(openPrice)));
    }

    /**
     * 设置买卖数据
     */
    public final void bindQuotation(TimeQuotation timeQuotation) {
        // timeQuotation is used without a null check, so a null argument throws
        // NullPointerException.
        sellPriceView.setText(ActivityTransition.formatPrice(timeQuotation.getSell1Price()));
        sellCountView.setText(ActivityTransition.formatNumber(timeQuotation.getSell1Volume()));

        buyPriceView.setText(ActivityTransition.formatPrice(timeQuotation.getBuy1Price()));
        buyCountView.setText(ActivityTransition.formatNumber(timeQuotation.getBuy1Volume()));

        // closePriceView receives the previous price, passed through formatNumber rather than
        // formatPrice.
        closePriceView.setText(ActivityTransition.formatNumber(timeQuotation.getPrePrice()));

        highView.setText(ActivityTransition.formatNumber(timeQuotation.getHighestPrice()));
        lowView.setText(ActivityTransition.formatNumber(timeQuotation.getlowestPrice()));

        // Every field is formatted from the given quotation alone; nothing is kept from earlier
        // calls.
        dealCountView.setText(ActivityTransition.formatNumber(timeQuotation.getDealCount()));
    }
}
