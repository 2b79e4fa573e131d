/*
 * Shows one contract's quotes full screen and switches between an intraday time-share chart and a
 * candle chart. Socket messages reach handleUpdate. A 301 history for the current symbol fills the
 * time-share view, stores endTimeStamp and sets timesLoaded. A 305 message fills the candle view
 * and sets kLoaded. Each 300 quote for that symbol then updates the time-share view and the
 * right-hand info, and rebuilds the latest candle through updateK. onResume and the refresh button
 * post EventBus requests for the history and for K data of the period in
 * Constans.OutterKCurrentMin, and the close and refresh buttons share one 3-second click guard.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarora.futurefinance.future.bean.EventBusRequestOutterHistoryData;
import com.quarora.futurefinance.future.bean.EventBusRequestOutterKData;
import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.net.http.NetworkUtils;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.net.socket.bean.response.HistoryQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.KQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.DialogFactory;
import com.quarora.futurefinance.views.self.NewFutureTimesView;
import com.quarora.futurefinance.views.self.NewKView;
import com.quarora.futurefinance.views.self.RightTimesInfoView;
import com.quarora.fututefinance.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 外盘全屏 分时 k线
 */
public class FullScreenFragment extends BaseMarketDiscFragment {
    
    /**
     * initViews casts getActivity() to this type, so the fragment works only inside
     * FullScreenMarketActivity. Its symbol is compared with every incoming message.
     */
    private FullScreenMarketActivity activity2;
    private TextView timesTab, candleTab;
    private LinearLayout minutesLayout;
    TextView minuteText;
    /** 全屏分时*/
    private NewFutureTimesView timesView;
    /** 全屏K线 */
    private NewKView candleView;
    /** 右边角信息 */
    private RightTimesInfoView rightInfoView;
    /** 选择分钟PopUpwindow*/
    PopupWindow minutesPopup;
    /**
     * Rebuilt with the 1, 3, 5 and 15 minute choices each time the period selector opens.
     */
    List<MinutesBean> minutesList;
    /** 当前行情时间 */
    private String currentTime;
    /**当前K线*/
    private KlineEntity currentKEntity;
    /** 时间戳  */
    private int endTimeStamp;

    /** 合约代码 */
    String symbol;
    
    /**
     * timesLoaded and kLoaded hold back real-time quotes until the matching chart has data. While
     * scrollToLatest is true, the next K response for this symbol sets the visible count to the
     * total point count. That response, a refresh and opening the period selector turn it off, and
     * a close sets it again.
     */
    private boolean timesLoaded = false, kLoaded = false,
            scrollToLatest = true;
    
    
    /**
     * 短时间内重复点击忽略此次点击事件
     * @return  返回ture 不处理点击事件  false 则处理点击事件
     */
    private long lastClickTime;
    /**
     * Only an accepted click moves lastClickTime. With taps at 0, 2000 and 3500 ms, the first
     * passes, the second is dropped and the third passes, since 3500 - 0 is not below 3000. Close
     * and refresh share this guard, so a close within 3 s of a refresh is ignored.
     */
    private boolean showLoading2() {
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) < 3000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    @Override
    public final ImageView getRefreshView() {
        return null;
    }
    /** 刷新动画 */
    private Animation refreshAnimation;
    /** 刷新按钮 */
    private ImageView refreshButton;
    /** 展示网络错误自定义网络对话框 */
    Dialog networkDialog ;
    
    @Override
    protected final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_full_screen, null);
    }
    
    /** 停止刷新动画，恢复刷新按钮 */
    private void notifyRefresh() {
    	if (refreshButton == null) {
    		refreshButton = null;
    	}
        // Undoes what the refresh click did, when it started the rotate animation and disabled the
        // button. It runs when history or K data for this symbol arrives.
        if (refreshButton != null) {
            refreshButton.clearAnimation();
            refreshButton.setClickable(true);
        }
    }
    
    @Override
    protected final void initViews(View root) {
        activity2 = (FullScreenMarketActivity) getActivity();
        ((ImageView)root.findViewById(R.id.iv_full_finish)).setOnClickListener(this);
        timesTab =(TextView) root.findViewById(R.id.tv_switch_times);
        candleTab =(TextView) root.findViewById(R.id.tv_switch_candle);
        TextView contractName = (TextView)root.findViewById(R.id.full_screen_contract_name);
        refreshButton =(ImageView) root.findViewById(R.id.iv_full_refresh);
        refreshButton.setOnClickListener(this);
        minutesLayout =(LinearLayout)root.findViewById(R.id.ll_change_minutes);
        minutesLayout.setVisibility(View.GONE);
        minuteText =(TextView) root.findViewById(R.id.tv_change_minute);
        
        timesView = (NewFutureTimesView) root.findViewById(R.id.my_fenshi_view);
        timesView.setDefaultTouch(false);
        candleView = (NewKView) root.findViewById(R.id.my_candle_stick_view);
        
        candleView.setDefaultTouch(false);
        rightInfoView = (RightTimesInfoView) root.findViewById(R.id.right_info);
        timesTab.setOnClickListener(this);
        candleTab.setOnClickListener(this);
        minutesLayout.setOnClickListener(this);
        
	    // symbol is kept for the EventBus requests, while handleUpdate reads activity2.getSymbol()
	    // again for every message.
	    String name = activity2.getName();
        symbol = activity2.getSymbol();
        contractName.setText(name);
    }
    @Override
    protected final void initListeners() {
    }
    
    
   
    @Override
    protected final void handleUpdate(BaseScoketMsg msg) {
        switch (msg.getNo()) {

            // 实时行情
            case 300:
                TimeQuotationRes timesQuotationRes = (TimeQuotationRes) msg;
                Logger.log("全屏外盘实时", timesQuotationRes.getNo()
                        + ":" + timesQuotationRes.toString());
                List<TimeQuotation> quotations = timesQuotationRes.getQtn();
                // A message may carry quotes for several contracts, and only the one whose name
                // equals the current symbol is applied.
                for(TimeQuotation quotation : quotations){
                	   /********** 只处理当前合约的行情，更新分时线、金额和K线 *************/
                	   if(activity2.getSymbol().equals(quotation.getName())){
                	if(timesLoaded) {
  					       // The point is placed using the endTimeStamp from the last accepted 301
  					       // history.
  					       timesView.addTimeEntity(quotation.getTimesEntity(), endTimeStamp);    //刷新分时
  					       rightInfoView.bindQuotation(quotation);                  //刷新金额
  					     }
  					     if(kLoaded) {
  					    	 // Set before updateK, because updateK checks the period boundary
  					    	 // against currentTime and also stamps the candle with it.
  					    	 currentTime = quotation.getTm()+"";
  					         updateK(quotation);
  					     }
                	   }
                }
                break;
            // 历史分时
            case 301:
                HistoryQuotationRes historyQuotationRes = (HistoryQuotationRes) msg;
                Logger.log("全屏外盘历史", historyQuotationRes.getName() + ":" + historyQuotationRes.toString());
                List<TimeEntity> timeEntities = historyQuotationRes.geTimesEntities();
                // endTimeStamp, which addTimeEntity and addKLine receive, and timesLoaded follow
                // only this contract's history.
                int totalPointCount = historyQuotationRes.getTotalPointCount();
                // showSuccess runs for a history of any contract, before the symbol check.
                this.showSuccess();
                if(activity2.getSymbol().equals(historyQuotationRes.getName())){
                	endTimeStamp = historyQuotationRes.getEndTimeStamp();
                	notifyRefresh();
                	// The local totalPointCount declared above shadows the field of the same name.
                	// That field, used by the candle view and the close button, changes only on
                	// 305.
                	timesView.setTotalPointCount(totalPointCount);
                timesView.setTradeLen(historyQuotationRes.getTradeLen());
                    timesView.setTimeEntities(timeEntities);
                    rightInfoView.setOpenPrice(historyQuotationRes.getTov());
                    timesLoaded = true;
                }
                break;
            // K线
            case 305:
                KQuotationRes kQuotationRes = (KQuotationRes) msg;
                List<KlineEntity> klineEntities = kQuotationRes.getKEntities();
        
                // Stored before the symbol check, so any K message updates the count that the
                // close button later applies.
                this.totalPointCount = kQuotationRes.getTotalPointCount();
                this.showSuccess();
                Logger.log("全屏外盘k线", kQuotationRes.getNo()+":"+kQuotationRes.toString());
                
                if(activity2.getSymbol().equals(kQuotationRes.getName())){
                	
                	candleView.setMaxVisibleCount(this.totalPointCount);
                    // Only the first K response after scrollToLatest is set applies the full count
                    // as the visible count. Later responses change only the maximum.
                    if(scrollToLatest) {
                    	candleView.setVisibleCount(this.totalPointCount);
                        scrollToLatest = false;
                    }
                    notifyRefresh();
                    candleView.setKLines(klineEntities);
                    kLoaded = true;
                }
                break;
        }
    }
    /*********************************/
    /** 开盘价 */
    private double openPrice;
    /** 收盘价 */
    private double curPrice;
    /** 最高价 */
    private double maxCurPrice = -1;
    /** 最低价 */
    private double minCurPrice = Integer.MAX_VALUE;
    /**
     * When true, the next quote opens a new candle. The starting values -1 and Integer.MAX_VALUE
     * in the two fields above let that quote's price become both the high and the low.
     */
    private boolean firstQuote = true;
    /**
     * The tm of the quote that opened the current candle, compared by minute key with currentTime.
     */
    private int candleStartTime = 0;
    /**
     * The session highest and lowest prices taken from the quote, kept apart from the candle's own
     * high and low.
     */
    private double lowPrice,highPrice;
    
    /** 按当前行情更新或新建最后一根K线 */
    private void updateK(TimeQuotation quotation) {
        boolean isNeedUpdate = false;
            if (firstQuote) {
                isNeedUpdate = true;
            } else {
                // minute is the integer after the first colon in
                // ActivityTransition.formatTime(currentTime). A non-numeric part there makes
                // parseInt throw.
                int minute = Integer.parseInt(ActivityTransition.formatTime(String.valueOf(currentTime)).split("\\:")[1]);
               // Decides whether this quote starts a new candle. Period 1 starts one whenever the
               // minute keys of candleStartTime and currentTime differ, and periods 3, 5 and 15
               // also need the minute to divide evenly by the period. With period 5 and a candle
               // opened at minute 5, a quote at minute 7 stays in it (7 % 5 is 2), while a quote
               // at minute 10 with a different key opens a new one. Any other period opens a new
               // candle on every quote.
               switch (Constans.OutterKCurrentMin) {
                case 1:
                	if (!ActivityTransition.formatMinuteKey(String.valueOf(candleStartTime)).equals(ActivityTransition.formatMinuteKey(currentTime))) {
                		isNeedUpdate = true;
                	}
                	break;
                case 3:
                	if (minute % 3 == 0 && !ActivityTransition.formatMinuteKey(String.valueOf(candleStartTime)).equals(ActivityTransition.formatMinuteKey(currentTime))) {
                		isNeedUpdate = true;
                	}
                	break;
                case 5 :
                	if (minute % 5 == 0  && !ActivityTransition.formatMinuteKey(String.valueOf(candleStartTime)).equals(ActivityTransition.formatMinuteKey(currentTime))) {
                		isNeedUpdate = true;
                	}
                	break;
                case 15:
                	if (minute % 15 == 0 && !ActivityTransition.formatMinuteKey(String.valueOf(candleStartTime)).equals(ActivityTransition.formatMinuteKey(currentTime))) {
                		isNeedUpdate = true;
                	}
                	break;
                default:
                	isNeedUpdate = true;
                	break;
                }
            }
            if (isNeedUpdate) {
                // Resets the running extremes so that the new candle's high and low start from
                // this quote.
                firstQuote = true;
                maxCurPrice = -1;
                minCurPrice = Integer.MAX_VALUE;
            }


        // The opening quote fixes openPrice and candleStartTime for the whole candle.
        if (firstQuote) {
            openPrice = Double.parseDouble(quotation.getCurPrice());
            firstQuote = false;
            candleStartTime = quotation.getTm();
        }
        curPrice = Double.parseDouble(quotation.getCurPrice());
        // Running extremes over the candle: prices 10.0, 10.5 and 9.8 give a high of 10.5 and a
        // low of 9.8.
        maxCurPrice = maxCurPrice > Double.parseDouble(quotation.getCurPrice()) ? maxCurPrice : Double.parseDouble(quotation.getCurPrice());
        minCurPrice = minCurPrice < Double.parseDouble(quotation.getCurPrice()) ? minCurPrice : Double.parseDouble(quotation.getCurPrice());
        highPrice = Double.parseDouble(quotation.getHighestPrice());
        lowPrice = Double.parseDouble(quotation.getlowestPrice());
        // A new entity is built on each quote from the running values and passed to addKLine
        // together with the endTimeStamp from the last 301 history.
        currentKEntity = new KlineEntity();
        currentKEntity.setClose(curPrice);
        currentKEntity.setHigh(maxCurPrice);
        currentKEntity.setLow(minCurPrice);
        currentKEntity.setOpen(openPrice);
        currentKEntity.setTime(currentTime);
        currentKEntity.setMaxPrice(highPrice);
        currentKEntity.setMinPrice(lowPrice);
        
        candleView.addKLine(currentKEntity, endTimeStamp);
    }

    /** K线总点数 */
	private int totalPointCount;

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_switch_times:
			
			// The time-share tab shows that chart, hides the candle chart and the period selector,
			// and highlights its own label.
			timesView.setVisibility(View.VISIBLE);
            candleView.setVisibility(View.GONE);
            minutesLayout.setVisibility(View.GONE);
            timesTab.setTextColor(getResources().getColor(R.color.time_price_orange));
            candleTab.setTextColor(getResources().getColor(R.color.black_text_color));
            
			break;
		case R.id.tv_switch_candle:
			// The period selector is visible only while the candle chart is shown.
			timesView.setVisibility(View.GONE);
            candleView.setVisibility(View.VISIBLE);
            minutesLayout.setVisibility(View.VISIBLE);
            candleTab.setTextColor(getResources().getColor(R.color.time_price_orange));
            timesTab.setTextColor(getResources().getColor(R.color.black_text_color));
			break;
		case R.id.iv_full_finish:{
			if(!showLoading2()) {
                // Skipped while no 305 message has set a nonzero count.
                if (totalPointCount != 0) {
                     candleView.setVisibleCount(totalPointCount);
                }
				activity2.finish();
				scrollToLatest = true;
			}
			break;
		}
		case R.id.ll_change_minutes :
				
			// Keeps the next K response from resetting the visible count after a period change.
			scrollToLatest = false;
			
			/********K线 切换分钟***********************/
			 
	            	
	                 View views = LayoutInflater.from(activity).inflate(R.layout.popu_change_minutes, null);
	                  // The PopupWindow is built only on the first open, using minutesLayout's
	                  // width at that moment.
	                  if (minutesPopup == null) {
	                	minutesPopup = new PopupWindow(views, minutesLayout.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
	                 }
	                 minutesPopup.setFocusable(true);
	                 // A background is set so that touches outside can dismiss the popup on older
	                 // platform versions.
	                 minutesPopup.setBackgroundDrawable(new BitmapDrawable());
	                 minutesPopup.setOutsideTouchable(true);
	                 minutesPopup.update();
	                 minutesPopup.showAsDropDown(minutesLayout, 0, 0);
	                 views.setOnTouchListener(new PopupTouchDismissListener(this));
	                 
	                 
	      
	                 ListView minutesListView =(ListView) views.findViewById(R.id.lv_k_change_minutes);
	               
	                 minutesList = new ArrayList<MinutesBean>();
	                 minutesList.clear();
	                 // 2*i+1 gives 1, 3 and 5 for i = 0 to 2, and 15 is added afterwards. These
	                 // are the same periods that updateK handles.
	                 for(int i = 0;i<3; i++) {
	                   MinutesBean minutesBeans = new MinutesBean();
	                   minutesBeans.setIndex((2*i+1));
	                   minutesBeans.setValue((2*i+1)+"分钟");
	                  minutesList.add(minutesBeans);
	                 }
	                 
	                 MinutesBean minutesBean = new MinutesBean();
                     minutesBean.setIndex(15);
                     minutesBean.setValue("15分钟");
                   minutesList.add(minutesBean);
				
		             MinutesAdapter4 adapter = new MinutesAdapter4(this, minutesList);
		             minutesListView.setAdapter(adapter);
		             // Picks are handled by MinutesItemClickListener4, which receives this
		             // fragment.
		             minutesListView.setOnItemClickListener(new MinutesItemClickListener4(this));
			
			break;	
		case R.id.iv_full_refresh: 
			if(!showLoading2()) {
                 // With no connection, this path shows a dialog instead of sending requests.
                 if (NetworkUtils.isNetworkConnected(getActivity())) {
                    if (refreshAnimation == null) {
                        refreshAnimation = AnimationUtils.loadAnimation(getActivity(),
                                R.anim.rotate);
                     }
                     
                    if (refreshButton != null && refreshButton.isShown()) {
                        refreshButton.startAnimation(refreshAnimation);
                        refreshButton.setClickable(false);
                     }
                    // Handler() binds to the looper of the calling thread, here the UI thread of
                    // the click, and FullScreenDelayedTask runs 1200 ms later.
                    new Handler().postDelayed(new FullScreenDelayedTask(this), 1200); 
                    scrollToLatest = false;
                    
                    // Both data sets are requested for symbol, with the K data for the period in
                    // Constans.OutterKCurrentMin.
                    EventBus.getDefault().post(new EventBusRequestOutterHistoryData(symbol));
            	    EventBus.getDefault().post(new EventBusRequestOutterKData(Constans.OutterKCurrentMin,symbol));
                 } else {
                	 if(networkDialog !=null && networkDialog.isShowing()){     ///对话框已显示时不再重复弹出
                    	 return;
                     }
                
                	 
                	 // Retry goes to FullScreenConfirmListener and the network-settings button
                	 // goes to WifiSettingsClickListener2. Both receive this fragment.
                	 networkDialog = DialogFactory.createDialog(getActivity(), "温馨提示", "网络错误，请检查手机网络设置", "重试", "设置网络",
     						true,null);
     			View networkDialogOk = networkDialog.findViewById(R.id.tv_ok);
     			networkDialogOk.setOnClickListener(new FullScreenConfirmListener(FullScreenFragment.this));
     			View networkDialogCancle = networkDialog.findViewById(R.id.tv_cancle);
     			networkDialogCancle.setOnClickListener(new WifiSettingsClickListener2(FullScreenFragment.this));
     			networkDialog.show();
                }
			}
			break;
		}
	}
	

	
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume calls the base onReconnected and then asks for fresh history, so returning
		// to the screen reloads both charts.
		this.onReconnected();
		EventBus.getDefault().post(new EventBusRequestOutterHistoryData(symbol));
	    // Resuming requests K data for the current period, as the refresh button does.
	    EventBus.getDefault().post(new EventBusRequestOutterKData(Constans.OutterKCurrentMin,symbol));
	}
	
	/**
	 * Left empty, because socket data is handled in handleUpdate.
	 */
	@Override
	protected final void handleMessage(BaseScoketMsg msg) {
		
	}
	@Override
	protected final int getMarketType() {
		return 1;
	}
	
	
}
