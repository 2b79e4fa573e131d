/*
 * Shows the user's outer-market orders in a paged list and keeps a time-share chart, a K-line
 * chart and a quote panel in step with socket quotations for the symbol the order adapter
 * currently reports. Orders are fetched through a PagedListLoader twenty at a time: page 1 on
 * setup, on reset and on pull-to-refresh, and the next page on load-more. Socket messages arrive
 * in handleUpdate. Number 300 carries live ticks, which fill a name-keyed quotation map shared
 * with the adapter and, once dataReady is set, extend the charts. Numbers 301 and 305 load the
 * history series that those live ticks are appended to.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.OutterOrderReq;
import com.quarora.futurefinance.future.bean.OutterOrderRes;
import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.KQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.AppConstants;
import com.quarora.futurefinance.utils.common.AtyTransUtil;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.NewFutureTimesView;
import com.quarora.futurefinance.views.self.NewKView;
import com.quarora.futurefinance.views.self.RightTimesInfoView;
import com.quarora.futurefinance.views.self.XListView;
import com.quarora.futurefinance.views.self.XListViewListener;
import com.quarora.fututefinance.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHoldingOrderFragment extends BaseMarketDiscFragment implements
		XListViewListener {

	OutterOrderAdapter ordersAdapter;

	private XListView orderList;
	private ImageView titleRightIcon;

	/**
	 * Created on the first loadOrders call and reused for every later page request.
	 */
	private PagedListLoader<OutterOrderRes> orderLoader;

	private HoldingFragment holdingFragment;

	NewFutureTimesView timesView;
	NewKView kView;
	RightTimesInfoView timesInfoView;
	/**
	 * History series from messages 301 and 305; live ticks are drawn only once the matching list
	 * is non-empty.
	 */
	private List<TimeEntity> timesEntries;
	private List<KlineEntity> kEntries;
	/**
	 * Open of the bar being built: the price of the first tick after a reset.
	 */
	private double firstPrice;
	private double lastPrice;
	private double highestPrice;
	private double lowestPrice;

	/**
	 * Holds the highest tick price of the current bar. It starts at -1 so the first tick's price
	 * replaces it, and from then on it keeps the larger value.
	 */
	private double minPrice = -1;
	/**
	 * Holds the lowest tick price of the current bar. Starting at Integer.MAX_VALUE lets the first
	 * tick replace it, and from then on it keeps the smaller value.
	 */
	private double maxPrice = Integer.MAX_VALUE;
	private String lastTime;
	private KlineEntity currentPoint;
	/**
	 * True until the first tick of a bar has set firstPrice and baseTime; set again when a tick
	 * falls into a new period.
	 */
	private boolean needReset = true;
	/**
	 * Tick time at which the current bar started, compared with each new tick's time to detect a
	 * period change.
	 */
	private int baseTime = 0;
	/**
	 * End time stamp from the latest 301 history for the shown symbol, passed along with every
	 * appended time or K point.
	 */
	private int endTimeStamp = 0;

	/**
	 * Latest quotation per symbol name; this map is handed to the adapter in initViews so list
	 * rows can read live prices.
	 */
	private Map<String, TimeQuotation> quotations2 = new HashMap<String, TimeQuotation>();

	@Override
	protected final int getMarketType() {
		return 1;
	}

	@Override
	protected final View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fg_my_holding_order, null);
	}

	@Override
	protected final void onViewClicked(View view) {

	}

	/**
	 * Gate for the chart updates in message 300. It starts false and is set only by markDataReady,
	 * while the quotation map is filled either way.
	 */
	boolean dataReady = false;
	LoadingView loadingView6;

	static void markDataReady(MyHoldingOrderFragment fragment) {
		fragment.dataReady = true;
	}

	public static final MyHoldingOrderFragment newInstance() {
		MyHoldingOrderFragment fragment = new MyHoldingOrderFragment();
		return fragment;
	}

	@Override
	public final void sendRequest(EncryptedRequest request,
			final FragmentResultCallback callback, boolean immediately) {

		super.sendRequest(request, callback, immediately);
	}

	@Override
	protected final void handleMessage(BaseScoketMsg msg) {
	}

	@Override
	protected final void initViews(View parent) {
		titleRightIcon = (ImageView) parent.findViewById(R.id.bt_title_right);
		super.initViews(parent);

		orderList = (XListView) parent.findViewById(R.id.lv_orders);
		orderList.setPullRefreshEnable(true);// 可以下拉
		orderList.setXListViewListener(this);

		View header = LayoutInflater.from(activity).inflate(
				R.layout.outter_order_header, null);
		orderList.addHeaderView(header, null, false);

		MyHoldingDataListener listener = new MyHoldingDataListener(
				this);
		ordersAdapter = new OutterOrderAdapter(activity, quotations2, listener,
				this);
		orderList.setAdapter(ordersAdapter);

	}

	@Override
	protected final void handleUpdate(BaseScoketMsg msg) {
		switch (msg.getNo()) {

		case 300:
			TimeQuotationRes res = (TimeQuotationRes) msg;

			Logger.debug("Holding外盘实时数据", res.getNo() + ":" + res.toString());
			List<TimeQuotation> qtns = res.getQtn();
			// 放进Map的值都是最新的
			for (int k = 0; k < qtns.size(); k++) {
				quotations2.put(qtns.get(k).getName(), qtns.get(k));
			}

			if (dataReady) {
				for (TimeQuotation timesData : qtns) {

					// Only the tick whose name equals the adapter's current symbol feeds the quote
					// panel and charts; ticks for other symbols only update the map.
					if (ordersAdapter.getSymbol().equals(timesData.getName())) {

						timesInfoView.bindQuotation(timesData);

						// A time point is appended only after a 301 history has filled
						// timesEntries, so a live tick never lands on an empty series.
						if (timesView != null && timesEntries != null
								&& timesEntries.size() > 0) {
							timesView.addTimesPoint(timesData.getTimesEntity(),
									endTimeStamp);
						}
						if (kView != null && kEntries != null
								&& kEntries.size() > 0) {

							/**** 获取当前K线的最大最小值 *******/

							// 1.首先获得从上次请求交易数据，到现在获得新的请求交易数据时的最新访问时间
							lastTime = String.valueOf(timesData.getTm());

							// After the first tick, decide whether this tick opens a new bar for
							// the period in Constans.OutterKCurrentMin; the very first tick takes
							// the else branch, which resets unconditionally.
							if (needReset == false) {
								int baseTime2 = baseTime;
								String lastestTime = lastTime;

								String lastShortTime = AtyTransUtil
										.formatShortTime(String.valueOf(lastestTime));
								String[] times = lastShortTime.split("\\:");
								// The second colon-separated field of the short time is taken as
								// the minute for the period alignment checks below.
								int minute = Integer.parseInt(times[1]);
								// 若当前分钟数不满足K线图第一秒的条件，则不重置最大值与最小值

								boolean is_reset = false;

								// Example with period 5: a tick at minute 35 whose formatted
								// minute differs from that of baseTime starts a new bar, while
								// minute 36 never does, so ticks keep extending the bar until an
								// aligned minute arrives. Period 1 resets whenever the formatted
								// minute changes.
								switch (Constans.OutterKCurrentMin) {
								case 1:
									is_reset = !AtyTransUtil
											.formatMinute(String.valueOf(baseTime2))
											.equals(AtyTransUtil
													.formatMinute(lastestTime));
									break;
								case 3:
									is_reset = (minute % 3 == 0)
											&& !AtyTransUtil.formatMinute(
													String.valueOf(baseTime2))
													.equals(AtyTransUtil
															.formatMinute(lastestTime));
									break;
								case 5:
									is_reset = (minute % 5 == 0)
											&& !AtyTransUtil.formatMinute(
													String.valueOf(baseTime2))
													.equals(AtyTransUtil
															.formatMinute(lastestTime));
									break;
								case 15:
									is_reset = (minute % 15 == 0)
											&& !AtyTransUtil.formatMinute(
													String.valueOf(baseTime2))
													.equals(AtyTransUtil
															.formatMinute(lastestTime));
									break;
								// Any other period value resets on every tick, so each tick
								// becomes its own bar.
								default:
									is_reset = true;
									break;

								}
								// Putting the extremes back to their starting values lets the
								// comparisons below begin the new bar from this tick's price.
								if (is_reset) {
									needReset = true;
									minPrice = -1;
									maxPrice = Integer.MAX_VALUE;
								}

							} else {// 第一次获得行情是最值置空。
								needReset = true;
								minPrice = -1;
								maxPrice = Integer.MAX_VALUE;
							}
							// 进行了K线切换,更改第一个值
							if (needReset) {
								// On a reset the current price becomes the open, and baseTime
								// moves to this tick so later ticks are compared against the new
								// bar's start.
								firstPrice = Double.parseDouble(timesData
										.getCurPrice());
								needReset = false;
								baseTime = timesData.getTm();
							}
							lastPrice = Double.parseDouble(timesData
									.getCurPrice());

							// Keeps the larger of the running value and the current price, so -1
							// against 12.5 gives 12.5; maxPrice below keeps the smaller.
							minPrice = minPrice > Double.parseDouble(timesData
									.getCurPrice()) ? minPrice : Double
									.parseDouble(timesData.getCurPrice());
							maxPrice = maxPrice < Double.parseDouble(timesData
									.getCurPrice()) ? maxPrice : Double
									.parseDouble(timesData.getCurPrice());

							// The quotation's own highest and lowest prices are attached as max
							// and min price, separate from the bar's high and low.
							highestPrice = Double.parseDouble(timesData
									.getHighestPrice());
							lowestPrice = Double.parseDouble(timesData
									.getlowestPrice());

							/**** 拼装当前k线实体 ****/
							currentPoint = new KlineEntity();
							// The bar is assembled with open firstPrice, close the latest price,
							// high the running largest (minPrice) and low the running smallest
							// (maxPrice), then rebuilt in full on every tick.
							currentPoint.setClose(lastPrice);
							currentPoint.setHigh(minPrice);
							currentPoint.setLow(maxPrice);
							currentPoint.setOpen(firstPrice);
							currentPoint.setTime(lastTime);

							currentPoint.setMaxPrice(highestPrice);
							currentPoint.setMinPrice(lowestPrice);
							kView.addKLine(currentPoint, endTimeStamp);
						}
					}
				}

			}
			// 进入这里，说明外盘行情数据已经到了
			ordersAdapter.notifyDataSetChanged();

			break;

		case 301:
			HistoryQuotationRes res2 = (HistoryQuotationRes) msg;
			Logger.debug("Holding外盘历史行情数据", res2.getName() + ":" + res2.toString());
			// timesEntries is replaced by every 301 message whatever symbol it names, while the
			// chart and end stamp take it only when the name matches.
			timesEntries = res2.geTimesEntities();
			if (res2.getName() != null && res2.getName().equals(ordersAdapter.getSymbol())) {
				endTimeStamp = res2.getEndTimeStamp();
			}
			int length3 = res2.getTotalPointCount();
			// The loading view is marked successful once the matching history has been applied to
			// the time chart.
			if (timesView != null
					&& ordersAdapter.getSymbol().equals(res2.getName())) {

				timesView.setTotalPointCount(length3);
				timesView.setTradeLen(res2.getTradeLen());
				timesView.setTimesEntities(timesEntries);
				loadingView6.setState(LoadingState.SUCCESS);
			}
			if (timesInfoView != null
					&& ordersAdapter.getSymbol().equals(res2.getName())) {
				timesInfoView.setOpenPrice(res2.getTov());

			}

			break;

		case 305:
			KQuotationRes res3 = (KQuotationRes) msg;
			kEntries = res3.getKEntities();

			Logger.debug("Holding外盘k线数据", res3.getNo() + ":" + res3.toString());

			int length4 = res3.getTotalPointCount();
			// The visible bar count comes from the message's total point count.
			if (kView != null && ordersAdapter.getSymbol().equals(res3.getName())) {
				kView.setVisibleCount(length4);
				kView.setKLines(kEntries);
				loadingView6.setState(LoadingState.SUCCESS);
			}
			break;

		}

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
		loadOrders(1);
	}

	@Override
	protected final void onReset() {
		super.onReset();

		loadOrders(1);
	}

	@Override
	public final ImageView getRefreshView() {
		return titleRightIcon;
	}

	@Override
	public final void onRefresh() {
		loadOrders(2);
	}

	/**
	 * Type 1 comes from setup and reset, 2 from pull-to-refresh and 3 from load-more; only type 3
	 * asks for a page past the first.
	 */
	private void loadOrders(int type) {
		if (orderLoader == null) {
			orderLoader = new MyHoldingOrderCallback(this, activity);
		}

		OutterOrderReq orderReq = new OutterOrderReq();
		if (type == 3) {
			// Integer division happens before Math.floor, so 45 rows give 45 / 20 = 2 and page 3.
			orderReq.setPage(String
					.valueOf((int) Math.floor(ordersAdapter.getCount() / 20) + 1));
			orderReq.setLimit(String.valueOf(20));
		} else {
			orderReq.setPage(String.valueOf(1));
			orderReq.setLimit(String.valueOf(20));
		}
		EncryptedRequest<OutterOrderRes> request = new EncryptedRequest<OutterOrderRes>(
				R.string.outter_orders, OutterOrderRes.class, activity, orderReq);

		orderLoader.loadPage(type, request, orderList, ordersAdapter);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared after the reset, so a later resume does not reload again until the
		// flag is set anew.
		if (AppConstants.refreshAfterLogin) {
			this.onReset();
			AppConstants.refreshAfterLogin = false;
		}

	}

	public final void notifyRefresh() {
		this.onReconnected();
	}

	public final void refreshParent() {
		// The parent is looked up once and cached; the cast requires the parent fragment to be a
		// HoldingFragment.
		if (holdingFragment == null) {
			holdingFragment = (HoldingFragment) getParentFragment();
		}
		holdingFragment.showDealInfoPage();
	}

}
