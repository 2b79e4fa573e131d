/*
 * Binds the market rows of a list and handles every tap inside them through one onClick. getView
 * fills each row from its MarketDiscBean and the shared quotation map, and tags tappable views
 * with the row position so onClick can find the bean. Tapping a row's info area expands only that
 * row, points the chart fields at that row's views and asks MainActivity for history and K data.
 * The open-position button sends an indenture request with an IndentureCallback2, and showBuyPopup
 * builds the trade form whose widgets and numbers it stores on this adapter. buildBuyRequest reads
 * those stored fields, so it depends on showBuyPopup having run; the helper listener classes in
 * this package read and write the same package-private fields.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.MainActivity;
import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.future.bean.BuyRequest;
import com.quarora.futurefinance.future.bean.IndentureRequest;
import com.quarora.futurefinance.future.bean.IndentureResponse;
import com.quarora.futurefinance.future.bean.MarketDiscBean;
import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.NewFutureTimesView;
import com.quarora.futurefinance.views.self.NewKView;
import com.quarora.futurefinance.views.self.RightTimesInfoView;
import com.quarora.fututefinance.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MarketDiscAdapter2 extends BaseListAdapter<MarketDiscBean> implements
        View.OnClickListener {
    /**
     * getView adds each chart view to these lists the first time it sees that view, in inflation
     * order, not by row.
     */
    private List<NewFutureTimesView> timesViews = new ArrayList<>();
    private List<LoadingView> loadingViews = new ArrayList<>();
    private List<NewKView> kViews = new ArrayList<>();
    private List<RightTimesInfoView> timesInfoViews = new ArrayList<>();
    /**
     * The row views loadingView, kView, timesView and timesInfoView are set only when onClick
     * expands a row, so their getters return null until the first expand.
     */
    private LoadingView loadingView;
    private NewKView kView;
    /**
     * These view fields are overwritten on every getView call, so they refer to whichever row was
     * bound last, not to a chosen row.
     */
    private TextView switchTimesView;
    private TextView switchCandleView;
    private NewFutureTimesView timesView;
    private TextView changeMinuteView;
    private LinearLayout changeMinutesLayout;
    Context context;
    private LinearLayout outterInfoLayout;
    /**
     * Time of the last accepted tap on a row's info area, used for the 1000 ms debounce in
     * onClick.
     */
    private long lastClickTime;
    private RefreshCallback refreshListener;
    /**
     * The caller's map is read directly, so changes the caller makes show up on the next getView.
     * Rows are matched on each quotation's name, not on the map key.
     */
    private Map<String, TimeQuotation> quotations;
    /**
     * Created on the first minute-popup request and reused afterwards.
     */
    PopupWindow minutesPopup;
    /**
     * Built lazily by showMinutePopup with four entries; MinutesItemClickListener reads it by
     * position.
     */
    List<MinutesBean> minutesList;
    MainActivity mainActivity;
    OutterDiscFragment fragment;
    /**
     * Copied into every request built by buildBuyRequest; it starts as "0".
     */
    String action = "0";
    /**
     * The buy popup fields below are assigned by showBuyPopup and read by buildBuyRequest and the
     * trade listeners.
     */
    PopupWindow buyPopup;
    TextView availableMoneyView;
    /**
     * Parsed from the response's available money and compared against lots times (fee + margin).
     */
    float availableMoney;
    TextView payFeeView;
    TextView freezeMoneyView;
    /**
     * margin and fee are per-lot whole numbers parsed in showBuyPopup.
     */
    int margin;
    String currency;
    int fee;
    CheckBox agreementBox;
    TextView tradeMethodView;
    CheckBox limitPriceBox;
    CheckBox marketPriceBox;
    private RightTimesInfoView timesInfoView;
    EditText limitPriceEdit;
    EditText handCountEdit;
    int tradeFlag;
    /**
     * Bean of the last tapped row, set at the start of onClick; buildBuyRequest and
     * MinutesItemClickListener both read it.
     */
    MarketDiscBean selectedBean;
    /**
     * symbol, pid and name are copied from the tapped bean on every click.
     */
    private String symbol;
    private int pid;
    private String name;
    /**
     * Set by each getView call: true when the quotation map is null or empty. onClick then shows
     * loading instead of expanding a row.
     */
    private boolean hasNoQuote = false;

    public MarketDiscAdapter2(Context context,
                              Map<String, TimeQuotation> quotations,
                              RefreshCallback listener, OutterDiscFragment fragment) {
        this.context = context;
        this.quotations = quotations;
        refreshListener = listener;
        // The cast means the context passed in must be a MainActivity, or construction throws
        // ClassCastException.
        mainActivity = (MainActivity) context;
        this.fragment = fragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled; it is inflated with a null parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.outter_market_disc_lv_item, null);
        }
        TextView nameView = (TextView) ViewFinder.find(convertView, R.id.tv_market_disc_item_name);
        TextView newPriceView = (TextView) ViewFinder.find(convertView, R.id.tv_market_disc_item_new_price);
        TextView riseView = (TextView) ViewFinder.find(convertView, R.id.tv_market_disc_item_rise);
        TextView countView = (TextView) ViewFinder.find(convertView, R.id.tv_market_disc_item_count);

        switchTimesView = (TextView) ViewFinder.find(convertView, R.id.tv_switch_times);
        switchCandleView = (TextView) ViewFinder.find(convertView, R.id.tv_switch_candle);
        changeMinuteView = (TextView) ViewFinder.find(convertView, R.id.tv_change_minute);
        View baseTimeView = ViewFinder.find(convertView, R.id.base_time_view);
        // The position tag is how onClick finds the bean; every view wired to this listener gets
        // one.
        baseTimeView.setTag(position);
        baseTimeView.setOnClickListener(this);

        NewFutureTimesView timesChart = (NewFutureTimesView) ViewFinder.find(convertView,
                R.id.my_fenshi_view);
        // The contains check keeps a recycled chart from being added twice, so each list holds
        // each inflated view once.
        if (!timesViews.contains(timesChart)) {
            timesViews.add(timesChart);
        }
        LoadingView loadingChild = (LoadingView) ViewFinder.find(convertView,
                R.id.my_outter_timeloding_view);
        if (!loadingViews.contains(loadingChild)) {
            loadingViews.add(loadingChild);
        }
        timesChart.setOutterMarket(true);

        NewKView kChart = (NewKView) ViewFinder.find(convertView, R.id.my_candle_stick_view);
        if (!kViews.contains(kChart)) {
            kViews.add(kChart);
        }
        kChart.setDefaultTouch(true);

        RightTimesInfoView rightInfo = (RightTimesInfoView) ViewFinder.find(convertView, R.id.right_info);
        if (!timesInfoViews.contains(rightInfo)) {
            timesInfoViews.add(rightInfo);
        }

        changeMinutesLayout = (LinearLayout) ViewFinder
                .find(convertView, R.id.ll_change_minutes);
        outterInfoLayout = (LinearLayout) ViewFinder.find(convertView, R.id.ll_outter_info);
        outterInfoLayout.setTag(position);
        outterInfoLayout.setOnClickListener(this);
        Button openPositionButton = (Button) ViewFinder.find(convertView, R.id.bt_open_position);
        openPositionButton.setTag(position);

        switchTimesView.setTag(position);
        switchCandleView.setTag(position);
        changeMinutesLayout.setTag(position);

        changeMinutesLayout.setOnClickListener(this);
        switchTimesView.setOnClickListener(this);
        switchCandleView.setOnClickListener(this);
        openPositionButton.setOnClickListener(this);
        // getList is read raw, so the element is cast back to MarketDiscBean.
        MarketDiscBean marketBean = (MarketDiscBean) getList().get(position);

        // The label is the bean's minute value plus "分钟"; for example, 5 gives "5分钟".
        changeMinuteView.setText(new StringBuilder(String.valueOf(marketBean.getShowMinValue())).append("分钟").toString());
        // showTimes chooses between the times chart alone and the K chart with its minute changer,
        // and colours the active tab orange.
        if (marketBean.isShowTimes()) {
            timesChart.setVisibility(View.VISIBLE);
            kChart.setVisibility(View.GONE);
            changeMinutesLayout.setVisibility(View.GONE);
            switchTimesView.setTextColor(context.getResources().getColor(R.color.time_price_orange));
            switchCandleView.setTextColor(context.getResources().getColor(R.color.black_text_color));

        } else {
            kChart.setVisibility(View.VISIBLE);
            timesChart.setVisibility(View.GONE);
            changeMinutesLayout.setVisibility(View.VISIBLE);
            switchCandleView.setTextColor(context.getResources().getColor(R.color.time_price_orange));
            switchTimesView.setTextColor(context.getResources().getColor(R.color.black_text_color));
        }
        // Only expanded rows show the chart area and the open-position button.
        if (marketBean.isExpand()) {
            baseTimeView.setVisibility(View.VISIBLE);
            openPositionButton.setVisibility(View.VISIBLE);
        } else {
            baseTimeView.setVisibility(View.GONE);
            openPositionButton.setVisibility(View.GONE);
        }

        nameView.setText(marketBean.getName());
        // The price texts are cleared first, so a recycled view shows nothing until a quotation
        // for this symbol fills them.
        newPriceView.setText("");
        riseView.setText("");
        countView.setText("");
        // hasNoQuote reflects the map as of the last bind and is shared by all rows, not kept per
        // row.
        if (quotations != null && quotations.size() > 0) {
            hasNoQuote = false;
            Iterator<Map.Entry<String, TimeQuotation>> iter = quotations.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, TimeQuotation> entry = iter.next();
                entry.getKey();
                TimeQuotation quotation = entry.getValue();
                // The whole map is scanned. If several quotations carry this symbol the last one
                // seen wins, and if none does the texts stay empty.
                if (!marketBean.getSymbol().equals(quotation.getName())) {
                    continue;
                }
                // The colour comes from comparing current and previous price as doubles: higher is
                // red, lower is green, equal is black. Text that does not parse as a number throws
                // NumberFormatException.
                if (Double.parseDouble(quotation.getCurPrice()) > Double.parseDouble(quotation
                        .getPrePrice())) {
                    newPriceView
                            .setTextColor(context.getResources().getColor(R.color.time_price_red));
                    riseView.setTextColor(context.getResources().getColor(R.color.time_price_red));
                    countView.setTextColor(context.getResources().getColor(R.color.time_price_red));
                } else if (Double.parseDouble(quotation.getCurPrice()) < Double
                        .parseDouble(quotation.getPrePrice())) {
                    newPriceView
                            .setTextColor(context.getResources().getColor(R.color.time_price_green));
                    riseView.setTextColor(context.getResources().getColor(R.color.time_price_green));
                    countView
                            .setTextColor(context.getResources().getColor(R.color.time_price_green));
                } else {
                    newPriceView
                            .setTextColor(context.getResources().getColor(R.color.black_text_color));
                    riseView.setTextColor(context.getResources().getColor(R.color.black_text_color));
                    countView
                            .setTextColor(context.getResources().getColor(R.color.black_text_color));
                }

                newPriceView.setText(quotation.getCurPrice());

                String pointValue = marketBean.getMin_point();
                String pStr = "##0";

                // 按最小变动价位的小数位数确定格式
                if (pointValue.contains(".")) {
                    // For example, min_point "0.25" has 2 decimals, so the pattern is "##0.00" and
                    // a distance of 1.5 shows as "1.50". A value with no dot or with more than 4
                    // decimals keeps "##0" and shows whole numbers.
                    String p = pointValue.split("\\.")[1];
                    switch (p.length()) {
                        case 0:
                            pStr = "##0";
                            break;
                        case 1:
                            pStr = "##0.0";
                            break;
                        case 2:
                            pStr = "##0.00";
                            break;
                        case 3:
                            pStr = "##0.000";
                            break;
                        case 4:
                            pStr = "##0.0000";
                            break;

                    }
                }
                DecimalFormat decimalFormat = new DecimalFormat(pStr);

                riseView.setText(decimalFormat.format(quotation.getPriceDistance()));
                // The percent is the fraction times 100; for example, 0.0123 becomes 1.23 before
                // ActivityTransition.formatDecimal shapes it and "%" is appended.
                countView.setText(new StringBuilder(String.valueOf(ActivityTransition.formatDecimal(quotation
                        .getPecent()
                        * 100.0))).append("%").toString());
            }
        } else {
            hasNoQuote = true;
        }
        return convertView;
    }

    private void showMinutePopup(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_change_minutes, null);
        // The popup takes the anchor's width the first time it is created and keeps it on later
        // calls.
        if (minutesPopup == null) {
            minutesPopup = new PopupWindow(contentView, view.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        minutesPopup.setFocusable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        minutesPopup.setBackgroundDrawable(new BitmapDrawable());
        minutesPopup.setOutsideTouchable(true);
        minutesPopup.update();
        minutesPopup.showAsDropDown(view, 0, 0);
        contentView.setOnTouchListener(new MinutesPopupTouchListener(this));

        ListView minutesListView = (ListView) contentView.findViewById(R.id.lv_k_change_minutes);
        // The list is built only when it is missing or empty: i * 2 + 1 gives indexes 1, 3 and 5,
        // then 15 is appended. This order matches the cases in MinutesItemClickListener.
        if (minutesList == null || minutesList.size() == 0) {
            minutesList = new ArrayList<MinutesBean>();
            minutesList.clear();
            for (int i = 0; i < 3; i++) {
                MinutesBean bean = new MinutesBean();
                bean.setIndex(i * 2 + 1);
                bean.setValue(new StringBuilder(String.valueOf(i * 2 + 1)).append("分钟")
                        .toString());
                minutesList.add(bean);
            }
            MinutesBean bean = new MinutesBean();
            bean.setIndex(15);
            bean.setValue("15分钟");
            minutesList.add(bean);
        }

        // A new MinutesAdapter is set each time the popup is shown.
        MinutesAdapter minutesAdapter = new MinutesAdapter(this, minutesList);
        minutesListView.setAdapter(minutesAdapter);

        minutesListView.setOnItemClickListener(new MinutesItemClickListener(this));

    }

    /**
     * 显示下单弹出框
     */
    static void showBuyPopup(MarketDiscAdapter2 adapter, View anchor, IndentureResponse response) {
        // The method is static and takes the adapter explicitly; it shows the trade form and
        // stores its widgets and parsed numbers on the adapter for buildBuyRequest and the
        // listeners.
        View contentView = LayoutInflater.from(adapter.context).inflate(R.layout.popu_buy, null);
        adapter.buyPopup = null;
        if (adapter.buyPopup == null) {
            // A new full-width, focusable PopupWindow is made on every call.
            adapter.buyPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The input modes let the keyboard open for the lot and price fields and resize the popup
        // around it.
        adapter.buyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        adapter.buyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        adapter.buyPopup.setFocusable(true);
        adapter.buyPopup.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches do not close this popup; closing is left to the views wired to
        // TradeClickListener or to dismissBuyPopup.
        adapter.buyPopup.setOutsideTouchable(false);
        adapter.buyPopup.update();
        adapter.buyPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        ((ImageView) contentView.findViewById(R.id.iv_popu_dismiss))
                .setOnClickListener(new TradeClickListener(adapter));
        IndentureResponse.Info info = response.getInfo();
        TextView totalMoneyView = (TextView) contentView.findViewById(R.id.tv_total_trade_money);
        adapter.availableMoneyView = (TextView) contentView.findViewById(R.id.tv_available_money);
        ((TextView) contentView.findViewById(R.id.tv_money_lever))
                .setOnClickListener(new TradeClickListener(adapter));
        TextView tradeTypeNameView = (TextView) contentView.findViewById(R.id.tv_trade_type_name);
        TextView marginMoneyView = (TextView) contentView.findViewById(R.id.tv_margin_money);
        TextView tradeFeeView = (TextView) contentView.findViewById(R.id.tv_trade_fee);
        adapter.freezeMoneyView = (TextView) contentView.findViewById(R.id.tv_freeze_trade_money);
        adapter.payFeeView = (TextView) contentView.findViewById(R.id.tv_pay_trade_fee);
        adapter.handCountEdit = (EditText) contentView.findViewById(R.id.et_hand_count);
        // DepositTextWatcher follows edits to the lot count.
        adapter.handCountEdit.addTextChangedListener(new DepositTextWatcher(adapter));
        adapter.handCountEdit.setSelection(adapter.handCountEdit.length());
        LinearLayout tradeMethodLayout = (LinearLayout) contentView.findViewById(R.id.ll_trade_method);
        LinearLayout marketPriceLayout = (LinearLayout) contentView
                .findViewById(R.id.ll_market_price_trade);
        ((LinearLayout) contentView.findViewById(R.id.ll_limit_price_trade))
                .setOnClickListener(new TradeClickListener(adapter));
        marketPriceLayout.setOnClickListener(new TradeClickListener(adapter));
        contentView.findViewById(R.id.tv_outsize_agreement)
                .setOnClickListener(new TradeClickListener(adapter));
        adapter.marketPriceBox = (CheckBox) contentView.findViewById(R.id.cb_market_price);
        adapter.limitPriceBox = (CheckBox) contentView.findViewById(R.id.cb_limit_price);
        adapter.marketPriceBox.setOnClickListener(new TradeClickListener(adapter));
        adapter.limitPriceBox.setOnClickListener(new TradeClickListener(adapter));
        // Each time the popup opens, market order is the default and the agreement box starts
        // unchecked.
        adapter.marketPriceBox.setChecked(true);
        adapter.limitPriceBox.setChecked(false);
        adapter.tradeMethodView = (TextView) contentView.findViewById(R.id.tv_trade_method);
        adapter.limitPriceEdit = (EditText) contentView.findViewById(R.id.et_limit_order_price);
        ImageView handAddView = (ImageView) contentView.findViewById(R.id.iv_hand_add);
        ImageView handMinusView = (ImageView) contentView.findViewById(R.id.iv_hand_minus);
        // Fee and margin must be integer text; something like "10.5" throws NumberFormatException
        // here, after the popup is already shown.
        adapter.fee = Integer.parseInt(info.getFee());
        adapter.margin = Integer.parseInt(info.getMargin());
        adapter.currency = info.getCurrency();
        // The amount is rendered red through Html.fromHtml, followed by the currency; for example,
        // margin 500 shows as "冻结保证金500 USD" with 500 in red.
        adapter.freezeMoneyView.setText(Html.fromHtml("冻结保证金<font  color=\"red\">" + adapter.margin
                + "</font> " + adapter.currency));
        adapter.payFeeView.setText(Html.fromHtml("支付交易综合费<font  color=\"red\">" + adapter.fee
                + "</font> " + adapter.currency));
        handAddView.setOnClickListener(new TradeClickListener(adapter));
        adapter.limitPriceEdit.setOnFocusChangeListener(new LimitPriceFocusListener(adapter));
        tradeMethodLayout.setOnClickListener(new TradeClickListener(adapter));
        handMinusView.setOnClickListener(new TradeClickListener(adapter));
        adapter.agreementBox = (CheckBox) contentView.findViewById(R.id.cb_popu_agreement);
        adapter.agreementBox.setChecked(false);
        adapter.agreementBox.setOnClickListener(new TradeClickListener(adapter));
        Button buyButton = (Button) contentView.findViewById(R.id.bt_popu_buy);
        ((Button) contentView.findViewById(R.id.bt_popu_sell))
                .setOnClickListener(new TradeClickListener(adapter));
        buyButton.setOnClickListener(new TradeClickListener(adapter));
        totalMoneyView.setText(Html.fromHtml("<font  color=\"red\">" + info.getTotal_out_money()
                + "</font> " + adapter.currency));
        // Kept as a float, so the text shows Float's string form; for example, 1000 shows as
        // "1000.0".
        adapter.availableMoney = Float.parseFloat(info.getAvailable_out_money());
        adapter.availableMoneyView.setText(Html.fromHtml("<font  color=\"red\">" + adapter.availableMoney
                + "</font> " + adapter.currency));
        tradeTypeNameView.setText(info.getName());
        // Margin is shown per lot and fee per side, each in blue.
        marginMoneyView.setText(Html.fromHtml("<font  color=\"blue\">" + adapter.margin + "</font> "
                + adapter.currency + "/手"));
        tradeFeeView.setText(Html.fromHtml("<font  color=\"blue\">" + adapter.fee + "</font> "
                + adapter.currency + "/单边"));
    }

    /**
     * 提示开通子账户
     */
    static void showOpenChildAccountDialog(MarketDiscAdapter2 adapter) {
        // DialogFactory builds the dialog from a title, a message and two button labels. Its ok
        // view gets AddChildAccountClickListener, and the dismiss listener is attached after show.
        Dialog dialog = DialogFactory.createDialog(adapter.mainActivity, "温馨提示",
                "设置杠杆至少需要开通一个子账户", "开通", "取消", Boolean.valueOf(true), null);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(
                new AddChildAccountClickListener(adapter, dialog));
        dialog.show();
        dialog.setOnDismissListener(new DialogDismissListener3(adapter));
    }

    /**
     * Returns the K chart of the row expanded last.
     */
    public final NewKView getKView() {
        return kView;
    }

    public final NewFutureTimesView getTimesView() {
        return timesView;
    }

    public final RightTimesInfoView getTimesInfoView() {
        return timesInfoView;
    }

    public final LoadingView getLoadingView() {
        return loadingView;
    }

    public final String getSymbol() {
        return symbol;
    }

    /**
     * Checks run in order, symbol, lot count, funds, then price type, and the first failure shows
     * a toast and returns null. The method needs selectedBean and the showBuyPopup widgets to be
     * set.
     */
    public final BuyRequest buildBuyRequest() {
        BuyRequest buyRequest = new BuyRequest();
        if (TextUtils.isEmpty(selectedBean.getSymbol())) {
            Toast.makeText(context, "合约标示为空", Toast.LENGTH_SHORT).show();
            return null;
        }
        buyRequest.setSymbol(selectedBean.getSymbol());

        String countStr = handCountEdit.getText().toString();
        // A count that is not an int gets the same toast.
        int count;
        try {
            count = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            count = 0;
        }
        // An empty, non-numeric, zero or negative count all end here.
        if (TextUtils.isEmpty(countStr) || count <= 0) {
            Toast.makeText(context, "请输入正确的交易手数", Toast.LENGTH_SHORT).show();
            return null;
        }
        buyRequest.setTotal_quantity(countStr);

        // money < total compares as float, so available 1530.0 against a total of 1530 passes.
        float money = availableMoney;
        // Cost is lots times (fee + margin). For example, 3 lots with fee 10 and margin 500 cost
        // 1530. This is long arithmetic, so large counts do not wrap.
        long p = (long) fee + margin;
        long total = count * p;

        // 验证可用资金
        if (money < total) {

            Toast.makeText(context, "可用金额不足", Toast.LENGTH_SHORT).show();
            return null;
        }

        // Market wins when checked. If neither box is checked, no order type is set and the
        // request is still returned.
        if (marketPriceBox.isChecked()) {
            buyRequest.setOrder_type("MKT");
        } else if (limitPriceBox.isChecked()) {
            buyRequest.setOrder_type("LMT");
            if (TextUtils.isEmpty(limitPriceEdit.getText().toString())) {
                Toast.makeText(context, "请输入合理的委托价格", Toast.LENGTH_SHORT).show();
                return null;
            }
            // A parse failure and a non-positive price show the same toast; the price text is sent
            // as typed.
            try {
                if (Float.parseFloat(limitPriceEdit.getText().toString()) <= 0) {
                    Toast.makeText(context, "请输入合理的委托价格", Toast.LENGTH_SHORT).show();
                    return null;
                }
                buyRequest.setLmt_price(limitPriceEdit.getText().toString());
            } catch (Exception e) {
                Toast.makeText(context, "请输入合理的委托价格", Toast.LENGTH_SHORT).show();
                return null;
            }
        }

        buyRequest.setAction(action);
        return buyRequest;
    }

    /**
     * 关闭下单弹出框
     */
    public final void dismissBuyPopup() {
        // Does nothing when no popup exists or it is already hidden.
        if (buyPopup != null && buyPopup.isShowing()) {
            buyPopup.dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        // The tag must be the Integer row position set in getView.
        int position = (Integer) v.getTag();
        selectedBean = (MarketDiscBean) getList().get(position);

        // getPid must parse as an int, or NumberFormatException is thrown before any branch runs.
        pid = Integer.parseInt(selectedBean.getPid());
        name = selectedBean.getName();
        symbol = selectedBean.getSymbol();

        boolean isClicked = false;
        boolean isExpand = selectedBean.isExpand();
        switch (v.getId()) {
            // Switching chart type changes only the bean, and notifyDataSetChanged rebinds the
            // row.
            case R.id.tv_switch_times:
                selectedBean.setShowTimes(true);
                notifyDataSetChanged();
                break;
            case R.id.tv_switch_candle:
                selectedBean.setShowTimes(false);
                notifyDataSetChanged();
                break;
            case R.id.ll_change_minutes:
                showMinutePopup(v);
                break;
            // Opens the full-screen market with the row's pid, name and symbol as extras.
            case R.id.base_time_view:
                Intent intent = new Intent(context, FullScreenMarketActivity.class);
                intent.putExtra("pid", Integer.parseInt(selectedBean.getPid()));
                intent.putExtra("name", selectedBean.getName());
                intent.putExtra("symbol", selectedBean.getSymbol());
                context.startActivity(intent);
                break;
            case R.id.ll_outter_info:
                // Taps within 1000 ms of the last accepted tap are ignored without moving
                // lastClickTime. For example, with an accepted tap at 5000 ms, a tap at 5800 is
                // ignored and one at 6100 is accepted.
                long time = System.currentTimeMillis();
                if (time - lastClickTime < 1000) {
                    isClicked = true;
                } else {
                    lastClickTime = time;
                }
                if (!isClicked) {
                    if (hasNoQuote) {
                        fragment.showLoading2();
                        return;
                    }
                    // Collapsing every other bean keeps at most one row expanded.
                    for (int i = 0; i < getList().size(); ++i) {
                        if (selectedBean.equals(getList().get(i))) {

                        } else {
                            ((MarketDiscBean) getList().get(i)).setExpand(false);
                        }
                    }
                    selectedBean.setExpand(!isExpand);
                    // When expanding, the views are taken from the tapped row, and history and K
                    // data are requested for its minute value. Collapsing requests nothing.
                    if (selectedBean.isExpand()) {
                        // The chart views are looked up under the tapped layout's parent, so they
                        // belong to this row.
                        View row = (View) v.getParent();
                        kView = (NewKView) row.findViewById(R.id.my_candle_stick_view);
                        timesView = (NewFutureTimesView) row.findViewById(R.id.my_fenshi_view);
                        timesInfoView = (RightTimesInfoView) row.findViewById(R.id.right_info);
                        loadingView = (LoadingView) row.findViewById(R.id.my_outter_timeloding_view);
                        refreshListener.onRefresh();
                        mainActivity.requestOutterHistory(selectedBean.getSymbol());
                        // The global minute value is set to the bean's value before the K data
                        // request for that same value.
                        Constans.OutterKCurrentMin = selectedBean.getShowMinValue();
                        mainActivity.requestOutterKData(selectedBean.getShowMinValue(),
                                selectedBean.getSymbol());

                    }
                    notifyDataSetChanged();
                }
                break;
            case R.id.bt_open_position:
                // 判断是否登录
                if (MyApplication.getInstance().getLoginUser() == null) {
                    Intent login = new Intent(context, LoginActivity.class);
                    context.startActivity(login);
                    ActivityTransition.playEnterAnimation(mainActivity);
                    return;
                }
                int oid = selectedBean.getOid();
                // The request carries the bean's oid as a string and is sent through the fragment,
                // with the button view handed to IndentureCallback2.
                IndentureCallback2 cb = new IndentureCallback2(this, v);
                IndentureRequest indentureRequest = new IndentureRequest();
                indentureRequest.setOid(String.valueOf(oid));
                EncryptedRequest request = new EncryptedRequest<IndentureResponse>(
                        R.string.disc_detail, IndentureResponse.class, context,
                        indentureRequest);
                fragment.sendRequest(request, cb, true);
                break;

            default:
                break;
        }
    }
}
