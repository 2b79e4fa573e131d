/*
 * Shows held orders for market type 2 inside SliverActivity, on top of the chart views of
 * BaseTimeFragment. Orders come in pages of 20 through encrypted requests, which an
 * OrderListCallback loader feeds into HoldingOrderAdapter3. Socket messages either update the
 * stored buy and sell prices or reload page one. A bottom popup edits an order's stop-loss and
 * stop-profit points, which are sent through setStopPoint, and sellOrder posts sell requests. The
 * static statusListener and sliverActivity are shared by all instances, so the most recent
 * newInstance or onAttach value applies to every one.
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

public class SliverOrderFragment  extends BaseTimeFragment  implements AdapterView.OnItemClickListener, XListViewListener {

	LoadingView loadingView8;
	private ImageView headerImage;
	XListView listView;
	PopupWindow popupWindow;
	boolean hasLoaded = false;
	HoldingOrderAdapter3 adapter;
	private PagedListLoader<HoldingListRes> holdingLoader;
	String filter = "";
	private View contentView;// 整个fragment 的view，里面包含lsitview，以外部的popuwindow 是在这里监听点击事件
	/**
	 * Static, so the value is shared by every instance; set by the two-argument newInstance and
	 * by onAttach.
	 */
	private static SliverActivity sliverActivity;
	Map<String, String> statusMap;
	/**
	 * Static, so the listener passed to either newInstance replaces the one seen by every existing
	 * instance.
	 */
	static TouchEventListener2 statusListener;
	TextView priceView2;
	TextView amountView;
	protected String tag = "SliverOrderFragment";

	/**
	 * Sets only the static listener, so sliverActivity keeps whatever an earlier call or onAttach
	 * stored.
	 */
	public static final SliverOrderFragment newInstance(TouchEventListener2 status) {

		SliverOrderFragment orderFragment = new SliverOrderFragment();
		statusListener = status;

		return orderFragment;
	}

	/**
	 * onCreate reads sliverActivity, set here or by onAttach.
	 */
	public static final SliverOrderFragment newInstance(TouchEventListener2 status, SliverActivity activity) {
		SliverOrderFragment orderFragment = new SliverOrderFragment();
		statusListener = status;
		sliverActivity = activity;
		return orderFragment;
	}

	/**
	 * The result is handled by SellOrderCallback, which is given this fragment.
	 */
	final void sellOrder(SellReq req) {
		SellOrderCallback listener = new SellOrderCallback(this);
		// Uses the web_future_sell endpoint with ResultRes as the response type; the result goes
		// to SellOrderCallback.
		EncryptedRequest request = new EncryptedRequest(R.string.web_future_sell, ResultRes.class, activity, req);
		sendRequest(request, listener, true);
	}

	/**
	 * Builds a page request and hands it, together with listView and adapter, to the loader. Mode
	 * 3 asks for the page after the rows the adapter holds, computed as count/20+1: 40 rows give
	 * page 3, and 45 rows also give page 3 because of integer division. Modes 1 and 2 both ask for
	 * page 1; the mode itself is only passed on to loadPage.
	 */
	private void loadOrders(int load_mode) {
		// Created on first use and reused afterwards, so every call goes through the same loader.
		if (holdingLoader == null) {
			holdingLoader = new OrderListCallback(this, activity);
		}
		HoldingOrderReq req = new HoldingOrderReq();
		// 3 表示加载下一页
		if (load_mode == 3) {
			req.setPage(String.valueOf(adapter.getCount()/20+1));
			req.setLimit("20");
		} else {
			req.setPage("1");
			req.setLimit("20");
		}
		// The pid "2" matches the value from getMarketType and the quote type kept in
		// handleMessage.
		req.setPid("2");
		EncryptedRequest request = new EncryptedRequest<HoldingListRes>(R.string.holdingListUrl, HoldingListRes.class, activity, req);
		holdingLoader.loadPage(load_mode, request, listView, adapter);
	}

	@Override
	protected final View createView(LayoutInflater inflater) {
		// Kept in a field because showStopPopup anchors the popup to it. With no parent given,
		// layout params from the root element of the XML are not applied.
		contentView = inflater.inflate(R.layout.gold_holding_list, null, false);
		return contentView;
	}

	@Override
	protected final void onViewClicked(View v) {

	}

	/**
	 * Shows a popup at the bottom with one seek bar for stop loss and one for stop profit. The
	 * confirm button passes the order and both value text views to SellConfirmClickListener.
	 */
	public final void showStopPopup(HoldingOrder order) {

		View view = LayoutInflater.from(activity).inflate(R.layout.popu_order_seekbar, null);
		// The PopupWindow is built only on the first call and reused on later calls.
		if (popupWindow == null) {
			// The last argument makes it focusable.
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}
		popupWindow.setFocusable(true);

		// 设置popupwindow 的背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());// 因为windoow设置了大小为fill_parent,background设置了之后这个popupwindow点击其他区域也能消失了。
		popupWindow.setOutsideTouchable(true);

		popupWindow.update();

		popupWindow.setAnimationStyle(R.style.PopupBottonAnimation);
		popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
		// PopupDismissListener2 receives this fragment when the popup closes.
		popupWindow.setOnDismissListener(new PopupDismissListener2(this));

		Button confirm = (Button) view.findViewById(R.id.bt_point_ok);
		SeekBar lossSeekBar = (SeekBar) view.findViewById(R.id.stop_loss_seekbar);
		SeekBar profitSeekBar = (SeekBar) view.findViewById(R.id.stop_profit_seekbar);

		TextView stopLossTextView = (TextView) view.findViewById(R.id.tv_popu_stop_loss_money);
		TextView profitTextView = (TextView) view.findViewById(R.id.tv_popu_stop_profit_money);
		confirm.setOnClickListener(new SellConfirmClickListener(this, order, stopLossTextView, profitTextView));
		// stop_loss must parse as a number, and loss_point and profit_point as integers; otherwise
		// NumberFormatException is thrown before the bars are set.
		final double gold_loss = Double.parseDouble(order.getStop_loss());
		// Exact double comparison: only a stop_loss that parses to exactly 540 gets a loss range
		// of 36 steps, and any other value gets 12.
		if (gold_loss== 540) {
			lossSeekBar.setMax(36);
		} else {
			lossSeekBar.setMax(12);
		}
		// Progress is the point value divided by 15 and truncated: "45" gives 3, and "50" also
		// gives 3. SeekBar clamps any progress above its max.
		int bb = (Integer.parseInt(order.getLoss_point())) / 15;
		lossSeekBar.setProgress(bb);
		stopLossTextView.setText(order.getLoss_point());
		lossSeekBar.setOnSeekBarChangeListener(new ProfitSeekBarListener(this, stopLossTextView));

		// The profit bar always has 100 steps; on the same divide-by-15 scale, profit_point "300"
		// sets progress 20.
		profitSeekBar.setMax(100);
		int aa = Integer.parseInt(order.getProfit_point()) / 15;
		profitSeekBar.setProgress(aa);
		profitTextView.setText(order.getProfit_point());
		profitSeekBar.setOnSeekBarChangeListener(new LossSeekBarListener(this, profitTextView));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * An empty or null loss or profit point is sent as "0". The order object goes to
	 * StopPointResultCallback, while the id sent comes from the separate id argument.
	 */
	protected final void setStopPoint(final HoldingOrder order, String id, String lossPoint, String profitPoint) {

		StopPointResultCallback listener = new StopPointResultCallback(this, order);
		RequestOrderSetStopPoint requestStopPoint = new RequestOrderSetStopPoint();
		requestStopPoint.setOrder_id(id);
		if (!TextUtils.isEmpty(lossPoint)) {
			requestStopPoint.setLoss_point(lossPoint);
		} else {
			requestStopPoint.setLoss_point("0");
		}
		if (!TextUtils.isEmpty(profitPoint)) {
			requestStopPoint.setProfit_point(profitPoint);
		} else {
			requestStopPoint.setProfit_point("0");
		}
		requestStopPoint.setPid("2");
		EncryptedRequest request = new EncryptedRequest<ResponseOrderSetStopPoint>(R.string.order_set_stop_point, ResponseOrderSetStopPoint.class, activity, requestStopPoint);
		sendRequest(request, listener, true);
	}

	@Override
	protected final void handleMessage(BaseScoketMsg msg) {
		// Dispatches on the message number and casts the message to the matching response type;
		// numbers not listed are ignored.
		switch (msg.getNo()) {
			case 0:
				// 实时价格
				TimeQuotationRes timeQ = (TimeQuotationRes) msg;
				for (TimeQuotation tq : timeQ.getQtn()) {
					// Only quotes of type 2 are kept. Each match overwrites both prices and
					// refreshes the list, so the last matching entry in a batch wins.
					if (2 == tq.getType()) {
						sellPrice = tq.getSell1Price();
						buyPrice = tq.getBuy1Price();
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case 1001:
				// 报单成功
				DeclaraOrderRes declarOrderRes = (DeclaraOrderRes) msg;
				final int errorCode = declarOrderRes.getErrno();
				if (errorCode == 0) {
					Logger.debug(tag, "订单进行报单了");
					// A successful declaration, like a successful status change below, reloads
					// page one instead of patching the list.
					loadOrders(1);

				}

				break;
			case 1002:
				// 订单状态

				OrderStautsRes orderStatRes = (OrderStautsRes) msg;
				final int status_no = orderStatRes.getErrno();
				if (status_no == 0) {
					Logger.debug(tag, "status 订单成功进行交易了" + orderStatRes.toString());
					loadOrders(1);

				} else {
					Logger.debug(tag, "status 订单进行交易失败了" + status_no);
				}

				break;
			case 4:
				// 登陆结果
				LoginSocketRes msg3 = (LoginSocketRes) msg;
				Logger.debug(tag, "socket login result " + msg3.toString());
				// This branch only logs; a result other than "1" causes no further action.
				if ("1".equals(msg3.getRet())) {
					Logger.debug(tag, "socket login success!! ");
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected final void initViews(View contentView) {
		super.initViews(contentView);
		listView = (XListView) contentView.findViewById(R.id.lv_holding_list);
		listView.setPullLoadEnable(true);
		loadingView8 = (LoadingView) contentView.findViewById(R.id.my_gold_order_loading);
		loadingView8.setRetryListener(new OrderReloadClickListener2(this));
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		adapter = new HoldingOrderAdapter3(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// timesView and candleView come from the base class's initViews, so the super call above
		// must run first.
		timesView.setOnTouchListener(new OrderTouchListener2(this));
		candleView.setOnTouchListener(new OrderTouchInterceptor(this));
	}

	@Override
	public final void onLoadMore() {
		loadOrders(3);

	}

	@Override
	protected final void onLoginSuccess() {

	}

	@Override
	protected final void loadData() {

	}

	@Override
	protected final void initListeners() {
		// Maps order status codes to display labels: "i" is not placed, "0" is not filled, "6" is
		// the only successful trade, and every other key is cancelled.
		statusMap = new HashMap<String, String>();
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

	/**
	 * Latest quote prices, kept as strings; they stay "0" until a type 2 quote arrives.
	 */
	String sellPrice = "0";

	String buyPrice = "0";

	@Override
	protected final void onReset() {
		// Reloads page one after the base reset.
		super.onReset();
		loadOrders(1);
	}

	@Override
	public final ImageView getRefreshView() {
		// On a restore onCreate runs before SliverActivity has built its title bar, so look again.
		if (headerImage == null && sliverActivity != null) {
			headerImage = sliverActivity.getRightButton();
		}
		return headerImage;
	}

	@Override
	public final void onRefresh() {
		loadOrders(2);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// sliverActivity is set by newInstance(status, SliverActivity) or by onAttach.
		if (sliverActivity != null) {
			headerImage = sliverActivity.getRightButton();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Only a SliverActivity host replaces the static reference; any other host leaves the
		// previous value in place.
		if (activity instanceof SliverActivity) {
			sliverActivity = (SliverActivity) activity;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		// While the global holdingChanged flag stays set, every resume triggers a full reset and
		// reload.
		if (AppConstants.holdingChanged) {
			onReset();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected final int getMarketType() {
		return 2;
	}

	/**
	 * refreshLoadingState loads page one only on its first call and does nothing afterwards, while
	 * refresh reloads every time.
	 */
	private boolean firstLoad = true;

	boolean autoRefresh = true;

	void onOrderListChanged() {
		autoRefresh = false;
	}

	public final void refreshLoadingState() {
		if (firstLoad) {
			loadOrders(1);
			firstLoad = false;
		}
	}

	public final void refresh() {
		loadOrders(1);
	}
}
