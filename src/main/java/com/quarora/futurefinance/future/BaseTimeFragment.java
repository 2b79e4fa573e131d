/*
 * Abstract base fragment for a time-sharing chart with a candlestick alternative, fed by socket
 * messages. onStart posts a WebSocketEvent subscribe and onStop the matching unsubscribe on the
 * default EventBus. onMessages filters by getMarketType: history messages (1) fill the time chart,
 * live quotes (0) extend the time chart and price view and rebuild the candle in progress, and
 * candle lists (5) replace the candle chart. The candle state (open, high, low, minuteStart,
 * newMinute) carries over between messages, and the candle period is read from the static
 * Constans.KCurrentMin. Clicks switch between the two charts or open a popup for choosing the
 * period.
 */
package com.quarora.futurefinance.future;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.future.bean.EventBusAction;
import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.futurefinance.future.bean.WebSocketEvent;
import com.quarora.futurefinance.future.listener.SocketStateListener;
import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.KQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.time.TimeUtils;
import com.quarora.futurefinance.views.self.FuturePriceView;
import com.quarora.futurefinance.views.self.FutureTimesView;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.futurefinance.views.self.LoadingView;
import com.quarora.futurefinance.views.self.MyKView;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 基础分时界面
 */
public abstract class  BaseTimeFragment extends BaseFragment implements
		 SocketStateListener {

	/**
	 * 分时界面
	 */
	protected FutureTimesView  timesView	;
	
	/**
	 * 价格显示界面
	 */
	protected FuturePriceView priceView;

	/**
	 * K线界面
	 */
	protected MyKView candleView;

	protected de.a.a.d quotationData;
	
	private Animation rotateAnimation;
	ImageView refreshView;
	
	/**
	 * 加载界面
	 */
	protected LoadingView loadingView2;
	
	private TextView timesSwitch;
	private TextView candleSwitch;
	/**
	 * The popup is created on the first period-selector click and reused; minutesList is rebuilt
	 * on every such click.
	 */
	PopupWindow minutesPopup;
	List<MinutesBean> minutesList;

	/**
	 * If loadingView2 is on screen, a LoadErrorTask is posted to the UI thread; otherwise a
	 * RefreshTask is.
	 */
	private void refreshLoadingState() {
		if (loadingView2 != null && loadingView2.isShown() ) {
			getActivity().runOnUiThread(new LoadErrorTask(this));
		}else{
			getActivity().runOnUiThread(new RefreshTask(this));
		}
	}

	@Override
	public final void onStatus(int status) {
		// Status 1 is ignored; any other value updates the loading state or refreshes.
		if (status != 1) {
			refreshLoadingState();
		}
	}

	protected abstract void handleMessage(BaseScoketMsg baseScoketMsg);
	
	private double openPrice;
	private double curPrice;
	private double highPrice;
	private double lowPrice;
	private String currentTime;
	private KlineEntity candleEntity;
	/**
	 * End timestamp from the last matching history message, passed to both charts with every live
	 * point; it is 0 until a history message arrives.
	 */
	private int endTimeStamp;
	
	@Override
	public final void onData(de.a.a.d quotationData) {
		this.quotationData = quotationData;
		try {
			getActivity().runOnUiThread(new LoadSuccessTask(this));
		} catch (Exception e) {
		}
	}
	
	private boolean started = false;
	@Override
	public final void onMessages(List<BaseScoketMsg> baseScoketMsgs) {
		for(BaseScoketMsg baseScoketMsg:baseScoketMsgs){
			switch (baseScoketMsg.getNo()) {
			case 1:
				HistoryQuotationRes historyQuotationRes = (HistoryQuotationRes) baseScoketMsg;
				// History for another market type is skipped; a match sets the chart's point
				// capacity from getTradeLen, then its points, then marks loading done.
				if (getMarketType()==historyQuotationRes.getType()) {
					List<TimeEntity> timesEntities = historyQuotationRes
							.geTimesEntities();
					endTimeStamp = historyQuotationRes.getEndTimeStamp();
					timesView.setMaxPoints(historyQuotationRes.getTradeLen());
					timesView.setQuotations(timesEntities);
					
					loadingView2.setLoadState(LoadingState.SUCCESS);
				}
				break;
			case 0:
				List<TimeQuotation> timeQuotations;
				TimeQuotationRes timeQuotationRes = (TimeQuotationRes) baseScoketMsg;
				timeQuotations = timeQuotationRes.getQtn();
				for (TimeQuotation timeQuotation : timeQuotations) {
					// Only quotes whose type matches getMarketType are used; each one updates the
					// time chart, the price view and the current candle.
					if(getMarketType()==timeQuotation.getType()){
						timesView.addQuotationLimited(timeQuotation.getTimesEntity(),endTimeStamp);//添加新数据
						priceView.setQuotation(timeQuotation);
						currentTime = String.valueOf(timeQuotation.getTm());
							if (!newMinute) {//不是第一次，判断时间是否推进到下一根K线
									boolean begin  = false;
									
									int timeStamp = minuteStart;
									String lastTime =  currentTime;
									// mins is the part after the colon of TimeUtils.toHourMinute
									// for the quote time; if that gives 10:35, mins is 35.
									int mins = Integer.parseInt(TimeUtils.toHourMinute(String.valueOf(lastTime)).split("\\:")[1]);
									switch (Constans.KCurrentMin) {
									case 1:
										// With a 1-minute period a new candle begins whenever the
										// date key of minuteStart differs from the quote's.
										begin = !TimeUtils.toDateKey(String.valueOf(timeStamp)).equals(TimeUtils.toDateKey(lastTime));
										break;
									// Periods 3 and 5 also need the minute to be a multiple of the
									// period: with period 5, minute 35 can start a candle but 37
									// cannot.
									case 3:
										begin = mins%3==0&&!TimeUtils.toDateKey(String.valueOf(timeStamp)).equals(TimeUtils.toDateKey(lastTime));
										break;
									case 5:
										begin = mins%5==0&&!TimeUtils.toDateKey(String.valueOf(timeStamp)).equals(TimeUtils.toDateKey(lastTime));
										break;

									// Any period value other than 1, 3 or 5 starts a new candle on
									// every quote.
									default:
										begin = true;
										break;
									}
								// High is reset to -1 and low to Integer.MAX_VALUE so the first
								// price of the new candle replaces both.
								if (begin) {
									newMinute = true;
									candleHigh =-1 ;
									candleLow = Integer.MAX_VALUE;
								}
							}else {
								// newMinute starts true, so the first matching quote after
								// construction opens a candle here.
								newMinute = true;
								candleHigh =-1 ;
								candleLow = Integer.MAX_VALUE;
							}
							
							// The candle's open is the price of its first quote, and minuteStart
							// keeps that quote's time for the next comparison.
							if (newMinute) {//初始化kline 参数
								// getCurPrice must parse as a double; a non-numeric value throws
								// NumberFormatException and aborts the rest of the message list.
								openPrice = Double.parseDouble(timeQuotation.getCurPrice());
								newMinute = false;
								minuteStart = timeQuotation.getTm();
							}
						curPrice = Double.parseDouble(timeQuotation.getCurPrice());
						// High and low keep the running extremes within the candle: quotes 10.2,
						// 10.5, 10.1 leave high at 10.5 and low at 10.1.
						candleHigh = candleHigh > Double.parseDouble(timeQuotation.getCurPrice())?candleHigh:Double.parseDouble(timeQuotation.getCurPrice());
						candleLow = candleLow < Double.parseDouble(timeQuotation.getCurPrice())?candleLow:Double.parseDouble(timeQuotation.getCurPrice());
						// highPrice and lowPrice come from the quote's own highest and lowest
						// fields, separate from the candle extremes.
						highPrice = Double.parseDouble(timeQuotation.getHighestPrice());
						lowPrice = Double.parseDouble(timeQuotation.getlowestPrice());
						// A fresh entity for the candle in progress is built for each quote and
						// handed to addKLine with endTimeStamp.
						candleEntity = new KlineEntity();
						candleEntity.setClose(curPrice);//收盘
						candleEntity.setHigh(candleHigh);//最高
						candleEntity.setLow(candleLow);//最低
						candleEntity.setOpen(openPrice);//开盘
						candleEntity.setTime(currentTime);//时间
						candleEntity.setMaxPrice(highPrice);//最大
						candleEntity.setMinPrice(lowPrice);//最小

						
							candleView.addKLine(candleEntity,endTimeStamp);//添加新数据
					}
				}
				break;
			case 5:
				KQuotationRes kQuotationRes = (KQuotationRes) baseScoketMsg;
				
				List<KlineEntity> kEntities = kQuotationRes.getKEntities();
				if (getMarketType()==kQuotationRes.getType()) {
					// An empty candle list leaves the chart, label and loading state as they were;
					// otherwise the label shows getMin with the minutes suffix.
					if (kEntities.size()>0) {
						minuteText.setText(kQuotationRes.getMin()+"分钟");
						candleView.setKLines(kEntities);
						loadingView2.setLoadState(LoadingState.SUCCESS);
					}
				}
				
				break;
			}
			// Every message reaches the subclass afterwards, whether or not its type matched.
			handleMessage(baseScoketMsg);
		}
	}

	@Override
	protected void initViews(View view) {
		// This fragment is the click listener for both chart tabs and the period selector, all
		// handled in onClick.
		timesView = (FutureTimesView) view.findViewById(R.id.my_fenshi_view);
		
		candleView = (MyKView) view.findViewById(R.id.my_candle_stick_view);
		minutesSwitcher = (LinearLayout) view.findViewById(R.id.ll_change_minutes);
		minuteText = (TextView) view.findViewById(R.id.tv_change_minute);
		priceView = (FuturePriceView) view.findViewById(R.id.my_fenshi_priceview);

		loadingView2 = (LoadingView) view.findViewById(R.id.my_timeloding_view);
		loadingView2.setRetryListener(new LoadingRetryListener(this));

		refreshView = getRefreshView();
		refreshView.setVisibility(View.GONE);

		timesSwitch = (TextView) view.findViewById(R.id.tv_switch_times);
		timesSwitch.setOnClickListener(this);
		candleSwitch = (TextView) view.findViewById(R.id.tv_switch_candle);
		candleSwitch.setOnClickListener(this);
		minutesSwitcher.setOnClickListener(this);
	}
	
	/**
	 * 订阅报价事件
	 */
	protected final void subscribeAction() {
		// The spin starts only when quotationData exists, its b() check is false and the icon is
		// visible; EventBusAction(1) is posted in either case.
		if (quotationData != null && !quotationData.b() && refreshView != null
				&& refreshView.getVisibility() == View.VISIBLE) {
			startRefreshAnimation();
		}

		EventBus.getDefault().post(new EventBusAction(1));
	}
	
	// 当前K线的最高价和最低价
	private double candleHigh = -1;
	/**
	 * Running extremes of the candle in progress; newMinute true means the next matching quote
	 * opens a new candle.
	 */
	private double candleLow = Integer.MAX_VALUE;
	private boolean newMinute = true;

	TextView minuteText;

	private LinearLayout minutesSwitcher;

	/**
	 * Quote time (getTm) of the quote that opened the current candle, compared by date key with
	 * each new quote.
	 */
	private int minuteStart = 0;

	/**
	 * 加载更新动画
	 */
	public final void startRefreshAnimation() {
		// The rotation is loaded on first use and reused.
		if (rotateAnimation==null) {
			rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
		}
		if (refreshView!=null&&refreshView.isShown()) {
			refreshView.startAnimation(rotateAnimation);
			refreshView.setClickable(false);
		}
	}
	
	public abstract ImageView getRefreshView();

	public final void stopRefreshAnimation() {
		if (refreshView != null) {
			refreshView.clearAnimation();
			refreshView.setClickable(true);
		}
	}

	public final void hideRefreshView() {
		if (refreshView != null) {
			refreshView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The times tab shows the time chart, hides the candle chart and period selector, and
		// highlights its own label.
		case R.id.tv_switch_times:
			timesView.setVisibility(View.VISIBLE);
			candleView.setVisibility(View.GONE);
			minutesSwitcher.setVisibility(View.GONE);
			timesSwitch.setTextColor(getResources().getColor(R.color.time_price_orange));
			candleSwitch.setTextColor(getResources().getColor(R.color.black_text_color));
			break;
		case R.id.tv_switch_candle:
			timesView.setVisibility(View.GONE);
			candleView.setVisibility(View.VISIBLE);
			minutesSwitcher.setVisibility(View.VISIBLE);
			candleSwitch.setTextColor(getResources().getColor(R.color.time_price_orange));
			timesSwitch.setTextColor(getResources().getColor(R.color.black_text_color));
			break;
		// A new popup layout is inflated on each click; the PopupWindow is built once, sized to
		// the selector's width.
		case R.id.ll_change_minutes:
			View rootView= LayoutInflater.from(activity).inflate(R.layout.popu_change_minutes,
					null);// 页面布局的根view
			if (minutesPopup==null) {
				minutesPopup = new PopupWindow(rootView, minutesSwitcher.getWidth(), LayoutParams.WRAP_CONTENT, true);// 创建一个窗口，加载选好的布局文件
			}
			minutesPopup.setFocusable(true);
			minutesPopup.setBackgroundDrawable(new BitmapDrawable());//设置在弹窗不能点击外面消失的问题
			minutesPopup.setOutsideTouchable(true);//设置外面点击可以隐藏
			minutesPopup.update();
			minutesPopup.showAsDropDown(minutesSwitcher, 0, 0);
			rootView.setOnTouchListener(new DismissOnTouchListener(this));
			ListView listView =  (ListView) rootView.findViewById(R.id.lv_k_change_minutes);
			/**
			 * 初始化数据
			 */
			minutesList  = new ArrayList<MinutesBean>();
			minutesList.clear();
			// i*2+1 for i = 0, 1, 2 gives the choices 1, 3 and 5 minutes, the same periods the
			// candle logic handles.
			for (int i = 0; i < 3; i++) {
				MinutesBean minutesBean = new MinutesBean();
				minutesBean.setIndex(i*2+1);
				minutesBean.setValue((i*2+1)+"分钟");
				minutesList.add(minutesBean);
			}
			
			listView.setAdapter(new MinutesAdapter3(this, minutesList));// 设置适配器
			listView.setOnItemClickListener(new MinutesItemClickListener3(this));
			break;
		default:
			break;
		}
	}
	

	@Override
	public void onStart() {
		super.onStart();
		// Subscribes here and unsubscribes in onStop, so this fragment is registered only while
		// started.
		EventBus.getDefault().post(new WebSocketEvent(this, true));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().post(new WebSocketEvent(this, false));
	}

	public final void showRefreshView() {
		if (refreshView != null) {
			refreshView.setVisibility(View.VISIBLE);
			refreshView.setClickable(true);
			// Each call attaches a new TimeFragmentClickListener.
			refreshView.setOnClickListener(new TimeFragmentClickListener(this));
		}
	}

	/**
	 * 网络恢复提示
	 */
	protected final void onNetworkRestored() {
		if (refreshView != null && refreshView.getVisibility() == View.VISIBLE) {
			Toast.makeText(getActivity(), "网络已恢复正常", Toast.LENGTH_SHORT).show();
		}
	}
	
	protected abstract int getMarketType();

	/**
	 * 当前合约代码
	 */
	String futureId;

	final void setFutureId(String id) {
		futureId = id;
	}

	@Override
	public final void onOpenFailed() {
			// A failed open is handled like a status other than 1.
			refreshLoadingState();
	}

	@Override
	public final void onClose() {
		// Close uses the inherited loadingView rather than loadingView2, then spins the refresh
		// icon.
		if (loadingView != null && loadingView.isShown() ) {
			loadingView.setLoadState(LoadingState.LOADING);
		}
		startRefreshAnimation();
	}
	
}
