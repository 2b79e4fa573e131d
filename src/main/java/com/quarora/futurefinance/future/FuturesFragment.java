/*
 * Drives a stock-index futures trading screen. initListeners and onReset fetch the contract
 * details through an encrypted request, and showFutureInfo fills the fee, margin and two stop-loss
 * buttons from a FutureInfo and sets the default selections. From then on the rise/drop and stop
 * buttons hold the order choices that placeOrder reads when an order is sent. Quotation messages
 * passed to onSocketMessage feed the time-share and price views and set the quick-trade button's
 * state. A connectivity receiver is registered in each onStart and unregistered in the matching
 * onStop, and socketClient.a() is called in onStop and onDetach whenever socketClient.b() returns
 * true.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.TradeType;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.base.bean.Result;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.future.bean.BuyOrder;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.DialogUtils;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.FuturePriceView;
import com.quarora.futurefinance.views.self.FutureTimesView;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.TipDialog;
import com.quarora.fututefinance.R;

import java.util.List;

/**
 * 期货主要页面
 */
public class FuturesFragment extends BaseFragment {

    static String TAG = "FuturesFragment";
    private FutureTimesView timesView;
    private FuturePriceView priceView;
    LoadingView loadingView4;
    private Button quickTradeButton;
    private Button standardButton;
    Button stop1Button;
    Button stop2Button;
    TextView feeText;
    TextView bondText;
    FutureInfo futureInfo;
    private Button dropButton;
    Button riseButton;

    /**
     * One client instance is created with the fragment and reused for every connection attempt in
     * startSocket; onStop and onDetach test b() on it before calling a().
     */
    private final de.a.a.d socketClient = new de.a.a.f();

    /**
     * onStart calls startSocket only while this flag is true and socketClient.b() returns false;
     * it starts out false.
     */
    boolean resumeSocket = false;
    private de.a.a.aa socketConfig;
    private de.a.a.j socketListener;
    /**
     * Kept in a field so that onStart can dismiss an error dialog that is still showing before it
     * tries the connection again.
     */
    Dialog networkErrorDialog;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_times, null, false);
    }

    @Override
    protected void onViewClicked(View v) {
        // Rise and drop are kept mutually exclusive, as are stop1 and stop2. placeOrder reads only
        // dropButton and stop1Button, so drop unselected counts as rise and stop1 unselected
        // counts as stop2.
        switch (v.getId()) {
            case R.id.time_bt_rise:
                riseButton.setSelected(true);
                dropButton.setSelected(false);
                break;
            case R.id.time_bt_drop:
                riseButton.setSelected(false);
                dropButton.setSelected(true);
                break;
            case R.id.times_bt_stop1:
                if (futureInfo == null) {
                    break;
                }
                stop2Button.setSelected(false);
                stop1Button.setSelected(true);
                // Does nothing until showFutureInfo has set futureInfo. The margin shown follows the
                // chosen stop level: stop1 pairs with getMargin, stop2 with getMargin2.
                bondText.setText(Html.fromHtml("履约保证金<font  color=\"red\">" + futureInfo.getMargin()
                        + "</font>元"));
                break;
            case R.id.times_bt_stop2:
                if (futureInfo == null) {
                    break;
                }
                stop2Button.setSelected(true);
                stop1Button.setSelected(false);
                bondText.setText(Html.fromHtml("履约保证金<font  color=\"red\">" + futureInfo.getMargin2()
                        + "</font>元"));
                break;
            // Opens the trading center for a buy. Request code 389 is the code onActivityResult
            // matches to place a market order when this activity returns with RESULT_OK.
            case R.id.time_quick_trade: {
                Intent intent = new Intent(getActivity(), TradingCenter.class);
                intent.putExtra("trade_type", TradeType.TRADETYPE_BUY.ordinal());
                startActivityForResult(intent, 389);
            }
            break;
            case R.id.times_bt_standard:
                // With no logged-in user, the login screen opens instead of the order dialog.
                // Otherwise the trigger-price dialog is built: its cancel button gets a listener
                // holding the dialog, and its confirm button gets one holding both the dialog and
                // the price field.
                if (MyApplication.getInstance().getLoginUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.activity_push_in, 0);
                } else {
                    final Dialog dialog = DialogUtils.createTriggerPriceDialog(getActivity(), getActivity().getWindowManager());
                    final EditText priceText = (EditText) dialog.findViewById(R.id.dialog_et_price);
                    Button buttonCancel = (Button) dialog.findViewById(R.id.dialog_bt_cancel);
                    Button buttonSure = (Button) dialog.findViewById(R.id.dialog_bt_sure);
                    buttonCancel.setOnClickListener(new FuturesDialogDismissClickListener(this, dialog));
                    buttonSure.setOnClickListener(new FuturesSubmitClickListener(this, dialog, priceText));
                    dialog.show();
                }
                break;
        }
    }

    /**
     * 处理Socket消息
     */
    protected void onSocketMessage(BaseScoketMsg msg) {
        // The message number selects the payload type. Number 0 is cast to TimeQuotationRes,
        // number 1 is cast to HistoryQuotationRes, and any other number is ignored.
        switch (msg.getNo()) {
            case 0:
                TimeQuotationRes timeQuotationRes = (TimeQuotationRes) msg;
                // Each quotation in the batch goes to timesView.addQuotation and
                // priceView.setQuotation, and the button is rewritten for each one, so the last
                // quotation decides its final state. A batch of an open quotation followed by a
                // closed one leaves the button unselected with the non-buying text.
                for (TimeQuotation qtn : timeQuotationRes.getQtn()) {
                    timesView.addQuotation(qtn.getTimesEntity());
                    priceView.setQuotation(qtn);
                    if (qtn.isOpen()) {
                        quickTradeButton.setText("即时买入");
                        quickTradeButton.setSelected(true);
                    } else {
                        quickTradeButton.setText("非买入时段");
                        quickTradeButton.setSelected(false);
                    }
                }
                break;
            case 1:
                HistoryQuotationRes hqRes = (HistoryQuotationRes) msg;
                List<TimeEntity> timeEntities = hqRes.geTimesEntities();
                // The history arrives as one list passed to setQuotations in a single call, unlike
                // message 0, which adds entries one at a time.
                timesView.setQuotations(timeEntities);
                break;
        }
    }

    @Override
    protected void initViews(View rootView) {
        // This must run before any click handling, socket message or showFutureInfo call, because
        // those write to these fields without null checks.
        timesView = (FutureTimesView) rootView.findViewById(R.id.my_fenshi_view);
        priceView = (FuturePriceView) rootView.findViewById(R.id.my_fenshi_priceview);
        loadingView4 = (LoadingView) rootView.findViewById(R.id.my_timeloding_view);
        quickTradeButton = (Button) rootView.findViewById(R.id.time_quick_trade);
        standardButton = (Button) rootView.findViewById(R.id.times_bt_standard);
        stop1Button = (Button) rootView.findViewById(R.id.times_bt_stop1);
        stop2Button = (Button) rootView.findViewById(R.id.times_bt_stop2);
        feeText = (TextView) rootView.findViewById(R.id.times_tv_fee);
        bondText = (TextView) rootView.findViewById(R.id.times_tv_bond);
        dropButton = (Button) rootView.findViewById(R.id.time_bt_drop);
        riseButton = (Button) rootView.findViewById(R.id.time_bt_rise);

        // The fragment itself is the click listener for all six buttons, so their taps are handled
        // by onViewClicked.
        loadingView4.setRetryListener(new LoadingReloadClickListener2(this));
        quickTradeButton.setOnClickListener(this);
        standardButton.setOnClickListener(this);
        stop1Button.setOnClickListener(this);
        stop2Button.setOnClickListener(this);
        riseButton.setOnClickListener(this);
        dropButton.setOnClickListener(this);
    }

    @Override
    protected void onLoginSuccess() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        // Hides the title's left button and starts the first contract-info fetch; onReset repeats
        // the same fetch later.
        setTitleText("股指期货");
        titleView.getLeftButton().setVisibility(View.GONE);
        loadFutureInfo();
    }

    /**
     * 期货信息回调
     */
    FragmentResultCallback<FutureInfo> futureInfoCallback = new FuturesInfoCallback(this);

    private void loadFutureInfo() {
        // The loading state is shown before sending, so the screen signals progress while the
        // request is in flight. The request has a null body, and its result goes to
        // futureInfoCallback.
        showLoading();
        EncryptedRequest<FutureInfo> request = new EncryptedRequest<>(R.string.web_future_info, FutureInfo.class, activity, null);
        sendRequest(request, futureInfoCallback, false);
    }

    /**
     * 显示期货信息
     */
    void showFutureInfo(FutureInfo info) {
        // Storing info here is what enables the stop buttons, which break early while futureInfo
        // is null, and placeOrder, which reads it unchecked. Each load also resets the choices to
        // stop1 and rise and shows getMargin to match stop1, so a reload discards the user's
        // earlier picks.
        futureInfo = info;
        setTitleText(info.getId());
        stop1Button.setText(info.getStop_price());
        stop2Button.setText(info.getStop_price2());
        feeText.setText(Html.fromHtml("交易综合费<font  color=\"red\">" + info.getFee()
                + "</font>元"));
        stop1Button.setSelected(true);
        stop2Button.setSelected(false);
        riseButton.setSelected(true);
        dropButton.setSelected(false);
        bondText.setText(Html.fromHtml("履约保证金<font  color=\"red\">" + info.getMargin()
                + "</font>元"));
    }

    /**
     * 下单结果返回
     */
    FragmentResultCallback<Result> orderCallback = new PurchaseResultCallback(this);

    /**
     * 下单
     */
    void placeOrder(String orderPriceType, String price) {
        // Direction is "1" when drop is selected and "0" otherwise. The stop loss comes from
        // whichever stop button is selected; for example, drop with stop2 gives buy method "1" and
        // stop loss getStop_price2(). futureInfo must already be loaded because it is read without
        // a null check. The response goes to orderCallback.
        BuyOrder order = new BuyOrder();
        order.setOrder_price_type(orderPriceType);
        order.setPrice(price);
        order.setBuyMethod(dropButton.isSelected() ? "1" : "0");
        order.setStopLoss(stop1Button.isSelected() ? futureInfo.getStop_price() : futureInfo.getStop_price2());
        EncryptedRequest<Result> request = new EncryptedRequest<>(R.string.web_future_buy, Result.class, activity, order);
        sendRequest(request, orderCallback, true);
    }

    /**
     * 余额不足，提示充值
     */
    void showRechargeDialog() {
        // The confirm listener holds the dialog it belongs to, and the dismiss listener is
        // attached after show().
        Dialog dialog = TipDialog.create(getActivity(), "温馨提示", "余额不足，前往充值", "确定", "取消", true, null);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new RechargeDialogClickListener(this, dialog));
        dialog.show();
        dialog.setOnDismissListener(new DialogDismissListener2(this));
    }

    /**
     * 网络错误提示框
     */
    void showNetworkErrorDialog() {
        // The dialog is stored in networkErrorDialog so onStart can close it later. tv_ok carries
        // the retry listener, and tv_cancle carries the network-settings listener.
        networkErrorDialog = TipDialog.create(getActivity(), "温馨提示", "网络错误，请检查手机网络设置", "重试", "设置网络",
                true, null);
        networkErrorDialog.findViewById(R.id.tv_ok).setOnClickListener(new RetryDismissClickListener(this));
        networkErrorDialog.findViewById(R.id.tv_cancle).setOnClickListener(new WifiSettingsClickListener(this));
        networkErrorDialog.show();
    }

    /**
     * 显示标题栏的重连提示
     */
    void showReconnectTip() {
        // prepareActionView runs before the tip view is made visible and given the retry listener.
        titleView.prepareActionView();
        titleView.getTipView().setVisibility(View.VISIBLE);
        titleView.getTipView().setOnClickListener(new RetryClickListener(this));
    }

    @Override
    protected void onReset() {
        loadFutureInfo();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns with request code 389 are handled, and data is read without a
        // null check.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 389:// tradingCenter回调
                    // A missing extra counts as true, so a RESULT_OK return places the order
                    // unless first_pass is explicitly false, once futureInfo has loaded.
                    boolean firstPass = data.getBooleanExtra("first_pass", true);
                    if (firstPass && futureInfo != null) {
                        placeOrder("1", "0");
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config and listener are built once per fragment creation and passed to every
        // startSocket call.
        socketConfig = new de.a.a.aa();
        socketListener = new FuturesSocketListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This repeats onStop's guarded call, so a() runs on detach only if b() still returns
        // true.
        if (socketClient.b()) {
            socketClient.a();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        Logger.log(TAG, "onStart");
        Logger.log(TAG, "onResume ");
        // This runs before super.onStart. If the title tip is visible, stopRotateRightButton is
        // called before the reconnect starts.
        if (!socketClient.b() && resumeSocket) {
            Logger.log(TAG, "onResume startSocket ");
            if (null != networkErrorDialog && networkErrorDialog.isShowing())
                networkErrorDialog.dismiss();
            if (titleView.getTipView().getVisibility() == View.VISIBLE) {
                titleView.stopRotateRightButton();
            }
            startSocket();
        }
        /**********************注册广播******************************/
        networkReceiver = new NetworkChangeReceiver2(this, (byte) 0);
        // A new receiver is created on every start and listens for CONNECTIVITY_ACTION; onStop
        // unregisters it, so each registration is paired with exactly one removal.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.log(TAG, "onStop ");
        // The receiver is unregistered before the socket check, and that check happens before
        // super.onStop.
        if (null != networkReceiver)
            getActivity().unregisterReceiver(networkReceiver);
        if (socketClient.b()) {
            Logger.log(TAG, "onStop disconnect");
            socketClient.a();
        }
        super.onStop();
    }

    /**
     * socket建连
     */
    final void startSocket() {
        String websocketUrl = "ws://" + MyApplication.websocketUrl;
        try {
            socketClient.a(websocketUrl, socketListener, socketConfig);
        } catch (de.a.a.k e) {
            loadingView4.setLoadState(LoadingState.ERROR);
            Log.d(TAG, e.toString());
        }
    }

    /**
     * 网络状态广播
     */
    private NetworkChangeReceiver2 networkReceiver;
}
