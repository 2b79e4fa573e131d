/*
 * Lists the open holdings for product id "3" and lets the user change stop-loss and take-profit
 * points. Holdings load 20 per page through a PagedListLoader on the first visible load,
 * pull-to-refresh, load-more, reset, resume while AppConstants.holdingChanged is set, and
 * order-declaration or status pushes. Type-0 quote pushes store the latest sell-1 and buy-1 prices
 * and redraw the adapter. The stop-point popup sets its two seek bars from the order, and the
 * static helpers let listener and callback classes reach this fragment's state and requests.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.HoldingListRes;
import com.quarora.futurefinance.mycount.bean.HoldingOrder;
import com.quarora.futurefinance.mycount.bean.HoldingOrderReq;
import com.quarora.futurefinance.mycount.bean.RequestOrderSetStopPoint;
import com.quarora.futurefinance.mycount.bean.ResponseOrderSetStopPoint;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.SellReq;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.response.DeclaraOrderRes;
import com.quarora.futurefinance.net.socket.bean.response.LoginSocketRes;
import com.quarora.futurefinance.net.socket.bean.response.OrderStautsRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

import java.util.HashMap;
import java.util.Map;

public class GoldOrderFragment extends BaseTimeFragment implements AdapterView.OnItemClickListener,
        XListViewListener {

    private View rootView;
    LoadingView loadingView5;
    /**
     * Static, so the callback passed to the most recent newInstance call is shared by every
     * instance.
     */
    static OnTouchCallback callback;
    XListView listView;
    HoldingOrderAdapter adapter;

    /**
     * The two-argument newInstance sets this, and onAttach replaces it when the host is a
     * GoldActivity; getRefreshView and onCreate check it for null before using it.
     */
    private static GoldActivity goldActivity;

    private PagedListLoader<HoldingListRes> holdingListLoader;
    private ImageView headerImage;
    TextView emptyView;
    TextView countView;

    /**
     * Maps order status codes to labels: "i" not placed, "0" not filled, "6" success, and the
     * other listed codes cancelled.
     */
    Map<String, String> statusMap;

    /**
     * Set to true by markLoading.
     */
    boolean loading = false;

    protected String TAG = "GoldOrderFragment";

    public static final GoldOrderFragment newInstance(
            OnTouchCallback args) {
        GoldOrderFragment tf = new GoldOrderFragment();
        GoldOrderFragment.callback = args;
        return tf;
    }

    public static final GoldOrderFragment newInstance(
            OnTouchCallback args, GoldActivity a) {
        GoldOrderFragment tf = new GoldOrderFragment();
        GoldOrderFragment.callback = args;
        goldActivity = a;
        return tf;
    }

    static void sell(GoldOrderFragment fragment, SellReq req) {
        // The ResultRes reply is handled by a new SellResultCallback bound to this fragment.
        SellResultCallback sellCallback = new SellResultCallback(fragment);
        fragment.sendRequest(new EncryptedRequest<>(R.string.web_future_sell, ResultRes.class, fragment.activity, req),
                sellCallback, true);
    }

    /**
     * isLoadMore selects the mode. 3 asks for the next page and any other value asks for page 1.
     * The same value goes to loadPage, with 1 used for plain reloads and 2 for pull-to-refresh.
     */
    private void loadHoldingList(int isLoadMore) {

        if (holdingListLoader == null) {
            // Created lazily on the first load and reused after that.
            holdingListLoader = new HoldingListCallback(this, activity);
        }

        HoldingOrderReq holdingListReq = new HoldingOrderReq();

        if (isLoadMore == 3) {
            // The next page is worked out from the rows already shown; for example, 45 rows gives
            // 45 / 20 + 1 = 3.
            holdingListReq.setPage(String.valueOf(adapter.getCount() / 20 + 1));
            holdingListReq.setLimit("20");
        } else {

            holdingListReq.setPage("1");
            holdingListReq.setLimit("20");
        }

        holdingListReq.setPid("3");

        EncryptedRequest<HoldingListRes> holdingListBaseReq = new EncryptedRequest<>(R.string.holdingListUrl, HoldingListRes.class, activity,
                holdingListReq);

        holdingListLoader.loadPage(isLoadMore, holdingListBaseReq, listView, adapter);

    }

    static void clearPendingFirstLoad(GoldOrderFragment fragment) {
        fragment.pendingFirstLoad = false;
    }

    static void reloadHoldingList(GoldOrderFragment fragment) {
        fragment.loadHoldingList(1);
    }

    static void markLoading(GoldOrderFragment fragment) {
        fragment.loading = true;
    }

    static void clearPopupWindow(GoldOrderFragment fragment) {
        fragment.popupWindow = null;
    }

    @Override
    protected final View createView(final LayoutInflater inflater) {

        rootView = inflater.inflate(R.layout.gold_holding_list, null, false);
        return rootView;
    }

    @Override
    protected final void onViewClicked(View view) {

    }

    PopupWindow popupWindow;

    public final void showStopPointPopup(final HoldingOrder holdingOrder) {


        final View view = ((LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popu_order_seekbar, null);
        // The popup is built only when popupWindow is null; clearPopupWindow sets it back to null.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setFocusable(true);
        // Older Android releases need a background drawable on a PopupWindow before outside taps
        // will dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        //设置显示动画
        popupWindow.setAnimationStyle(R.style.PopupBottonAnimation);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        //设置窗体消失监听
        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        Button okButton = (Button) view.findViewById(R.id.bt_point_ok);
        SeekBar stopLossSeekBar = (SeekBar) view.findViewById(R.id.stop_loss_seekbar);
        SeekBar stophStopReturnSeekBar = (SeekBar) view.findViewById(R.id.stop_profit_seekbar);

        final TextView stopLossMoney = (TextView) view.findViewById(R.id.tv_popu_stop_loss_money);
        final TextView tvReturnMoney = (TextView) view.findViewById(R.id.tv_popu_stop_profit_money);
        okButton.setOnClickListener(new SellClickListener(this, holdingOrder, stopLossMoney, tvReturnMoney));
        //止损
        stopLossSeekBar.setMax(36);
        // Progress counts steps of 50 points, so a loss point of 900 gives progress 18; a max of
        // 36 covers 0 to 1800. parseInt throws if the order's loss point is not numeric.
        int progress = Integer.parseInt(holdingOrder.getLoss_point()) / 50;
        stopLossSeekBar.setProgress(progress);
        stopLossMoney.setText(holdingOrder.getLoss_point());
        stopLossSeekBar.setOnSeekBarChangeListener(new StopLossSeekListener(this, stopLossMoney));
        //止盈
        stophStopReturnSeekBar.setMax(50);
        // Uses the same 50-point step; a max of 50 covers take-profit points up to 2500.
        int progresss = Integer.parseInt(holdingOrder.getProfit_point()) / 50;
        stophStopReturnSeekBar.setProgress(progresss);
        tvReturnMoney.setText(holdingOrder.getProfit_point());
        stophStopReturnSeekBar.setOnSeekBarChangeListener(new StopProfitSeekListener(this, tvReturnMoney));
    }

    /**
     * Empty loss or profit strings are sent as "0". The reply goes to a StopPointCallback that
     * holds the order.
     */
    protected final void setStopPoint(final HoldingOrder holdingOrder, String orderId, String strLoss, String strReturn) {
        StopPointCallback callback = new StopPointCallback(this, holdingOrder);
        RequestOrderSetStopPoint requestOrderSetStopPoint = new RequestOrderSetStopPoint();
        requestOrderSetStopPoint.setOrder_id(orderId);
        if (!TextUtils.isEmpty(strLoss)) {
            requestOrderSetStopPoint.setLoss_point(strLoss);
        } else {
            requestOrderSetStopPoint.setLoss_point("0");
        }
        if (!TextUtils.isEmpty(strReturn)) {
            requestOrderSetStopPoint.setProfit_point(strReturn);
        } else {
            requestOrderSetStopPoint.setProfit_point("0");
        }
        requestOrderSetStopPoint.setPid("3");
        EncryptedRequest<ResponseOrderSetStopPoint> cancelOrderbaseReq = new EncryptedRequest<>(R.string.order_set_stop_point, ResponseOrderSetStopPoint.class, activity, requestOrderSetStopPoint);
        sendRequest(cancelOrderbaseReq, callback, true);
    }

    String lastOrderId = "";
    /**
     * Latest best prices for product 3 from quote pushes; they start as "0" until the first quote
     * arrives.
     */
    String sell1Price = "0";
    String buy1Price = "0";


    @Override
    protected final void handleMessage(BaseScoketMsg msg) {
        // 0 is a live quote, 4 a socket login result, 1001 an order declaration and 1002 an order
        // status; other numbers are ignored.
        switch (msg.getNo()) {


            case 0:


                // 获取即时行情

                TimeQuotationRes timeQuotationRes = (TimeQuotationRes) msg;

                for (TimeQuotation tq : timeQuotationRes.getQtn()) {

                    if (3 == tq.getType()) {

                        sell1Price = tq.getSell1Price();
                        buy1Price = tq.getBuy1Price();

                        // Redraws the rows so they use the new prices; this runs once for each
                        // type-3 entry in the push.
                        adapter.notifyDataSetChanged();

                    }
                }
                break;

            case 4:

                // 登录结果

                LoginSocketRes loginRes = (LoginSocketRes) msg;

                Logger.log(TAG, "socket login result " + loginRes.toString());

                // Only logs; a login result does not reload the list.
                if ("1".equals(loginRes.getRet())) {

                    Logger.log(TAG, "socket login success!! ");
                }


                break;

            case 1001:

                // 报单推送

                DeclaraOrderRes res5 = (DeclaraOrderRes) msg;

                // Only errno 0 reloads page 1.
                if (res5.getErrno() == 0) {
                    Logger.log(TAG, "订单进行报单了");

                    loadHoldingList(1);

                }

                break;

            case 1002:

                // status 查询推送

                OrderStautsRes res6 = (OrderStautsRes) msg;

                if (res6.getErrno() == 0) {
                    // 用来刷新持仓订单
                    Logger.log(TAG, "status " + "订单成功进行交易了" + res6.toString());

                    loadHoldingList(1);

                } else {

                    Logger.log(TAG, "status " + "订单进行交易失败了" + res6.getErrno());

                }

        }
    }

    @Override
    protected final void initViews(View container) {
        super.initViews(container);


        listView = (XListView) container.findViewById(R.id.lv_holding_list);
        loadingView5 = (LoadingView) container.findViewById(R.id.my_gold_order_loading);
        loadingView5.setRetryListener(new OrderReloadClickListener(this));
        // Pull-up loading is disabled, though onLoadMore stays wired through the listener.
        listView.setPullLoadEnabled(false);
        listView.setXListViewListener(this);// 实现上拉刷新的接口
        adapter = new HoldingOrderAdapter(this);
        listView.setAdapter(adapter);// 给listView设置适配器
        listView.setOnItemClickListener(this);


        // The chart views come from the base class and get touch listeners bound to this fragment.
        timesView.setOnTouchListener(new OrderTouchListener(this));
        candleView.setOnTouchListener(new OrderTouchListenerAlt(this));

    }

    @Override
    public final void onLoadMore() {

        loadHoldingList(3);

    }


    @Override
    protected final void onLoginSuccess() {

    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void initListeners() {

        // statusMap is built here, so it stays null until initListeners runs.
        statusMap = new HashMap<>();
        statusMap.put("i", "未下单");
        statusMap.put("0", "未成交");
        statusMap.put("1", "已撤单");
        statusMap.put("2", "已撤单");
        statusMap.put("3", "已撤单");
        statusMap.put("4", "已撤单");
        statusMap.put("5", "已撤单");
        statusMap.put("6", "成功交易");
        statusMap.put("7", "已撤单");
        statusMap.put("a", "已撤单");
        statusMap.put("b", "已撤单");
        statusMap.put("c", "已撤单");
        statusMap.put("d", "已撤单");
        statusMap.put("j", "已撤单");
        statusMap.put("k", "已撤单");

    }

    @Override
    protected final int getMarketType() {
        return 3;
    }

    @Override
    protected final void onReset() {
        super.onReset();
        // Reloads page 1 after the base reset.
        loadHoldingList(1);
    }

    /**
     * firstLoad limits refreshLoadingState to a single page-1 load; pendingFirstLoad is cleared
     * only by clearPendingFirstLoad.
     */
    private boolean firstLoad = true;
    boolean pendingFirstLoad = true;

    public final void refreshLoadingState() {
        // Loads page 1 only on the first call; later calls do nothing, and refresh is the way to
        // force a reload.
        if (firstLoad) {
            loadHoldingList(1);
            firstLoad = false;
        }
    }

    public final void refresh() {

        loadHoldingList(1);
    }

    @Override
    public final ImageView getRefreshView() {
        // On a restore onCreate runs before GoldActivity has built its title bar, so look again.
        if (headerImage == null && goldActivity != null) {
            headerImage = goldActivity.getRightIcon();
        }
        return headerImage;
    }


    @Override
    public final void onRefresh() {

        // Mode 2 marks a pull-to-refresh for the loader, while the request itself still asks for
        // page 1.
        loadHoldingList(2);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // goldActivity is set by newInstance(args, GoldActivity) or by onAttach.
        if (goldActivity != null) {
            headerImage = goldActivity.getRightIcon();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GoldActivity) {
            goldActivity = (GoldActivity) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads while the shared holdingChanged flag is set; this method does not clear the
        // flag.
        if (AppConstants.holdingChanged) {
            onReset();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
