/*
 * Lists the user's holding orders twenty at a time through a PagedListLoader and
 * HoldingOrderAdapter2, and runs a web socket whose messages are dispatched by number in
 * handleSocketMsg. Live quotations update currentPrice and redraw the list. DeclaraOrderRes and
 * OrderStautsRes replies with error number 0 reload the first page. The socket handler and options
 * are created in initViews and used by startSocket, which onResume calls only after
 * markSocketStart has set needSocketStart. A refresh flag in AppConstants makes onResume show
 * loading and post an OrderRefreshTask.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.BaseFragment;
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
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

import java.util.HashMap;
import java.util.Map;

public class OrderFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, XListViewListener {

	private XListView holdingList;
	private HoldingOrderAdapter2 holdingsAdapter;
	protected Dialog loadingDialog;
	private final de.a.a.d webSocket = new de.a.a.f();
	private de.a.a.j webSocketHandler;
	private de.a.a.aa webSocketOptions;
	private PagedListLoader<HoldingListRes> holdingLoader;
	/**
	 * Set by markSocketStart; onResume starts the socket only while this is true.
	 */
	boolean needSocketStart = false;
	/**
	 * Sent as the checksum in sendLogin; it starts empty and is not assigned in this class.
	 */
	String checksum = "";
	/**
	 * Overwritten by each quotation in a number 0 message.
	 */
	private String currentPrice = "0";
	Map<String, String> statusNames;
	protected String logTag = "OrderFragment";

	 /**
	  * Builds a twenty-row page request: type 3 asks for the page after the rows held, so 40 rows
	  * give 40/20+1 = 3, and other types ask for page 1. The loader is created once and reused.
	  */
	 private void loadHoldings(int type) {
		 if (holdingLoader == null) {
			 holdingLoader = new HoldingListCallback2(this, activity);
		 }

		 HoldingOrderReq request = new HoldingOrderReq();
		 if (type==3) {
			 request.setPage(String.valueOf(holdingsAdapter.getCount()/20+1));
			 request.setLimit(String.valueOf(20));
		 } else {
			 request.setPage(String.valueOf(1));
			 request.setLimit(String.valueOf(20));
		 }
		 EncryptedRequest<HoldingListRes> encReq = new EncryptedRequest<HoldingListRes>(R.string.holdingListUrl, HoldingListRes.class, activity, request);
		 holdingLoader.loadPage(type, encReq, holdingList, holdingsAdapter);
	 }

	static void markSocketStart(OrderFragment fragment) {
		fragment.needSocketStart = true;
	}

	static void reloadHoldings(OrderFragment fragment) {
		fragment.loadHoldings(1);
	}

	// 显示重试按钮，点击后重新连接
	static void showSocketRetry(OrderFragment fragment) {
		fragment.titleView.prepareActionView();
		fragment.titleView.getRightButton().setVisibility(View.VISIBLE);
		fragment.titleView.getRightButton().setOnClickListener(
				new RetryClickListener2(fragment));
	}

	public static final OrderFragment newInstance() {
		OrderFragment fragment = new OrderFragment();
		return fragment;
	}

	@Override
	protected final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.holding_list, null, false);
		return view;
	}

	@Override
	protected final void onViewClicked(View v) {
	}

	/**
	 * Connects only when webSocket.b() returns false. webSocketHandler and webSocketOptions are
	 * set in initViews, so this must run after it; a de.a.a.k thrown here is only logged.
	 */
	final void startSocket() {
		if (!webSocket.b()) {
			String wsAddress = "ws://" + MyApplication.websocketUrl;
			try {
				webSocket.a(wsAddress, webSocketHandler, webSocketOptions);
			} catch (de.a.a.k e) {
				Log.d(logTag, e.toString());
			}
		}
	}

	protected final void handleSocketMsg(BaseScoketMsg msg) {
		switch (msg.getNo()) {
		case 4: { // 登录结果
			LoginSocketRes res = (LoginSocketRes) msg;
			Logger.debug(logTag, "socket login result " + res.toString());
			if ("1".equals(res.getRet())) {
				Logger.debug(logTag, "socket login success!! ");
			}
			break;

		}

		case 0:
			TimeQuotationRes qtn = (TimeQuotationRes) msg;
			// currentPrice ends as the last quotation's price in the message, and the adapter is
			// notified once per quotation.
			for (TimeQuotation tq : qtn.getQtn()) {
				currentPrice = tq.getCurPrice();
				holdingsAdapter.notifyDataSetChanged();
			}
			break;

		case 1001:
			DeclaraOrderRes dor = (DeclaraOrderRes) msg;
			// Only a zero error number triggers a first-page reload; other values are ignored.
			if (dor.getErrno() == 0) {
				Logger.debug(logTag, "订单进行报单了");
				loadHoldings(1);
			}
			break;
		case 1002:
			OrderStautsRes stautsRes = (OrderStautsRes) msg;
			if (stautsRes.getErrno() == 0) {
				Logger.debug(logTag, "status 订单成功进行交易了" + stautsRes.toString());
				loadHoldings(1);
			} else {
				// A failed status is only logged; the list is not reloaded.
				Logger.debug(logTag, "status 订单进行交易失败了" + stautsRes.getErrno());
			}
			break;
		}
	}

	@Override
	protected final void initViews(View view) {

		holdingList = (XListView) view.findViewById(R.id.lv_holding_list);
		holdingList.setPullRefreshEnable(true); // 可以下拉
		holdingList.setXListViewListener(this); // 分页监听
		holdingsAdapter = new HoldingOrderAdapter2(this);
		holdingList.setAdapter(holdingsAdapter);
		holdingList.setOnItemClickListener(this);

		webSocketOptions = new de.a.a.aa();
		webSocketHandler = new OrderSocketListener(this);

		// 去掉listview的header和footer
		holdingList.removeFooter();
		// This runs after the earlier enable, so the list ends with pull refresh off.
		holdingList.setPullRefreshEnable(false);
	}

	@Override
	public final void onLoadMore() {

		loadHoldings(3);
	}

	@Override
	protected final void onLoginSuccess() {
	}

	@Override
	protected final void loadData() {
	}

	@Override
	protected final void initListeners() {
		titleView.setVisibility(View.GONE);
		setTitleText("持仓");
		// Fourteen codes map to four labels: i is not ordered, 0 is not filled, 6 is traded, and
		// every other listed code is cancelled.
		statusNames = new HashMap<String, String>();
		statusNames.put("i", "未下单");
		statusNames.put("0", "未成交");
		statusNames.put("1", "已撤单");
		statusNames.put("2", "已撤单");
		statusNames.put("3", "已撤单");
		statusNames.put("4", "已撤单");
		statusNames.put("5", "已撤单");
		statusNames.put("6", "成功交易");
		statusNames.put("7", "已撤单");
		statusNames.put("a", "已撤单");
		statusNames.put("b", "已撤单");
		statusNames.put("c", "已撤单");
		statusNames.put("d", "已撤单");
		statusNames.put("j", "已撤单");

	}

	@Override
	protected final void onReset() {
		super.onReset();

		// Without a login user the view is shown as loaded and a toast warns, but the first page
		// is still requested.
		if (MyApplication.getInstance().getLoginUser() == null) {
			showSuccess();
			showToast("未登录", Toast.LENGTH_SHORT);
		}
		loadHoldings(1);
	}

	@Override
	public final void onRefresh() {
		loadHoldings(2);
	}

	protected final void sendLogin() {
		// Login is sent only when webSocket.b() returns true, with userid left unset when nobody
		// is logged in; login results come back under number 4 in handleSocketMsg.
		if (webSocket.b()) {
			LoginSocketReq request = new LoginSocketReq();
			request.setNo(3);
			if (MyApplication.getInstance().getLoginUser() != null) {
				request.setUserid(MyApplication.getInstance().getLoginUser()
						.getUser_id());
			}
			request.setChecksum(checksum);
			String loginJson = SocketMsgCodec.encode(request);
			Logger.debug(logTag, "web socket loginJson " + loginJson);
			webSocket.a(loginJson);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onPause() {
		super.onPause();
		if (webSocket.b()) {
			webSocket.a();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Before reconnecting, a showing loading dialog is dismissed, and the title's right button
		// stops rotating if it is visible.
		if (!webSocket.b() && needSocketStart) {
			Logger.debug(logTag, "onResume startSocket ");
			if (loadingDialog != null) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
			}
			if (titleView.getRightButton().getVisibility() == View.VISIBLE) {
				titleView.stopRotateRightButton();
			}
			startSocket();
		}

		if (AppConstants.refreshOrderList) {
			if (MyApplication.getInstance().getLoginUser() == null) {
				showToast("未登录", Toast.LENGTH_SHORT);
			}

			showLoading();
			long delay = 0;
			// After a successful purchase the refresh waits 300 + 650 = 950 ms, otherwise it is
			// posted with no delay. The Handler is bound to the looper of the thread calling
			// onResume.
			if (AppConstants.purchaseSucceeded) {
				delay = 300 + 650;
			}
			new Handler().postDelayed(new OrderRefreshTask(this), delay);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
