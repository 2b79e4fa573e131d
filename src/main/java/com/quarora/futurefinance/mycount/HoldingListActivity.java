/*
 * Shows the user's open positions in a paged pull-to-refresh list and keeps it current from socket
 * messages. List data always goes through loadPage, which builds an encrypted HoldingOrderReq and
 * hands it, with listView and adapter, to a HoldingListRequestCallback loader. Pull-to-refresh,
 * load-more, title clicks and two socket message types all route into loadPage. Socket messages
 * reach onSocketMessage, which either updates curPrice and refreshes the adapter or reloads the
 * first page. The activity registers with EventBus in initViews, unregisters in onDestroy, and
 * finishes itself when a String event arrives.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.HoldingListRes;
import com.quarora.futurefinance.mycount.bean.HoldingOrderReq;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.request.LoginSocketReq;
import com.quarora.futurefinance.net.socket.bean.response.DeclaraOrderRes;
import com.quarora.futurefinance.net.socket.bean.response.LoginSocketRes;
import com.quarora.futurefinance.net.socket.bean.response.OrderStautsRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 持仓列表
 */
public class HoldingListActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListViewListener {
    /**
     * Maps order status codes to display labels and stays null until loadData fills it; only "i",
     * "0" and "6" get their own labels, every other listed code maps to the same cancelled label.
     */
    Map<String, String> statusLabels;
    private XListView listView;
    private HoldingOrderAdapter adapter;
    private PagedListLoader<HoldingListRes> holdingListLoader;
    private de.a.a.aa socketOptions;
    private de.a.a.j socketListener;
    private final de.a.a.d socketClient = new de.a.a.f();
    /**
     * Set only by enableReconnect; onResume calls startSocket only once this is true and
     * socketClient.b() returns false.
     */
    boolean reconnectOnResume = false;
    /**
     * Sent as the checksum of the socket login request built in sendSocketLogin.
     */
    String checksum = "";
    /**
     * Latest price from a number-0 socket message, kept as a string and starting at "0".
     */
    String curPrice = "0";
    protected String tag4 = "HoldingListActivity";
    protected Dialog errorDialog;

    /**
     * Page code 3 means load more: the page number comes from the rows already in the adapter,
     * e.g. 45 rows gives 45 / 20 + 1 = 3. Any other code (1 from reloads, 2 from pull-to-refresh)
     * asks for page 1. The code itself is also passed on to holdingListLoader.loadPage, and the
     * loader is created on first use and then reused.
     */
    private void loadPage(int page) {
        if (holdingListLoader == null) {
            holdingListLoader = new HoldingListRequestCallback(this, appContext);
        }
        HoldingOrderReq holdingOrderReq = new HoldingOrderReq();
        if (page == 3) {
            holdingOrderReq.setPage((adapter.getCount() / 20 + 1) + "");
            holdingOrderReq.setLimit("20");
        } else {
            holdingOrderReq.setPage("1");
            holdingOrderReq.setLimit("20");
        }
        EncryptedRequest<HoldingListRes> request = new EncryptedRequest<>(R.string.holdingListUrl, HoldingListRes.class,
                appContext, holdingOrderReq);
        holdingListLoader.loadPage(page, request, listView, adapter);

    }

    /**
     * Static entry point that reloads the first page of the given activity.
     */
    static void reloadList(HoldingListActivity activity) {
        activity.loadPage(1);
    }

    /**
     * Builds and shows the network error dialog, wiring its OK view to
     * HoldingListNetErrorClickListener and its cancel view to HoldingListWifiSettingsListener; the
     * dialog is kept in errorDialog so onResume can dismiss it.
     */
    static void showNetworkErrorDialog(HoldingListActivity activity) {
        activity.errorDialog = DialogFactory.create(activity, "温馨提示", "网络错误，请检查手机网络设置", "重试",
                "设置网络", true, null);
        activity.errorDialog.findViewById(R.id.tv_ok).setOnClickListener(new HoldingListNetErrorClickListener(activity));
        activity.errorDialog.findViewById(R.id.tv_cancle)
                .setOnClickListener(new HoldingListWifiSettingsListener(activity));
        activity.errorDialog.show();
    }

    /**
     * Calls prepareActionView first, then makes the title action view visible and sends its clicks
     * to HoldingListRetryClickListener.
     */
    static void showTitleReconnect(HoldingListActivity activity) {
        activity.titleView.prepareActionView();
        activity.titleView.getActionView().setVisibility(View.VISIBLE);
        activity.titleView.getActionView().setOnClickListener(new HoldingListRetryClickListener(activity));
    }

    /**
     * Calls socketClient.a() only when socketClient.b() returns true, the same guard used in
     * onPause.
     */
    final void resetSocket() {
        if (socketClient.b()) socketClient.a();
    }

    static void enableReconnect(HoldingListActivity activity) {
        activity.reconnectOnResume = true;
    }

    @Override
    protected final void onViewClicked(View v) {

    }

    /**
     * Dispatches on the message number and casts msg to the response class for that number, so a
     * number arriving with a different class would throw ClassCastException; numbers not listed
     * are ignored.
     */
    protected final void onSocketMessage(BaseScoketMsg msg) {
        TimeQuotationRes timeRes;
        LoginSocketRes loginRes;
        switch (msg.getNo()) {

            case 0: // 行情
                timeRes = (TimeQuotationRes) msg;
                // Each quotation in the batch overwrites curPrice, so only the last one's price
                // remains, and the adapter is notified once per quotation.
                for (TimeQuotation q : timeRes.getQtn()) {
                    curPrice = q.getCurPrice();
                    adapter.notifyDataSetChanged();
                }
                break;
            case 4: // 登陆
                loginRes = (LoginSocketRes) msg;
                Logger.log(tag4, "socket login result " + loginRes.toString());
                if ("1".equals(loginRes.getRet())) {
                    Logger.log(tag4, "socket login success!! ");
                }
                break;
            // Numbers 1001 and 1002 both reload the first page only when errno is 0; a failed 1002
            // is just logged.
            case 1001: // 报单
                DeclaraOrderRes res1001 = (DeclaraOrderRes) msg;
                if (res1001.getErrno() == 0) {
                    Logger.log(tag4, "订单进行报单了");
                    loadPage(1);
                }
                break;
            case 1002: // 订单状态
                OrderStautsRes res1002 = (OrderStautsRes) msg;
                if (res1002.getErrno() == 0) {
                    Logger.log(tag4, "status 订单成功进行交易了" + res1002.toString());
                    loadPage(1);
                } else {
                    Logger.log(tag4, "status 订单进行交易失败了" + res1002.getErrno());
                }
                break;
        }
    }

    @Override
    protected final void initViews() {
        listView = (XListView) findViewById(R.id.lv_holding_list);
        // Registration here is balanced by unregister in onDestroy; socketOptions and
        // socketListener are created here because startSocket passes both to socketClient.a.
        EventBus.getDefault().register(this);
        socketOptions = new de.a.a.aa();
        socketListener = new HoldingListSocketListener(this);
    }

    @Override
    public final void onLoadMore() {
        // Code 3 makes loadPage request the page after the rows already shown.
        loadPage(3);
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.holding_list);
    }

    @Override
    protected final void onTitleClick() {
        super.onTitleClick();
        loadPage(1);
    }

    @Override
    protected final void loadData() {
        setTitleText("持仓");
        statusLabels = new HashMap<>();
        statusLabels.put("i", "未下单");
        statusLabels.put("0", "未成交");
        statusLabels.put("1", "已撤单");
        statusLabels.put("2", "已撤单");
        statusLabels.put("3", "已撤单");
        statusLabels.put("4", "已撤单");
        statusLabels.put("5", "已撤单");
        statusLabels.put("6", "成功交易");
        statusLabels.put("7", "已撤单");
        statusLabels.put("a", "已撤单");
        statusLabels.put("b", "已撤单");
        statusLabels.put("c", "已撤单");
        statusLabels.put("d", "已撤单");
        statusLabels.put("j", "已撤单");

        showLoading();
        // With the sell_in extra set, HoldingListRefreshRunnable is posted 950 ms later; otherwise
        // it is posted with zero delay, so it still runs after loadData returns.
        boolean autoSellIn = getIntent().getBooleanExtra("sell_in", false);
        long delay=0;
        if(autoSellIn) delay=950;
        new Handler().postDelayed(new HoldingListRefreshRunnable(this),delay);
    }

    @Override
    protected final void initListeners() {
        listView.setPullEnabled(true);
        listView.setXListViewListener(this);
        // The adapter is created here, and loadPage(3) reads adapter.getCount(), so load-more
        // depends on this having run.
        adapter = new HoldingOrderAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected final void onLoginSuccess() {

    }

    @Override
    protected final void onReset() {

    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh uses code 2, which requests page 1 like a reload but hands a different
        // code to the loader.
        loadPage(2);
    }

    /**
     * Builds a login request with number 3, the logged-in user's id when there is one, and
     * checksum, encodes it with SocketMsgCodec and sends it through socketClient.a; nothing is
     * sent unless socketClient.b() returns true. Replies are handled by case 4 in onSocketMessage.
     */
    protected final void sendSocketLogin() {
        if (socketClient.b()) {
            LoginSocketReq req = new LoginSocketReq();
            req.setNo(3);
            if (MyApplication.getInstance().getLoginUser() != null) {
                req.setUserid(MyApplication.getInstance().getLoginUser().getUser_id());
            }
            req.setChecksum(checksum);
            String loginJson = SocketMsgCodec.encode(req);
            Logger.log(tag4, "web socket login");
            socketClient.a(loginJson);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default EventBus closes this screen; HoldingOrderActivity posts
     * "finish" when an order status message succeeds.
     */
    public void onEvent(String s) {
        Logger.log(tag4, "onEvent " + s);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: the socket is closed here via socketClient.a() and may be started
        // again on resume if reconnectOnResume is set.
        if (socketClient.b()) {
            socketClient.a();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before restarting, any showing error dialog is dismissed and the title button rotation
        // is stopped if the reconnect action view is visible.
        if (!socketClient.b() && reconnectOnResume) {
            Logger.log(tag4, "onResume startSocket ");
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
            if (titleView.getActionView().getVisibility() == View.VISIBLE) {
                titleView.stopRotateRightButton();
            }
            startSocket();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    final void startSocket() {
        if (!socketClient.b()) {
            String url = ("ws://" + MyApplication.websocketUrl);
            try {
                socketClient.a(url, socketListener, socketOptions);
            } catch (de.a.a.k e) {

                String error = e.toString();
                Log.d(tag4, error);
            }
        }
    }


}
