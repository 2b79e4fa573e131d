/*
 * Shows the intraday chart, price panel and order controls for one index future, filled from an
 * info request and from socket quote messages. initListeners and onReset both call loadFutureInfo,
 * which sends the request with futureInfoCallback. showFutureInfo stores the result in futureInfo,
 * which the stop-button handlers then read. onStart calls startSocket and registers a connectivity
 * receiver; onStop unregisters that receiver and calls socketClient.a(). onSocketMessage sends
 * history and live quotes to timesView and priceView, and refreshIcon is borrowed from the parent
 * FuturesFinanceContentFragment.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.TradeType;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.DialogUtils;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.futurefinance.views.self.FuturePriceView;
import com.quarora.futurefinance.views.self.FutureTimesView;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.fututefinance.R;

import java.util.List;

public class FutureFinanceFragment extends BaseFragment {
   static String logTag = "FutureFinanceFragment";
    /**
     * Static, so every instance shares one handler; FuturesFinanceContentFragment assigns it while
     * building its pager, before it creates this fragment.
     */
    static OnTouchEventListener sharedHelper;
    /**
     * Set from info.getId() each time showFutureInfo runs.
     */
    String dataId;

    void setDataId(String id) {
        dataId = id;
    }
    private FutureTimesView timesView;
    private FuturePriceView priceView;
    LoadingView loadingView3;
    /**
     * 要连接的socket
     */
    private final de.a.a.d socketClient = new de.a.a.f();
    /**
     * socketListener and socketOptions are only assigned in onCreate, so startSocket must not run
     * before onCreate.
     */
    private de.a.a.j socketListener;
    private de.a.a.aa socketOptions;
    /**
     * 默认是不需要重连的
     */
    boolean shouldReconnect = false;
    /**
     * 快速购买
     */
    private Button quickTradeButton;
    /**
     * 标准购买
     */
    private Button standardButton;
    /**
     * 止盈止损1
     */
    Button stopButton1;
    /**
     * 止盈止损2
     */
    Button stopButton2;
    /**
     * 手续费
     */
    TextView feeText;
    /**
     * 履约保证金建议
     */
    TextView bondText;
    /**
     * 股指期货信息
     */
    FutureInfo futureInfo;
    /**
     * 下跌按钮
     */
    private Button dropButton;
    /**
     * 上涨按钮
     */
    Button riseButton;
    /**
     * 网络错误对话框
     */
    Dialog networkErrorDialog;

    ImageView refreshIcon;

    /**
     * Passed to sendRequest by loadFutureInfo on every load, so one callback instance serves every
     * reload.
     */
    FragmentResultCallback<FutureInfo> futureInfoCallback = new FutureInfoCallback(this);

    /**
     * Loaded on the first showLoading3 call and then reused.
     */
    private Animation rotateAnimation;

    void enableReconnect() {
        shouldReconnect = true;
    }

    /**
     * 显示股指期货信息
     */
    void showFutureInfo(FutureInfo info) {
        // The margin shown and stored below comes from getMargin, which matches stop button 1
        // being selected.
        futureInfo = info;
        setDataId(info.getId());
        stopButton1.setText(info.getStop_price());
        stopButton2.setText(info.getStop_price2());
        feeText.setText(Html.fromHtml("交易综合费<font  color=\"red\">" + info.getFee() + "</font>元"));
        // Each load selects stop button 1 and the rise button, and clears the selection on stop
        // button 2 and the drop button.
        stopButton1.setSelected(true);
        stopButton2.setSelected(false);
        riseButton.setSelected(true);
        dropButton.setSelected(false);
        bondText.setText(Html.fromHtml("履约保证金<font  color=\"red\">" + info.getMargin() + "</font>元"));
        // marginAmount is a static field, so the value outlives this fragment; parseInt needs a
        // plain integer string, so "3000" gives 3000 and anything else throws
        // NumberFormatException.
        AppConstants.marginAmount = Integer.parseInt(info.getMargin());
        ((FuturesFinanceContentFragment) getParentFragment()).setIndexName(info.getName());
    }

    /**
     * 显示网络错误对话框
     */
    void showNetworkErrorDialog() {
        networkErrorDialog = DialogFactory.createDialog(getActivity(), "温馨提示",
                "网络错误，请检查手机网络设置", "重试", "设置网络", true, null);
        // The dialog's layout must contain tv_ok and tv_cancle, or findViewById returns null here.
        networkErrorDialog.findViewById(R.id.tv_ok).setOnClickListener(new PopupConfirmClickListener(this));
        networkErrorDialog.findViewById(R.id.tv_cancle).setOnClickListener(new OpenWifiSettingsClickListener(this));
        networkErrorDialog.show();
    }

    void loadFutureInfo(){
        // Starts the loading state before the request so the user sees progress until
        // futureInfoCallback runs.
        showLoading();
        sendRequest(new EncryptedRequest(R.string.web_future_info, FutureInfo.class, activity, null), futureInfoCallback, false);
    }
    /**
     * 启动socket
     */
    final void startSocket() {
        // The URL is rebuilt on each call, so a change to MyApplication.websocketUrl takes effect
        // on the next start.
        final String webUrl = "ws://" + MyApplication.websocketUrl;
        // When socketClient.b() is true, a(...) is not called again and the loading view is only
        // marked SUCCESS; otherwise a de.a.a.k from a(...) sets ERROR and shows the refresh icon
        // as a retry control.
        if (socketClient.b()) {
            loadingView3.setLoadState(LoadingState.SUCCESS);
        } else {
            try {
                socketClient.a(webUrl, socketListener, socketOptions);
                loadingView3.setLoadState(LoadingState.SUCCESS);
            } catch (de.a.a.k e) {
                loadingView3.setLoadState(LoadingState.ERROR);
                showNetworkError();
                Log.d(logTag, e.toString());
            }
        }
    }

    /**
     * 显示网络错误情况
     */
    final void showNetworkError(){
        //隐藏旋转动画
        hideLoading();
        refreshIcon.setVisibility(View.VISIBLE);
        // The icon stays visible and clickable after the spinner stops, and each call replaces its
        // click listener.
        refreshIcon.setOnClickListener(new ResetStateClickListener(this));
    }

    @Override
    protected final View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the layout's root layout_ attributes do not apply until the
        // view is attached.
        return inflater.inflate(R.layout.fragment_times, null, false);
    }


    @Override
    protected final void onViewClicked(View v) {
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
                stopButton2.setSelected(false);
                stopButton1.setSelected(true);
                // Stop button 1 shows getMargin and stop button 2 shows getMargin2. Both read
                // futureInfo, so they do nothing until an info load has finished.
                bondText.setText(Html.fromHtml("履约保证金<font  color=\"red\">" + futureInfo.getMargin() + "</font>元"));
                AppConstants.marginAmount = Integer.parseInt(futureInfo.getMargin());
                break;
            case R.id.times_bt_stop2:
                if (futureInfo == null) {
                    break;
                }
                stopButton2.setSelected(true);
                stopButton1.setSelected(false);
                bondText.setText(Html.fromHtml("履约保证金<font  color=\"red\">" + futureInfo.getMargin2() + "</font>元"));
                AppConstants.marginAmount = Integer.parseInt(futureInfo.getMargin2());
                break;
            case R.id.time_quick_trade://快速交易
                // Started through the parent fragment with request code 389, so the result arrives
                // in FuturesFinanceContentFragment.onActivityResult, which sends the buy order.
                Intent intent = new Intent(getActivity(), TradingCenter.class);
                intent.putExtra("trade_type", TradeType.TRADETYPE_BUY.ordinal());
                Logger.log(logTag, "即使买入点击");
                getParentFragment().startActivityForResult(intent, 389);
                break;
            case R.id.times_bt_standard:// 标准购买
                // With no logged-in user the login screen opens with the push-in animation;
                // otherwise the trigger-price dialog opens.
                if (MyApplication.getInstance().getLoginUser()==null){
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(loginIntent);
                    getActivity().overridePendingTransition(R.anim.activity_push_in, 0);
                }else{
                    Dialog dialog = DialogUtils.createTriggerPriceDialog(getActivity(), getActivity().getWindowManager());
                    dialog.findViewById(R.id.dialog_et_price);
                    Button dialog_bt_cencel = (Button) dialog.findViewById(R.id.dialog_bt_cancel);
                    Button dialog_bt_sure = (Button) dialog.findViewById(R.id.dialog_bt_sure);
                    dialog_bt_cencel.setOnClickListener(new DialogDismissClickListener(this,dialog));
                    dialog_bt_sure.setOnClickListener(new DialogCancelClickListener(this,dialog));
                    dialog.show();
                }

                break;
        }
    }


    /**
     * scoket 消息处理
     * @param data
     */
    protected final void onSocketMessage(BaseScoketMsg data) {
        // Message number 1 replaces the whole series, 0 appends live points, and any other number
        // is ignored.
        switch (data.getNo()) {
            case 1:// 历史数据
                // The cast assumes number 1 always arrives as a HistoryQuotationRes, and number 0
                // as a TimeQuotationRes below.
                List<TimeEntity> timesEntityList = ((HistoryQuotationRes) data).geTimesEntities();
                timesView.setQuotations(timesEntityList);
                break;
            case 0://最新数据
                TimeQuotationRes timeQuotationRes = (TimeQuotationRes) data;
                List<TimeQuotation> subscriptions = timeQuotationRes.getQtn();
                // Each quotation appends one chart point and overwrites the price panel and
                // quick-trade button. The last item therefore decides the button: a batch of three
                // whose last item is closed leaves it unselected with the closed-period text.
                for (TimeQuotation quotation:subscriptions){
                    timesView.addQuotation(quotation.getTimesEntity());
                    priceView.setQuotation(quotation);
                    if (quotation.isOpen()) {
                        quickTradeButton.setText("即时买入");
                        quickTradeButton.setSelected(true);
                    } else {
                        quickTradeButton.setText("非买入时段");
                        quickTradeButton.setSelected(false);
                    }
                }
                break;
        }
    }

    @Override
    protected final void initViews(View view) {
        // Every view lookup must succeed here, because the rest of the fragment uses these fields
        // without null checks.
        timesView = (FutureTimesView) view.findViewById(R.id.my_fenshi_view);
        priceView = (FuturePriceView) view.findViewById(R.id.my_fenshi_priceview);
        loadingView3 = (LoadingView) view.findViewById(R.id.my_timeloding_view);
        quickTradeButton = (Button) view.findViewById(R.id.time_quick_trade);
        standardButton = (Button) view.findViewById(R.id.times_bt_standard);
        stopButton1 = (Button) view.findViewById(R.id.times_bt_stop1);
        stopButton2 = (Button) view.findViewById(R.id.times_bt_stop2);
        feeText = (TextView) view.findViewById(R.id.times_tv_fee);
        bondText = (TextView) view.findViewById(R.id.times_tv_bond);
        dropButton = (Button) view.findViewById(R.id.time_bt_drop);
        riseButton = (Button) view.findViewById(R.id.time_bt_rise);
        loadingView3.setRetryListener(new LoadingReloadClickListener(this));
        // Chart touches go to TouchForwardListener instead of being handled only by the chart.
        timesView.setOnTouchListener(new TouchForwardListener(this));
        // This fragment is the click listener for all six buttons.
        quickTradeButton.setOnClickListener(this);
        standardButton.setOnClickListener(this);
        stopButton1.setOnClickListener(this);
        stopButton2.setOnClickListener(this);
        riseButton.setOnClickListener(this);
        dropButton.setOnClickListener(this);
    }

    @Override
    protected final void onLoginSuccess() {

    }
    @Override
    protected final void loadData() {
    }

    @Override
    protected final void initListeners() {
        // Hides the base title bar and starts the first info load.
        titleView.setVisibility(View.GONE);
        loadFutureInfo();
    }

    @Override
    protected final void onReset() {
       // Reloads the info the same way the first load does.
       loadFutureInfo();
    }


    public final  void showLoading3() {
        // Shows the borrowed parent icon and spins it; the animation resource is loaded only once.
        refreshIcon.setVisibility(View.VISIBLE);
        if (rotateAnimation==null){
            rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        }
        refreshIcon.startAnimation(rotateAnimation);
    }
    public final void hideLoading() {
        // Clearing the animation first stops the spin, so the view does not keep animating while
        // hidden.
        refreshIcon.clearAnimation();
        refreshIcon.setVisibility(View.GONE);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the parent's onCreateView having already assigned rightIcon; otherwise
        // refreshIcon is null.
        refreshIcon = ((FuturesFinanceContentFragment)getParentFragment()).getRightIcon();
        socketOptions = new de.a.a.aa();
        socketListener = new FutureSocketListener(this);
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // socketClient.a() is only called when socketClient.b() returns true.
        if (socketClient.b()){
            socketClient.a();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 监听网络变化
     */
    private NetworkChangeReceiver networkReceiver;
    @Override
    public void onStart() {
        Logger.log(logTag, "onStart");
        if (!socketClient.b()&&shouldReconnect){
            Logger.log(logTag, "onResume startSocket ");
            // A stale network error dialog is dismissed before retrying.
            if (networkErrorDialog!=null&&networkErrorDialog.isShowing()){
                networkErrorDialog.dismiss();
            }
            // A visible icon means the last start failed, so it starts spinning while startSocket
            // retries.
            if (refreshIcon.getVisibility()==View.VISIBLE){
                showLoading3();
            }
            startSocket();
        }
        // Creates a new receiver on every start; onStop unregisters it, so the two calls must stay
        // paired.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.log(logTag, "onStop ");

        if (networkReceiver != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        // Same check and call as in onDetach, so socketClient.a() runs at most once per stop.
        if (socketClient.b()) {
            Logger.log(logTag, "onStop disconnect");
            socketClient.a();
        }
        super.onStop();
    }
}
