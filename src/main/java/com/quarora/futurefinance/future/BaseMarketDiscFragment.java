/*
 * Abstract base fragment for a market quotation screen that reacts to socket state and data
 * callbacks. onStart posts a subscribe event and onStop an unsubscribe event on the default
 * EventBus, picking the inner or outer event class from getMarketType (0 or 1; other values post
 * nothing). Data and push callbacks store the latest quotationData and hand UI work to runnables
 * on the UI thread, while message lists are passed one at a time to the subclass's handleMessage
 * or handleUpdate. Error-type callbacks set pendingRefresh and post a refresh; close and
 * disconnect show loading and spin the refresh icon.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.quarora.futurefinance.base.BaseFragment;
import com.quarora.futurefinance.future.bean.EventBusAction;
import com.quarora.futurefinance.future.bean.OutterEventBusAction;
import com.quarora.futurefinance.future.bean.OutterWebSocketEvent;
import com.quarora.futurefinance.future.bean.WebSocketEvent;
import com.quarora.futurefinance.future.listener.SocketEventListener;
import com.quarora.futurefinance.future.listener.SocketStateListener;
import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.response.KQuotationRes;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotation;
import com.quarora.futurefinance.net.socket.bean.response.TimeQuotationRes;
import com.quarora.futurefinance.views.self.LoadingState;
import com.quarora.fututefinance.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public abstract class BaseMarketDiscFragment extends BaseFragment implements
		SocketEventListener, SocketStateListener {

	protected de.a.a.d quotationData;
	private Animation rotateAnimation;
	private ImageView refreshView;
	/**
	 * Set by the status, error and failed-connect callbacks. notifyRefresh posts only while it is
	 * true; the runnables posted by onData and onPush set it back to false.
	 */
	boolean pendingRefresh = false;
	/**
	 * Cleared at the start of every onBatch call.
	 */
	List<TimeQuotation> quotations = new ArrayList<TimeQuotation>();
	/**
	 * Switches the inherited loadingView to LOADING only when it exists and is on screen, so a
	 * hidden loading view keeps its current state.
	 */
	private void showLoading2() {
		if (loadingView != null && loadingView.isShown() ) {
			loadingView.setLoadState(LoadingState.LOADING);
		} 
	}

	
	/**
	 * The refresh runnable is posted through runOnUiThread, so it runs on the UI thread whichever
	 * thread calls this.
	 */
	private void notifyRefresh() {
		if (pendingRefresh) {
			getActivity().runOnUiThread(new MarketRefreshRunnable(this));
		}
	}

	@Override
	public final void onStatus(int status) {
		// Status 1 is ignored; any other value schedules a refresh.
		if (status != 1) {
			pendingRefresh = true;
			notifyRefresh();
		}
	}

	@Override
	protected void onViewClicked(View v) {
	}

	@Override
	protected void onLoginSuccess() {
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void initListeners() {
	}

	protected abstract void handleMessage(BaseScoketMsg baseScoketMsg);
	
	@Override
	public final void onData(de.a.a.d quotationData) {
		this.quotationData = quotationData;
		// Exceptions from posting, such as getActivity() returning null once the fragment is
		// detached, are swallowed: quotationData is still updated but no UI refresh runs.
		try {
			getActivity().runOnUiThread(new BaseMarketDiscRefresher(this));
		} catch (Exception e) {
		}
	}

	@Override
	public final void onMessages(List<BaseScoketMsg> baseScoketMsgs) {
		// The casts in cases 0 and 5 rely on getNo() matching the message class; a mismatch throws
		// ClassCastException before handleMessage is reached and ends the loop.
		for(BaseScoketMsg baseScoketMsg:baseScoketMsgs){
			switch (baseScoketMsg.getNo()) {
			case 0:
				List<TimeQuotation> timeQuotations;
				TimeQuotationRes timeQuotationRes = (TimeQuotationRes) baseScoketMsg;
				timeQuotations = timeQuotationRes.getQtn();
				for (TimeQuotation timeQuotation : timeQuotations) {
					
				}
				break;
			case 5:
				KQuotationRes kQuotation = (KQuotationRes) baseScoketMsg;
				List<KlineEntity> kEntities = kQuotation.getKEntities();
				
				break;
			}
			handleMessage(baseScoketMsg);
		}
	}

	@Override
	public final void onError(int status) {
		if (status != 1) {
			pendingRefresh = true;
			notifyRefresh();
		}
	}

	@Override
	protected void initViews(View view) {
		// getRefreshView is called once and cached; setVisibility is called on the result at once,
		// so the subclass must return a view here. The icon stays hidden until showRefreshView.
		refreshView = getRefreshView();
		refreshView.setVisibility(View.GONE);
	}

	protected abstract void handleUpdate(BaseScoketMsg baseScoketMsg);
	
	
	@Override
	public final void onPush(de.a.a.d quotationData) {
		this.quotationData = quotationData;
		try {
			getActivity().runOnUiThread(new MarketDiscRefreshTask(this));
		} catch (Exception e) {
		}
	}

	@Override
	public final void onBatch(List<BaseScoketMsg> baseScoketMsgs) {
		// The list is emptied before the batch, then every message is forwarded to handleUpdate in
		// order.
		quotations.clear();
		for(BaseScoketMsg baseScoketMsg:baseScoketMsgs){
			switch (baseScoketMsg.getNo()) {
			case 0:
				List<TimeQuotation> timeQuotations;
				TimeQuotationRes timeQuotationRes = (TimeQuotationRes) baseScoketMsg;
				timeQuotations = timeQuotationRes.getQtn();
				for (TimeQuotation timeQuotation : timeQuotations) {
					
				}
				break;
			case 5:
				KQuotationRes kQuotation = (KQuotationRes) baseScoketMsg;
				List<KlineEntity> kEntities = kQuotation.getKEntities();
				
				break;
			}
			handleUpdate(baseScoketMsg);
		}
	}

	public final void startRefreshAnimation() {
		try {
			// The rotation is loaded on first use and reused; the try block keeps a missing
			// activity or resource failure from propagating out of this call.
			if (rotateAnimation==null) {
				rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
			}
			// The spin runs only while the icon is shown, and clicks are disabled during it;
			// stopRefreshAnimation turns clicks back on.
			if (refreshView!=null&&refreshView.isShown()&&rotateAnimation!=null) {
				refreshView.startAnimation(rotateAnimation);
				refreshView.setClickable(false);
			}
		} catch (Exception e) {
		}
	}

	public final void stopRefreshAnimation() {
		if (refreshView != null) {
			refreshView.clearAnimation();
			refreshView.setClickable(true);
		}
	}

	public abstract ImageView getRefreshView();

	public final void hideRefreshView() {
		if (refreshView != null) {
			refreshView.setVisibility(View.GONE);
		}
	}

	public final void showRefreshView() {
		if (refreshView != null) {
			refreshView.setVisibility(View.VISIBLE);
			refreshView.setClickable(true);
			// Each call attaches a new MarketDiscClickListener, replacing the previous one.
			refreshView.setOnClickListener(new MarketDiscClickListener(this));
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		subscribeSocket();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The false flag pairs with the true posted by subscribeSocket from onStart, using the
		// same event class for the same market type.
		if (getMarketType()==0) {			
			EventBus.getDefault().post(new WebSocketEvent(this, false));
		}else if (getMarketType()==1) {
			EventBus.getDefault().post(new OutterWebSocketEvent(this, false));
		}
	}
	
	/**
	 * 网络恢复提示
	 */
	protected final void onNetworkRestored() {
		// The toast appears only while the refresh icon is visible.
		if (refreshView != null && refreshView.getVisibility() == View.VISIBLE) {
			Toast.makeText(getActivity(), "网络已恢复正常", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 网络恢复后重新订阅行情
	 */
	protected final void onReconnected() {
		// The spin starts only when quotationData exists, its b() check is false and the icon is
		// visible; the action with code 1 is then posted for market type 0 or 1 whatever the spin
		// decision.
		if (quotationData != null && !quotationData.b() && refreshView != null
				&& refreshView.getVisibility() == View.VISIBLE) {
			startRefreshAnimation();
		}
		if (getMarketType() == 0) {
			EventBus.getDefault().post(new EventBusAction(1));
		} else if (getMarketType() == 1) {
			EventBus.getDefault().post(new OutterEventBusAction(1));
		}
	}
	
	/**
	 * 订阅socket相关行情
	 */
	protected final void subscribeSocket(){
		if (getMarketType()==0) {			
			EventBus.getDefault().post(new WebSocketEvent(this, true));
		}else if (getMarketType()==1) {
			EventBus.getDefault().post(new OutterWebSocketEvent(this, true));
		}
	}
	
	protected abstract int getMarketType();

	@Override
	public final void onOpenFailed() {
		pendingRefresh = true;
		notifyRefresh();
	}

	@Override
	public final void onClose() {
		// Close and disconnect show loading and spin; a failed open or connect schedules a refresh
		// instead.
		showLoading2();
		startRefreshAnimation();
	}

	@Override
	public final void onConnectFailed() {
		pendingRefresh = true;
		notifyRefresh();
	}

	@Override
	public final void onDisconnected() {
		// Handled the same way as onClose.
		showLoading2();
		startRefreshAnimation();
	}
	
}
