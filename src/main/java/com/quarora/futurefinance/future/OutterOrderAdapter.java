/*
 * Binds one list row per OutterOrderBean and handles every tap in those rows through a single
 * onClick that reads the position tag. getView fills name, time, direction/balance and average
 * price, then computes floating profit from the quotations map. onClick first stores the tapped
 * bean in selectedOrder, then acts on the view id: it closes a whole position at market, opens a
 * partial-close popup, expands a row (one-second debounce), shows a minute-interval popup, opens
 * full screen, or switches chart mode. The partial-close popup fills handCountEdit, the two
 * checkboxes and the limit-price field, so it must be open before buildCloseRequest runs.
 * Expanding a row captures that row's chart views for the getters and asks MainActivity for
 * history and K data.
 */
package com.quarora.futurefinance.future;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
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
import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.future.bean.CloseReq;
import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.futurefinance.future.bean.OutterOrderBean;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.NewFutureTimesView;
import com.quarora.futurefinance.views.self.NewKView;
import com.quarora.futurefinance.views.self.RightTimesInfoView;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 境外合约持仓列表的适配器
 * 
 */
public final class OutterOrderAdapter extends BaseListAdapter<OutterOrderBean>
		implements View.OnClickListener {

	/**
	 * Used for inflating, resources, toasts and activities; the constructor also casts it to
	 * MainActivity.
	 */
	Context context;
	/**
	 * Each row's chart, info and loading views are collected here as rows bind. onClick takes the
	 * tapped row's own views, whose header is a direct child of the row.
	 */
	private List<NewFutureTimesView> viewTimesList = new ArrayList<NewFutureTimesView>();
	private List<NewKView> viewKList = new ArrayList<NewKView>();
	private List<RightTimesInfoView> rightInfoList = new ArrayList<RightTimesInfoView>();
	private List<LoadingView> loadingViewList = new ArrayList<LoadingView>();
	private String selectedName;
	private String selectedSymbol;
	private DoneCallback callback;
	/**
	 * These three views, together with rightInfoView, belong to the row most recently expanded.
	 * They are set only in the expand branch of onClick, stay null until the first expand, and are
	 * not cleared when that row later collapses.
	 */
	private NewKView kView;
	private NewFutureTimesView timesView;
	private LoadingView loadingView;
	/**
	 * Time of the last order-header tap that was accepted, used for the one-second debounce in
	 * onClick.
	 */
	private long lastClickTime;
	/**
	 * Reassigned on every getView call, so after a bind pass these four fields hold the views of
	 * the row bound last, not of the selected row.
	 */
	private LinearLayout orderInfoLayout;
	private LinearLayout closeInfoLayout;
	private TextView changeMinuteText;
	private LinearLayout changeMinutesLayout;
	/**
	 * Created on the first tap of the minute selector and kept for later taps, unlike
	 * closePartPopup.
	 */
	PopupWindow minutesPopup;
	/**
	 * Filled once with the 1, 3, 5 and 15 minute choices the first time the minute selector opens.
	 */
	List<MinutesBean> minutesList;
	private TextView switchTimesText;
	private TextView switchCandleText;
	private RightTimesInfoView rightInfoView;
	MainActivity activity;
	/**
	 * Bean of the most recently tapped row. Any click in a row sets it, including chart switches,
	 * and buildCloseRequest reads it.
	 */
	OutterOrderBean selectedOrder;
	/**
	 * Popup and input fields of the partial-close dialog; all are replaced each time that dialog
	 * opens.
	 */
	PopupWindow closePartPopup;
	EditText handCountEdit;
	CheckBox marketPriceCheck;
	CheckBox limitPriceCheck;
	private EditText limitPriceEdit;
	/**
	 * True when the last getView call found no quotations; a header tap then asks the fragment to
	 * refresh instead of expanding.
	 */
	private boolean noQuotes = false;

	/**
	 * Keys are not used; a quotation matches a row when its getName equals the bean's symbol.
	 */
	private Map<String, TimeQuotation> quotations;

	MyHoldingOrderFragment fragment;

	public OutterOrderAdapter(Context context,
			Map<String, TimeQuotation> quotations, DoneCallback callback,
			MyHoldingOrderFragment fragment) {
		this.context = context;
		this.quotations = quotations;
		this.callback = callback;
		this.fragment = fragment;
		// Throws ClassCastException when context is not a MainActivity.
		activity = (MainActivity) context;
	}

	/**
	 * Sends closeRequest as an EncryptedRequest for the outter_close endpoint through the
	 * fragment; the reply, parsed as ResultRes, goes to a ResultToastCallback tied to this
	 * adapter.
	 */
	public final void closePosition(CloseReq closeRequest) {
		ResultToastCallback resultToastCallback = new ResultToastCallback(this);
		EncryptedRequest<ResultRes> request = new EncryptedRequest<ResultRes>(
				R.string.outter_close, ResultRes.class, context, closeRequest);
		fragment.sendRequest(request, resultToastCallback, true);
	}

	/**
	 * Returns the candle view of the last expanded row, or null before any row has expanded.
	 */
	public final NewKView getKView() {
		return kView;
	}

	public final NewFutureTimesView getTimesView() {
		return timesView;
	}

	public final RightTimesInfoView getRightInfoView() {
		return rightInfoView;
	}

	public final LoadingView getLoadingView() {
		return loadingView;
	}

	public final String getSymbol() {
		return selectedSymbol;
	}

	/**
	 * Builds a partial close (all_sell "0") from the popup fields. It returns null after a toast
	 * when the count is empty or not above 0, or when the limit price is missing, unparsable or
	 * not above 0. A non-numeric count gets the same toast and null.
	 */
	public final CloseReq buildCloseRequest() {
		// Needs selectedOrder, handCountEdit, both checkboxes and limitPriceEdit from an opened
		// partial-close popup, or it throws NullPointerException.
		CloseReq closeRequest = new CloseReq();
		closeRequest.setSymbol(selectedOrder.getSymbol());
		closeRequest.setAll_sell("0");
		closeRequest.setPosition_id(selectedOrder.getPosition_id());
		String total_quantity = handCountEdit.getText().toString();
		int count;
		try {
			count = Integer.parseInt(total_quantity);
		} catch (NumberFormatException e) {
			count = 0;
		}
		if (!TextUtils.isEmpty(total_quantity)
				&& count > 0) {
			closeRequest.setTotal_quantity(total_quantity);
			// If neither box is checked, no order type is set and the request is still returned.
			// Example: count "2", limit checked, price "12.5" gives LMT with lmt_price "12.5";
			// price "0" gives a toast and null.
			if (marketPriceCheck.isChecked()) {
				closeRequest.setOrder_type("MKT");
			} else if (limitPriceCheck.isChecked()) {
				closeRequest.setOrder_type("LMT");
				if (!TextUtils.isEmpty(limitPriceEdit.getText().toString())) {
					try {
						float f = Float.parseFloat(limitPriceEdit.getText()
								.toString());
						if (f <= 0) {
							Toast.makeText(context, "请输入合理的委托价格",
									Toast.LENGTH_SHORT).show();
							return null;
						}
						// The original text is stored, not the parsed float, so "12.50" is sent as
						// typed.
						closeRequest.setLmt_price(limitPriceEdit.getText()
								.toString());
					} catch (Exception e) {
						Toast.makeText(context, "请输入合理的委托价格",
								Toast.LENGTH_SHORT).show();
						return null;
					}
				} else {
					Toast.makeText(context, "请输入合理的委托价格",
							Toast.LENGTH_SHORT).show();
					return null;
				}
			}
		} else {
			Toast.makeText(context, "请输入正确的交易手数", Toast.LENGTH_SHORT).show();
			return null;
		}
		return closeRequest;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when given; every step below must reset anything a previous position
		// could have left, since a recycled row keeps its old state.
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.outter_order_lv_item, null);
		}
		TextView nameText = (TextView) ViewFinder.get(view,
				R.id.tv_outter_order_name);
		TextView openPriceText = (TextView) ViewFinder.get(view,
				R.id.tv_outter_order_open_price);
		TextView directionText = (TextView) ViewFinder.get(view,
				R.id.tv_outter_order_direction_count);
		TextView riseText = (TextView) ViewFinder.get(view,
				R.id.tv_outter_order_rise);
		TextView timeText = (TextView) ViewFinder.get(view,
				R.id.tv_outter_order_time);
		switchTimesText = (TextView) ViewFinder.get(view, R.id.tv_switch_times);
		switchCandleText = (TextView) ViewFinder
				.get(view, R.id.tv_switch_candle);
		changeMinuteText = (TextView) ViewFinder.get(view,
				R.id.tv_change_minute);
		changeMinutesLayout = (LinearLayout) ViewFinder.get(view,
				R.id.ll_change_minutes);
		// Each clickable gets its position as tag so onClick can cast it back to Integer and pick
		// the bean; any view given this listener needs such a tag.
		switchTimesText.setTag(position);
		switchCandleText.setTag(position);
		changeMinutesLayout.setTag(position);
		this.changeMinutesLayout.setOnClickListener(this);
		switchTimesText.setOnClickListener(this);
		switchCandleText.setOnClickListener(this);
		View timesBase = ViewFinder.get(view, R.id.base_time_view);
		timesBase.setTag(position);
		timesBase.setOnClickListener(this);
		NewFutureTimesView tempTimesView = (NewFutureTimesView) ViewFinder.get(
				view, R.id.my_fenshi_view);
		// The contains check keeps a recycled row's view from being added twice.
		if (!viewTimesList.contains(tempTimesView)) {
			viewTimesList.add(tempTimesView);
		}
		tempTimesView.setEmbedded(true);
		NewKView tempKView = (NewKView) ViewFinder.get(view,
				R.id.my_candle_stick_view);
		if (!viewKList.contains(tempKView)) {
			viewKList.add(tempKView);
		}
		tempKView.setDefaultTouch(true);
		RightTimesInfoView tempRightInfoView = (RightTimesInfoView) ViewFinder
				.get(view, R.id.right_info);
		if (!rightInfoList.contains(tempRightInfoView)) {
			rightInfoList.add(tempRightInfoView);
		}
		LoadingView tempLoadingView = (LoadingView) ViewFinder.get(view,
				R.id.my_outter_timeloding_view);
		if (!loadingViewList.contains(tempLoadingView)) {
			loadingViewList.add(tempLoadingView);
		}
		orderInfoLayout = (LinearLayout) ViewFinder.get(view,
				R.id.ll_outter_order_info);
		orderInfoLayout.setTag(position);
		orderInfoLayout.setOnClickListener(this);
		closeInfoLayout = (LinearLayout) ViewFinder.get(view,
				R.id.ll_close_info);
		Button closeAllButton = (Button) ViewFinder.get(view,
				R.id.bt_close_all);
		Button closePartButton = (Button) ViewFinder.get(view,
				R.id.bt_close_part);
		closeAllButton.setTag(position);
		closeAllButton.setOnClickListener(this);
		closePartButton.setTag(position);
		closePartButton.setOnClickListener(this);
		OutterOrderBean bean = getList().get(position);
		// Shows the bean's candle interval, e.g. a showMinValue of 5 gives "5分钟".
		changeMinuteText.setText(String.valueOf(bean.getShowMinValue()) + "分钟");
		// Time-sharing chart and candle chart are exclusive; the minute selector is visible only
		// with the candle chart, and the active switch text is orange.
		if (bean.isShowTimes()) {
			tempTimesView.setVisibility(View.VISIBLE);
			tempKView.setVisibility(View.GONE);
			changeMinutesLayout.setVisibility(View.GONE);
			switchTimesText.setTextColor(context.getResources().getColor(
					R.color.time_price_orange));
			switchCandleText.setTextColor(context.getResources().getColor(
					R.color.black_text_color));
		} else {
			tempKView.setVisibility(View.VISIBLE);
			tempTimesView.setVisibility(View.GONE);
			changeMinutesLayout.setVisibility(View.VISIBLE);
			switchCandleText.setTextColor(context.getResources().getColor(
					R.color.time_price_orange));
			switchTimesText.setTextColor(context.getResources().getColor(
					R.color.black_text_color));

		}

		// Only an expanded row shows its chart area and the close buttons; onClick keeps at most
		// one bean expanded.
		if (bean.isExpand()) {
			timesBase.setVisibility(View.VISIBLE);
			closeInfoLayout.setVisibility(View.VISIBLE);
		} else {
			timesBase.setVisibility(View.GONE);
			closeInfoLayout.setVisibility(View.GONE);
		}
		nameText.setText(bean.getName());
		timeText.setText(ActivityTransition.formatTime(bean.getLastupdatetime()));
		timeText.setVisibility(View.VISIBLE);
		directionText.setText(new StringBuilder(String.valueOf(bean
				.getDirection())).append("/").append(bean.getBalance())
				.toString());
		openPriceText.setText(ActivityTransition.formatPrice(bean.getAvgprice()));
		// Parsed before the quotation check, so a non-numeric point_price throws even when there
		// are no quotes.
		float pointPrice = Float.parseFloat(bean.getPoint_price());
		// Returning early leaves riseText as it was, which on a recycled row is the old row's
		// profit text.
		if (quotations == null || quotations.size() <= 0) {
			noQuotes = true;
			return view;
		}
		noQuotes = false;
		// Every quotation whose name equals the symbol rewrites riseText, so with several matches
		// the last one in map order wins.
		for (Map.Entry<String, TimeQuotation> entry : quotations.entrySet()) {
			TimeQuotation quotation = entry.getValue();
			String symbol = quotation.getName();
			if (bean.getSymbol().equals(symbol)) {
				int balance = Integer.parseInt(bean.getBalance());
				float avgprice = Float.parseFloat(bean.getAvgprice());
				// A BUY position is valued at the best bid: balance × pointPrice × (buy1Price −
				// avgprice). Example: balance 2, point price 10, bid 101.5, average 100 gives 2 ×
				// 10 × 1.5 = 30, shown red; a loss is green and zero is black.
				if (bean.getAction().equals("BUY")) {
					float buy1Price = Float.parseFloat(quotation
							.getBuy1Price());
					riseText.setText(ActivityTransition.formatPrice(String
							.valueOf(balance
									* (pointPrice * (buy1Price - avgprice)))));
					if ((buy1Price - avgprice) > 0) {
						riseText.setTextColor(context.getResources().getColor(
								R.color.time_price_red));
					} else if ((buy1Price - avgprice) < 0) {
						riseText.setTextColor(context.getResources().getColor(
								R.color.time_price_green));
					} else {
						riseText.setTextColor(context.getResources().getColor(
								R.color.black_text_color));
					}
				} else if (bean.getAction().equals("SELL")) {
					float sell1Price = Float.parseFloat(quotation
							.getSell1Price());
					riseText.setText(ActivityTransition.formatPrice(String
							.valueOf(balance
									* (pointPrice * (avgprice - sell1Price)))));

					if ((avgprice - sell1Price) > 0) {
						riseText.setTextColor(context.getResources().getColor(
								R.color.time_price_red));
					} else if ((avgprice - sell1Price) < 0) {
						riseText.setTextColor(context.getResources().getColor(
								R.color.time_price_green));
					} else {
						riseText.setTextColor(context.getResources().getColor(
								R.color.black_text_color));
					}
				}
			}
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		// Every view using this listener carries an Integer position tag from getView; a missing
		// tag throws here.
		int tag = (Integer) v.getTag();
		selectedOrder = getList().get(tag);
		selectedName = selectedOrder.getName();
		selectedSymbol = selectedOrder.getSymbol();
		boolean isCurrentStatus = selectedOrder.isExpand();
		switch (v.getId()) {

		// Closes the whole balance at market with all_sell "1", sent straight away without opening
		// a popup.
		case R.id.bt_close_all:
			CloseReq closeRequest = new CloseReq();
			closeRequest.setSymbol(selectedOrder.getSymbol());
			closeRequest.setAll_sell("1");
			closeRequest.setPosition_id(selectedOrder.getPosition_id());
			closeRequest.setOrder_type("MKT");
			closeRequest.setTotal_quantity(selectedOrder.getBalance());
			closePosition(closeRequest);
			break;
		case R.id.bt_close_part:
			View view = LayoutInflater.from(context).inflate(
					R.layout.popu_close_part, null);
			// Setting the field to null first makes the check below always true, so each tap
			// builds a new popup with fresh fields.
			closePartPopup = null;
			if (closePartPopup == null) {
				closePartPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, true);
			}
			closePartPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			closePartPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			closePartPopup.setFocusable(true);
			closePartPopup.setBackgroundDrawable(new BitmapDrawable());
			closePartPopup.setOutsideTouchable(false);
			closePartPopup.update();
			closePartPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			ImageView dismissView = (ImageView) view
					.findViewById(R.id.iv_close_part_dismiss);
			dismissView.setOnClickListener(new CloseOrderClickListener(this));
			TextView nameText = (TextView) view
					.findViewById(R.id.tv_close_part_name);
			nameText.setText(selectedOrder.getName());
			handCountEdit = (EditText) view
					.findViewById(R.id.et_close_part_hand_count);
			// Puts the cursor after any text already in the count field.
			handCountEdit.setSelection(handCountEdit.length());
			LinearLayout marketPriceLayout = (LinearLayout) view
					.findViewById(R.id.ll_close_part_market_price_trade);
			LinearLayout limitPriceLayout = (LinearLayout) view
					.findViewById(R.id.ll_close_part_limit_price_trade);
			limitPriceLayout
					.setOnClickListener(new CloseOrderClickListener(this));
			marketPriceLayout
					.setOnClickListener(new CloseOrderClickListener(this));
			marketPriceCheck = ((CheckBox) view
					.findViewById(R.id.cb_close_part_market_price));
			limitPriceCheck = ((CheckBox) view
					.findViewById(R.id.cb_close_part_limit_price));
			marketPriceCheck
					.setOnClickListener(new CloseOrderClickListener(this));
			limitPriceCheck
					.setOnClickListener(new CloseOrderClickListener(this));
			// Market order is the default; the click listeners keep the two boxes exclusive.
			marketPriceCheck.setChecked(true);
			limitPriceCheck.setChecked(false);
			limitPriceEdit = ((EditText) view
					.findViewById(R.id.et_close_part_limit_price));
			ImageView iv_close_part_hand_add = (ImageView) view
					.findViewById(R.id.iv_close_part_hand_add);
			ImageView iv_close_part_hand_minus = (ImageView) view
					.findViewById(R.id.iv_close_part_hand_minus);
			iv_close_part_hand_minus
					.setOnClickListener(new CloseOrderClickListener(this));
			iv_close_part_hand_add
					.setOnClickListener(new CloseOrderClickListener(this));
			Button okButton = (Button) view
					.findViewById(R.id.bt_close_part_ok);
			okButton.setOnClickListener(new CloseOrderClickListener(this));
			limitPriceEdit
					.setOnFocusChangeListener(new OrderTypeFocusListener(this));
			break;
		// Taps within 1000 ms of the last accepted one are ignored, and singleClick marks such an
		// ignored tap. Example: taps at 0, 600 and 1300 ms; 0 is accepted, 600 is ignored without
		// moving lastClickTime, 1300 is accepted.
		case R.id.ll_outter_order_info:
			long currentTime = System.currentTimeMillis();
			boolean singleClick = false;
			if (currentTime - lastClickTime < 1000) {
				singleClick = true;
			} else {
				lastClickTime = currentTime;
				singleClick = false;
			}
			if (!singleClick) {
				// With no quotes the row does not expand; the fragment is asked to refresh
				// instead.
				if (noQuotes) {
					fragment.notifyRefresh();
					return;
				}
				// Collapses every other bean so that at most one row is expanded.
				for (int i = 0; i < getList().size(); i++) {
					if (!selectedOrder.equals(getList().get(i))) {
						getList().get(i).setExpand(false);
					}
				}
				selectedOrder.setExpand(!isCurrentStatus ? true : false);

				if (selectedOrder.isExpand()) {
					// The views are captured before callback.onDone and the two data requests, so
					// anything reading the getters from then on sees this row's views.
					this.kView = ViewFinder.get((View) v.getParent(), R.id.my_candle_stick_view);
					this.timesView = ViewFinder.get((View) v.getParent(), R.id.my_fenshi_view);
					this.rightInfoView = ViewFinder.get((View) v.getParent(), R.id.right_info);
					this.loadingView = ViewFinder.get((View) v.getParent(), R.id.my_outter_timeloding_view);
					this.callback.onDone();
					activity.requestOutterHistory(selectedOrder.getSymbol());
					activity.requestOutterKData(
							selectedOrder.getShowMinValue(),
							selectedOrder.getSymbol());
				}
				// Rebinding applies the new expand state to all visible rows.
				notifyDataSetChanged();
			}
			break;
		case R.id.ll_change_minutes: {
			View minutesView = LayoutInflater.from(context).inflate(
					R.layout.popu_change_minutes, null);
			if (minutesPopup == null) {
				// The popup width equals the tapped selector layout's width, so the dropdown lines
				// up beneath it.
				minutesPopup = new PopupWindow(minutesView, v.getWidth(),
						ViewGroup.LayoutParams.WRAP_CONTENT, true);
			}
			minutesPopup.setFocusable(true);
			minutesPopup.setBackgroundDrawable(new BitmapDrawable());
			minutesPopup.setOutsideTouchable(true);
			minutesPopup.update();
			minutesPopup.showAsDropDown(v, 0, 0);
			minutesView
					.setOnTouchListener(new PopupDismissTouchListener(this));
			ListView minutesListView = (ListView) minutesView
					.findViewById(R.id.lv_k_change_minutes);
			if (minutesList == null || minutesList.size() == 0) {
				minutesList = new ArrayList<MinutesBean>();
				minutesList.clear();
				MinutesBean minutesBean;
				// i = 0, 1, 2 gives 1, 3 and 5 minutes, each index equal to its minute value; 15
				// is added after the loop.
				for (int i = 0; i < 3; i++) {
					minutesBean = new MinutesBean();
					minutesBean.setIndex(1 + i * 2);
					minutesBean.setValue(String.valueOf(1 + i * 2) + "分钟");
					minutesList.add(minutesBean);
				}
				minutesBean = new MinutesBean();
				minutesBean.setIndex(15);
				minutesBean.setValue("15分钟");
				minutesList.add(minutesBean);
			}
			minutesListView
					.setAdapter(new MinutesAdapter2(this, minutesList));
			minutesListView.setOnItemClickListener(new MinutesItemClickListener2(this));
		}
			break;
		case R.id.base_time_view:
			// Opens the full-screen chart for the tapped row, passing its name and symbol as
			// extras.
			Intent intent = new Intent(context, FullScreenMarketActivity.class);
			intent.putExtra("name", selectedOrder.getName());
			intent.putExtra("symbol", selectedOrder.getSymbol());
			context.startActivity(intent);
			break;
		case R.id.tv_switch_times:
			// Only the bean changes; notifyDataSetChanged makes getView swap the visible chart.
			selectedOrder.setShowTimes(true);
			notifyDataSetChanged();
			break;
		case R.id.tv_switch_candle:
			selectedOrder.setShowTimes(false);
			notifyDataSetChanged();
			break;
		}
	}
}
