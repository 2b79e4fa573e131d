/*
 * Second pager page of CommonInnerDiscActivity, also a BaseTimeFragment of market type 0; its
 * overrides are empty or return null, so its socket, chart and lifecycle behaviour comes from the
 * base class.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class CommonInnerOrderFragment  extends BaseTimeFragment {
	/**
	 * 获取新的实例
	 */
	public static final CommonInnerOrderFragment newInstance(CommonInnerDiscActivity hostActivity) {
		CommonInnerOrderFragment strategyFragment = new CommonInnerOrderFragment();
		// hostActivity is held per instance, so each call sets it only for the new fragment.
		strategyFragment.hostActivity = hostActivity;
		return strategyFragment;
	}

	@SuppressWarnings("unused")
	private CommonInnerDiscActivity hostActivity;

	@Override
	protected final View createView(LayoutInflater inflater) {
		return null;
	}

	@Override
	protected final void onViewClicked(View v) {
		
	}

	@Override
	protected final void onLoginSuccess() {
	}


	@Override
	protected final void loadData() {
	}
	
	@Override
	protected final void initListeners() {
	}
	
	

	@Override
	protected final void handleMessage(BaseScoketMsg baseScoketMsg) {
	}

	@Override
	public final ImageView getRefreshView() {
		return null;
	}

	/**
	 * Returning 0 makes this page accept the same message type as CommonInnerDisFragment.
	 */
	@Override
	protected final int getMarketType() {
		return 0;
	}

	
}
