/*
 * Drives the buy screen for product id "3". On setup it sends an encrypted product-info request,
 * and the callback applies margin, fee, name and stop times to the screen. The user picks rise or
 * drop and 1, 3 or 5 hands, and each choice rewrites the fee and margin labels as hands times the
 * per-hand amount. Socket pushes of type 0 switch the quick-trade button on or off, and type 1
 * supplies the session bounds used to pick today's stop time. Quick trade opens the trading center
 * with request code 389, and an OK result with first_pass true builds and sends a market buy order
 * from the current selections.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.TradeType;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.futurefinance.base.bean.Result;
import com.quarora.futurefinance.future.bean.BuyOrder;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.future.bean.RequestFuture;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.fututefinance.R;

public class GoldFragment extends BaseTimeFragment {


    /**
     * Static, so the handler passed to the most recent newInstance call is shared by every
     * instance of this fragment.
     */
    static TouchEventHandler futureArgs;
    /**
     * Static activity reference read by applyFutureInfo, onCreate and getRefreshView; the
     * two-argument newInstance sets it, and onAttach replaces it when the host is a GoldActivity.
     */
    static GoldActivity goldActivity;

    static String TAG = "GoldFragment";
    private Button oneHandButton;
    private Button threeHandButton;
    private Button fiveHandButton;
    Button riseButton;
    private Button dropButton;
    TextView feeView;
    TextView bondView;
    Button stopOneButton;
    private Button standardButton;
    private Button quickTradeButton;
    private CheckBox agreementCheckBox;
    private TextView stopTimeView;
    private ImageView headerImage;

    FutureInfo futureInfo;

    /**
     * 是否需要在 onStart 时重新订阅
     */
    boolean refreshPending = false;

    /**
     * Per-hand margin and fee; the labels multiply them by the hand count, and they keep these
     * starting values until product info parses.
     */
    int bondAmount = 1980;
    int feeAmount = 36;

    /**
     * Selected hand count as text, always "1", "3" or "5"; applyFutureInfo parses it, and it is
     * sent as the order amount.
     */
    private String amount = "1";
    /**
     * Session bounds come from the type-1 history push and start at 0; updateStopTime skips
     * matching only when either one is -1.
     */
    private int startTimeStamp;
    private int endTimeStamp2;

    String stopTime;

    public static final GoldFragment newInstance(TouchEventHandler args) {
        GoldFragment tf = new GoldFragment();
        futureArgs = args;
        return tf;
    }

    public static final GoldFragment newInstance(TouchEventHandler args, GoldActivity g) {
        GoldFragment tf = new GoldFragment();
        futureArgs = args;
        goldActivity = g;
        return tf;
    }

    static void markRefreshPending(GoldFragment fragment) {
        // onStart reads this flag and calls subscribeAction when it is set; nothing in this class
        // sets it back to false.
        fragment.refreshPending = true;
    }

    /**
     * Copies server product data onto the fragment. Margin and fee are parsed in a try, so a
     * non-numeric value keeps the previous amounts (1980 and 36 at first). The labels show these
     * amounts for the selected hand count.
     */
    static void applyFutureInfo(GoldFragment fragment, FutureInfo info) {
        fragment.futureInfo = info;
        try {
            fragment.bondAmount = Integer.parseInt(fragment.futureInfo.getMargin());
            fragment.feeAmount = Integer.parseInt(fragment.futureInfo.getFee());
        } catch (Exception e) {
            // 数值无效时保留默认金额
        }
        fragment.setFutureId(info.getId());
        // Example: with amount "3", fee 36 and margin 1980, the labels read 108 and 5940.
        int hands = Integer.parseInt(fragment.amount);
        fragment.feeView.setText("交易综合费" + hands * fragment.feeAmount + "元");
        // Resets the stop and rise selections and clears drop. The hand selection and amount are
        // left as they were.
        fragment.stopOneButton.setSelected(true);
        fragment.riseButton.setSelected(true);
        fragment.dropButton.setSelected(false);
        fragment.bondView.setText("履约保证金" + hands * fragment.bondAmount + "元");
        // App-wide margin value; tapping the stop button also writes it.
        AppConstants.bondAmount = fragment.bondAmount;
        // Uses the static goldActivity, set by the two-argument newInstance or by onAttach.
        goldActivity.setLeftTabText(info.getName());
        // Comma-separated stop times, which updateStopTime matches against the session bounds.
        fragment.stopTime = info.getStop_time();
        fragment.updateStopTime();
    }

    static void notifyMessage(GoldFragment fragment, String message) {
        fragment.showToast(message, 0);
    }

    static void showRechargeDialog(GoldFragment fragment) {
        // The confirm view gets a listener that holds both the fragment and the dialog, and the
        // dismiss listener is attached after show.
        Dialog dialog = DialogFactory.createDialog(fragment.activity, "温馨提示",
                "余额不足，前往充值", "确定", "取消",
                Boolean.valueOf(true), null);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new GoldRechargeClickListener(fragment, dialog));
        dialog.show();
        dialog.setOnDismissListener(new GoldDialogDismissListener(fragment));
    }


    private void requestFutureInfo() {
        showLoading();
        RequestFuture goldFurture = new RequestFuture();
        // Product id "3" matches getMarketType and the pid used on buy orders.
        goldFurture.setPid("3");
        EncryptedRequest<FutureInfo> request = new EncryptedRequest<>(R.string.web_future_info, FutureInfo.class, activity, goldFurture);
        // The reply goes to futureInfoCallback, a GoldInfoCallback bound to this fragment, which
        // passes the result to applyFutureInfo.
        sendRequest(request, futureInfoCallback, false);
    }

    FragmentResultCallback<FutureInfo> futureInfoCallback = new GoldInfoCallback(this);


    /**
     * Shows the first stop time t with startTimeStamp <= t <= endTimeStamp2. The label falls back
     * to 02:30:00 when stopTime is empty, a bound is -1, no value matches, or a value fails to
     * parse. Example: "100,500" with bounds 200 to 800 shows 500.
     */
    void updateStopTime() {


        String[] stopTimes;
        String stopTimeString = "";
        try {
            if (!TextUtils.isEmpty(stopTime)) {
                if (startTimeStamp != -1 && endTimeStamp2 != -1) {
                    // Every piece must parse as an int; a bad piece throws into the catch, which
                    // leaves stopTimeString empty because it is set only on a match.
                    stopTimes = stopTime.split("\\,");

                    for (int i = 0; i < stopTimes.length; i++) {

                        Logger.log("stopTimes",
                                ActivityTransition.formatValue(stopTimes[i]));
                        Logger.log("stopTimes",
                                ActivityTransition.formatValue(String.valueOf(startTimeStamp)));
                        Logger.log("stopTimes",
                                ActivityTransition.formatValue(String.valueOf(endTimeStamp2)));

                        // Both bounds are inclusive, so a stop time equal to either stamp matches.
                        if (((startTimeStamp <= Integer.parseInt(stopTimes[i])) &&
                                Integer.parseInt(stopTimes[i]) <= endTimeStamp2)) {

                            stopTimeString = stopTimes[i];
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(stopTimeString)) {
            stopTimeView.setText("截止至今日" + ActivityTransition.formatStopTime(stopTimeString));
        } else {
            stopTimeView.setText("截止至今日" + "02:30:00");
        }

    }

    @Override
    protected final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_gold, null);
    }


    @Override
    protected final void onViewClicked(View view) {

        switch (view.getId()) {


            case R.id.time_bt_rise:
                // Rise and drop exclude each other; refreshLoadingState reads only the drop state
                // when the order is built.
                riseButton.setSelected(true);
                dropButton.setSelected(false);
                break;
            case R.id.time_bt_drop:
                riseButton.setSelected(false);
                dropButton.setSelected(true);
                break;
            /*hand*/
            case R.id.time_one_hand:

                // The three hand buttons exclude each other. Each case writes the labels for its
                // count and stores the count as text for the order.
                oneHandButton.setSelected(true);
                threeHandButton.setSelected(false);
                fiveHandButton.setSelected(false);
                feeView.setText("交易综合费" + feeAmount + "元");
                bondView.setText("履约保证金" + bondAmount + "元");

                amount = "1";

                break;
            case R.id.time_three_hand:

                threeHandButton.setSelected(true);
                oneHandButton.setSelected(false);
                fiveHandButton.setSelected(false);
                feeView.setText("交易综合费" + 3 * feeAmount + "元");

                bondView.setText("履约保证金" + 3 * bondAmount + "元");

                amount = "3";

                break;
            case R.id.time_five_hand:

                fiveHandButton.setSelected(true);
                oneHandButton.setSelected(false);
                threeHandButton.setSelected(false);
                feeView.setText("交易综合费" + 5 * feeAmount + "元");

                bondView.setText("履约保证金" + 5 * bondAmount + "元");

                amount = "5";

                break;

            /*stop*/
            case R.id.times_bt_stop1:

                // initViews disables this button. The case shows the margin string unmultiplied
                // and parses it into AppConstants.bondAmount, so futureInfo must already be
                // loaded.
                stopOneButton.setSelected(true);

                bondView.setText("履约保证金" + futureInfo.getMargin() + "元");

                AppConstants.bondAmount = Integer.parseInt(futureInfo.getMargin());

                break;

            case R.id.tv_inner_agreement:

                // Opens the agreement page in WebViewActivity, passing the title under the key
                // "tiltle" as spelled, then plays the open transition.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("tiltle", "合约交易合作协议");
                intent.putExtra("url", "http://www.futures.example/protocol/tradeagreement.html");
                activity.startActivity(intent);

                ActivityTransition.open(getActivity());

                break;

            case R.id.time_quick_trade:

                // The agreement box must be ticked first; the result for request code 389 comes
                // back in onActivityResult.
                if (agreementCheckBox.isChecked()) {

                    Intent intent2 = new Intent(getActivity(), TradingCenter.class);
                    intent2.putExtra("trade_type", TradeType.TRADETYPE_BUY.ordinal());
                    Logger.log(TAG, "即使买入点击");
                    startActivityForResult(intent2, 389);
                } else {

                    Toast.makeText(activity, "请选择交易协议", Toast.LENGTH_SHORT).show();
                }


                break;

            case R.id.times_bt_standard:

                // Only a user who is not logged in is sent to the login screen; for a logged-in
                // user this tap does nothing.
                if (MyApplication.getInstance().getLoginUser() == null) {

                    Intent jumpIntent5 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(jumpIntent5);
                    getActivity().overridePendingTransition(R.anim.activity_push_in, 0);


                }


                break;
        }

    }


    @Override
    protected final void onLoginSuccess() {

    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void handleMessage(BaseScoketMsg msg) {

        // Type 0 is a live quote, which gates buying. Type 1 is history, which carries the session
        // bounds. Other types are ignored.
        switch (msg.getNo()) {


            case 0:


                // 获取即时行情

                TimeQuotationRes timeQuotationRes = (TimeQuotationRes) msg;

                for (TimeQuotation tq : timeQuotationRes.getQtn()) {

                    // Only type-3 quotes change the button. allowBuy sets its text, selected state
                    // and whether it can be clicked.
                    if (3 == tq.getType()) {

                        if (tq.isAllowBuy()) {

                            quickTradeButton.setText("乐买交易");
                            quickTradeButton.setSelected(true);
                            quickTradeButton.setClickable(true);

                        } else {

                            quickTradeButton.setText("非买入时段");
                            quickTradeButton.setSelected(false);
                            quickTradeButton.setClickable(false);

                        }

                    }
                }
                break;


            case 1:

                HistoryQuotationRes hqr = (HistoryQuotationRes) msg;

                // Type-3 history refreshes the stop label, even before product info has arrived,
                // in which case the label falls back to the default.
                if (3 == hqr.getType()) {
                    startTimeStamp = hqr.getStartTimeStamp();
                    endTimeStamp2 = hqr.getEndTimeStamp();

                    updateStopTime();

                }
        }
    }

    @Override
    protected final void initViews(View container) {

        super.initViews(container);


        quickTradeButton = (Button) container.findViewById(R.id.time_quick_trade);
        standardButton = (Button) container.findViewById(R.id.times_bt_standard);
        stopOneButton = (Button) container.findViewById(R.id.times_bt_stop1);
        // The stop button is fixed: it is selected, disabled and labelled with a per-hand value.
        stopOneButton.setSelected(true);
        stopOneButton.setEnabled(false);
        stopOneButton.setText("-1800/手");
        feeView = (TextView) container.findViewById(R.id.times_tv_fee);
        bondView = (TextView) container.findViewById(R.id.times_tv_bond);
        // The starting margin text matches the default bondAmount for one hand; the fee label
        // keeps its layout text until product info arrives.
        bondView.setText("履约保证金" + 1980 + "元");
        dropButton = (Button) container.findViewById(R.id.time_bt_drop);
        riseButton = (Button) container.findViewById(R.id.time_bt_rise);
        riseButton.setSelected(true);
        stopTimeView = (TextView) container.findViewById(R.id.tv_stop_time);

        TextView inner_agreement = (TextView) container.findViewById(R.id.tv_inner_agreement);
        inner_agreement.setOnClickListener(this);
        quickTradeButton.setOnClickListener(this);
        standardButton.setOnClickListener(this);
        stopOneButton.setOnClickListener(this);
        riseButton.setOnClickListener(this);
        dropButton.setOnClickListener(this);


        oneHandButton = (Button) container.findViewById(R.id.time_one_hand);
        oneHandButton.setText("1手");
        threeHandButton = (Button) container.findViewById(R.id.time_three_hand);
        threeHandButton.setText("3手");
        fiveHandButton = (Button) container.findViewById(R.id.time_five_hand);
        fiveHandButton.setText("5手");

        oneHandButton.setOnClickListener(this);
        threeHandButton.setOnClickListener(this);
        fiveHandButton.setOnClickListener(this);


        // One hand starts selected, matching the initial amount "1".
        oneHandButton.setSelected(true);

        agreementCheckBox = (CheckBox) container.findViewById(R.id.cb_agreement);
        // Starts unticked, so the user must tick it before quick trade will open the trading
        // center.
        agreementCheckBox.setChecked(false);
        agreementCheckBox.setOnClickListener(this);

        // The chart views come from the base class; both get touch listeners bound to this
        // fragment.
        timesView.setOnTouchListener(new GoldTouchListener(this));
        candleView.setOnTouchListener(new GoldTouchListenerAlt(this));

    }


    @Override
    protected final void initListeners() {

        // requestFutureInfo also calls showLoading itself.
        showLoading();
        requestFutureInfo();

    }

    @Override
    protected final int getMarketType() {
        // Market type 3 is the same product id used for quote filtering and for requests.
        return 3;
    }

    @Override
    protected final void onReset() {
        // Reloading product info reapplies the labels and resets the direction to rise.
        requestFutureInfo();
    }


    @Override
    public final ImageView getRefreshView() {
        // On a restore onCreate runs before GoldActivity has built its title bar, so look again.
        if (headerImage == null) {
            headerImage = goldActivity.getRightIcon();
        }
        return headerImage;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request 389 builds an order; all other results are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {

                    case 389:

                        // A missing extra counts as true; data must be non-null to get here.
                        boolean isFirsPass = data.getBooleanExtra("first_pass", true);
                        // No order goes out before futureInfo has loaded, as its stop price is sent.
                        if (isFirsPass && futureInfo != null) {

                            Logger.log(TAG, "TradingCenter back");
                            BuyOrder buyOrder = new BuyOrder();

                            // 订单类型
                            buyOrder.setOrder_price_type("1");

                            // 挂单价格
                            buyOrder.setPrice("0");

                            // 买入方向
                            buyOrder.setBuyMethod(refreshLoadingState());

                            // The stop loss comes from the loaded product info, not from the stop
                            // button's label.
                            buyOrder.setStopLoss(futureInfo.getStop_price());

                            //购买数量
                            buyOrder.setAmount(amount);

                            // 品种id
                            buyOrder.setPid("3");

                            EncryptedRequest<Result> request = new EncryptedRequest<>(
                                    R.string.web_future_buy, Result.class, activity, buyOrder);
                            Logger.log(TAG, "sendOrder request");

                            // The reply goes to orderCallback, a GoldResultCallback bound to this
                            // fragment.
                            sendRequest(request, orderCallback, true);

                        }
                        break;

                    default:
                        break;
                }


                break;

        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        if (activity instanceof GoldActivity) {
            goldActivity = (GoldActivity) activity;
        }
    }

    FragmentResultCallback<Result> orderCallback = new GoldResultCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // goldActivity is set by newInstance(args, GoldActivity) or by onAttach before this runs.
        headerImage = goldActivity.getRightIcon();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resubscribes only after markRefreshPending has been called on this instance.
        if (refreshPending) {
            subscribeAction();
        }
    }


    /**
     * 用于标识下单时的涨跌动作
     */
    public final String refreshLoadingState() {
        // Direction sent with the order: "1" when drop is selected, otherwise "0".
        return dropButton.isSelected() ? "1" : "0";
    }

    public final String getStopPrice() {
        // Requires futureInfo to be loaded, because it stays null until the info callback runs.
        return futureInfo.getStop_price();
    }

    public final String getAmount() {
        return amount;
    }


}
