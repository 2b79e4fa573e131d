/*
 * Shows one open position with a live time-share chart and price panel, recomputes its profit from
 * socket quotes, and lets the user sell it. The held order arrives as the "order" intent extra in
 * loadData, with the socket login checksum in "checksum". onStart calls startSocket when
 * socketClient.b() is false and onStop calls socketClient.a() when it is true. Messages reach
 * onSocketMessage, where history (1) fills timesView and quotes (0) update the chart, price view
 * and profit. The two sell buttons send an encrypted sell request and set sellPending, which makes
 * onSocketMessage ignore messages 1001 and 1002 until clearSellPending resets it.
 */
package com.quarora.futurefinance.mycount;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseActivity;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.mycount.bean.HoldingOrder;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.SellReq;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.request.LoginSocketReq;
import com.quarora.futurefinance.net.socket.bean.response.DeclaraOrderRes;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.LoginSocketRes;
import com.quarora.futurefinance.net.socket.bean.response.OrderStautsRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.futurefinance.views.self.FuturePriceView;
import com.quarora.futurefinance.views.self.FutureTimesView;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.fututefinance.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 持仓订单
 */
public class HoldingOrderActivity extends BaseActivity {

	private FutureTimesView timesView;
	private FuturePriceView priceView;
	LoadingView loadingView9;
	private TextView buyPriceText;
	private TextView profitText;
	private TextView directionText;
	private TextView statusPriceText;
	private TextView countText;
	private LinearLayout statusLayout;
	private TextView savelostText;
	private Button quickSellButton;
	private Button priceSellButton;

	private de.a.a.j socketListener;
	private final de.a.a.d socketClient = new de.a.a.f();
	private String checksum = "";
	/**
	 * Order read from the intent in loadData and possibly null; then both sell buttons do nothing
	 * and quotes only update the chart and price views.
	 */
	HoldingOrder holding;
	Dialog errorDialog;
	String tag5 = "HoldingOrderActivity";
	/**
	 * True from a sell button press until clearSellPending runs; while set, socket messages 1001
	 * and 1002 are ignored.
	 */
	boolean sellPending = false;

	/**
	 * Same dialog as the list screen, with OK wired to HoldingOrderRetryClickListener and cancel
	 * to HoldingOrderWifiSettingsListener; kept in errorDialog so onStart can dismiss it.
	 */
	static void showNetworkErrorDialog(HoldingOrderActivity activity) {
		activity.errorDialog = DialogFactory.create(activity, "温馨提示", "网络错误，请检查手机网络设置", "重试",
				"设置网络", true, null);
		activity.errorDialog.findViewById(R.id.tv_ok).setOnClickListener(new HoldingOrderRetryClickListener(activity));
		activity.errorDialog.findViewById(R.id.tv_cancle)
				.setOnClickListener(new HoldingOrderWifiSettingsListener(activity));
		activity.errorDialog.show();
	}

	/**
	 * Calls prepareActionView first, then shows the title action view and sends its clicks to
	 * HoldingOrderReloadListener.
	 */
	static void showTitleReconnect(HoldingOrderActivity activity) {
		activity.titleView.prepareActionView();
		activity.titleView.getActionView().setVisibility(View.VISIBLE);
		activity.titleView.getActionView().setOnClickListener(new HoldingOrderReloadListener(activity));
	}

	static void clearSellPending(HoldingOrderActivity activity) {
		activity.sellPending = false;
	}

	/**
	 * Both buttons set sellPending before sending a SellReq for the held order: quick sell sends
	 * price type "1" with price "0", the other sends type "2" with price "9999".
	 */
	@Override
	protected final void onViewClicked(View v) {
		switch (v.getId()) {
		case R.id.holding_quick_sell:
			if (holding != null) {
				sellPending = true;
				SellReq sellReq = new SellReq();
				sellReq.setOrder_id(holding.getOrder_id());
				sellReq.setOrder_price_type("1");
				sellReq.setPrice("0");
				sendSell(sellReq);
			}
			break;
		case R.id.holding_bt_price_sell:
			if (holding != null) {
				sellPending = true;
				SellReq sellReq = new SellReq();
				sellReq.setOrder_id(holding.getOrder_id());
				sellReq.setOrder_price_type("2");
				sellReq.setPrice("9999");
				sendSell(sellReq);
			}
			break;
		}
	}

	/**
	 * Each sell creates a fresh HoldingOrderSellCallback and sends the request through the base
	 * class sendRequest with true as its last argument.
	 */
	private void sendSell(SellReq sellReq) {
		HoldingOrderSellCallback loader = new HoldingOrderSellCallback(this);
		EncryptedRequest<ResultRes> request = new EncryptedRequest<>(R.string.web_future_sell, // 卖出
				ResultRes.class, appContext, sellReq);
		sendRequest(request, loader, true);
	}

	/**
	 * Dispatches on the message number and casts msg to that number's response class; numbers not
	 * listed are ignored.
	 */
	protected final void onSocketMessage(BaseScoketMsg msg) {
		TimeQuotationRes timeRes;
		HistoryQuotationRes historyRes;
		DeclaraOrderRes res1001;
		OrderStautsRes res1002;
		LoginSocketRes loginRes;
		switch (msg.getNo()) {
		case 1: // 历史行情
			historyRes = (HistoryQuotationRes) msg;
			// History replaces the chart's whole series, while each live quote below is appended
			// to it.
			List<TimeEntity> allEntities = historyRes.geTimesEntities();
			timesView.setQuotations(allEntities);
			break;
		case 0: // 行情
			timeRes = (TimeQuotationRes) msg;
			for (TimeQuotation timesEntity : timeRes.getQtn()) {
				timesView.addQuotation(timesEntity.getTimesEntity());
				priceView.setQuotation(timesEntity);
				// 计算持仓盈亏

				if (holding == null) {
					continue;
				}
				// Profit is the price move times point_price, signed by direction: "0" gains when
				// the price rises, any other value gains when it falls. Bought at 100 with
				// point_price 10 and current 105, direction "0" gives (105 - 100) * 10 = 50 and
				// the other direction gives -50.
				double curprice = ActivityTransition.parseDouble(timesEntity.getCurPrice());
				double pPrice = ActivityTransition.parseDouble(holding.getPrice());
				double bili = ActivityTransition.parseDouble(holding.getPoint_price());
				double profit = 0;
				if ("0".equals(holding.getDirection())) {
					// 买涨
					profit = (curprice - pPrice) * bili;
				} else {
					// 买跌
					profit = (pPrice - curprice) * bili;
				}
				// The current price is red when at or above the buy price and green below it
				// whatever the direction, while the profit color follows the profit's sign; a
				// falling-side position at 100 with price 105 shows a red price and a green -50.
				if (curprice >= pPrice) {
					String redPrice = "<font color='#ff484b'>" + curprice + "</font>";
					buyPriceText.setText(Html.fromHtml("买入价：" + holding.getPrice() + "——" + redPrice));
				} else {
					String greenPrice = "<font color='#45CB95'>" + curprice + "</font>";
					buyPriceText.setText(Html.fromHtml("买入价：" + holding.getPrice() + "——" + greenPrice));
				}
				if (profit >= 0) {
					profitText.setTextColor(this.getResources().getColor(R.color.time_price_red));
					profitText.setText(ActivityTransition.formatDecimal(String.valueOf(profit)));
				} else {
					profitText.setTextColor(this.getResources().getColor(R.color.time_price_green));
					profitText.setText(ActivityTransition.formatDecimal(String.valueOf(profit)));
				}
			}
			break;
		case 4: // 登陆
			loginRes = (LoginSocketRes) msg;
			Logger.log(tag5, "socket login result " + loginRes.toString());
			if ("1".equals(loginRes.getRet())) {
				Logger.log(tag5, "socket login success!! ");
			}
			break;
		// Number 1001 is only logged, and only while no sell is pending.
		case 1001: // 报单
			if (!sellPending) {
				res1001 = (DeclaraOrderRes) msg;
				Logger.log(tag5, "订单进行报单 " + res1001.toString());
				if (res1001.getErrno() == 0) {
				}
			}
			break;
		case 1002: // 订单状态
			if (!sellPending) {
				res1002 = (OrderStautsRes) msg;
				// A zero errno shows a toast, posts "finish" on EventBus so HoldingListActivity
				// closes, opens SettlementActivity with the transition, and finishes this screen;
				// a non-zero errno is just logged.
				if (res1002.getErrno() == 0) {
					Logger.log(tag5, "status 订单成功进行交易了" + res1002.getErrno());
					Toast.makeText(getApplicationContext(), "服务器自动完成了该订单的交易", Toast.LENGTH_SHORT).show();
					EventBus.getDefault().post("finish");
					Intent intent = new Intent(appContext, SettlementActivity.class);
					startActivity(intent);
					ActivityTransition.applyTransition(this);
					this.finish();
				} else {
					Logger.log(tag5, "status 订单进行交易失败了" + res1002.getErrno());
				}
			}
			break;
		}
	}

	@Override
	protected final void initViews() {
		timesView = (FutureTimesView) findViewById(R.id.my_fenshi_view);
		priceView = (FuturePriceView) findViewById(R.id.holding_fenshi_priceview);
		loadingView9 = (LoadingView) findViewById(R.id.my_holdingloding_view);
		buyPriceText = (TextView) findViewById(R.id.holding_tv_buy_price);
		profitText = (TextView) findViewById(R.id.holding_tv_benifi);
		directionText = (TextView) findViewById(R.id.holding_tv_direction);
		statusPriceText = (TextView) findViewById(R.id.holding_tv_status_price);
		countText = (TextView) findViewById(R.id.holding_tv_count);
		statusLayout = (LinearLayout) findViewById(R.id.holding_ll_status);
		savelostText = (TextView) findViewById(R.id.holding_tv_savelost);
		quickSellButton = (Button) findViewById(R.id.holding_quick_sell);
		priceSellButton = (Button) findViewById(R.id.holding_bt_price_sell);
		quickSellButton.setOnClickListener(this);
		priceSellButton.setOnClickListener(this);
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.holdering_order);
	}

	@Override
	protected final void onTitleClick() {

	}

	@Override
	protected final void loadData() {
		// Reads the checksum that sendSocketLogin sends; the socket listener created next is the
		// one startSocket passes to socketClient.a.
		checksum = getIntent().getStringExtra("checksum");
		setTitleText("点卖");
		socketListener = new HoldingOrderSocketListener(this);
		holding = (HoldingOrder) getIntent().getSerializableExtra("order");
		// Views are filled only when an order was passed; direction "0" shows as buy-up and any
		// other value as buy-down, matching the sign rule used for profit.
		if (holding != null) {
			buyPriceText.setText("买入价：" + holding.getPrice() + "——");
			directionText.setText("0".equals(holding.getDirection()) ? "买涨" : "买跌");
			countText.setText(holding.getFutures_amount() + "手");
			statusPriceText.setText(holding.getStatus());
			savelostText.setText(holding.getStop_loss());
		}

	}

	@Override
	protected final void initListeners() {
		// Retry on the loading view goes to HoldingOrderReloadClickListener, the recovery path
		// after startSocket sets it to ERROR.
		loadingView9.setRetryListener(new HoldingOrderReloadClickListener(this));
	}

	@Override
	protected final void onLoginSuccess() {

	}

	@Override
	protected final void onReset() {

	}

	/**
	 * Same login request as the list screen: number 3, user id when logged in, and the checksum
	 * from the intent, sent only when socketClient.b() returns true.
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
			Logger.log(tag5, "web socket login");
			socketClient.a(loginJson);
		}
	}

	@Override
	protected void onDestroy() {
		// Calls socketClient.a() on destroy under the same socketClient.b() guard as onStop.
		super.onDestroy();
		if (socketClient.b()) {
			socketClient.a();
		}
	}

	@Override
	public void onStart() {
		Logger.log(tag5, "onStart");
		// Runs before super.onStart: when socketClient.b() is false, a showing error dialog is
		// dismissed, the title rotation stops if the action view is visible, and startSocket is
		// called.
		if (!socketClient.b()) {
			if (errorDialog != null && errorDialog.isShowing()) {
				errorDialog.dismiss();
			}
			if (titleView.getActionView().getVisibility() == View.VISIBLE) {
				titleView.stopRotateRightButton();
			}
			startSocket();
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		Logger.log(tag5, "onStop ");
		// Calls socketClient.a() on stop when socketClient.b() returns true, the counterpart of
		// startSocket in onStart.
		if (socketClient.b()) {
			Logger.log(tag5, "onStop disconnect");
			socketClient.a();
		}
		super.onStop();
	}

	final void startSocket() {
		if (!socketClient.b()) {
			String url = ("ws://" + MyApplication.websocketUrl);
			try {
				// Unlike the list screen, no options object is passed; if socketClient.a throws
				// de.a.a.k, the loading view switches to ERROR so its retry can be used.
				socketClient.a(url, socketListener);
			} catch (de.a.a.k e) {
				loadingView9.setLoadState(LoadingState.ERROR);
				Log.d(tag5, e.toString());
			}
		}
	}

}
