/*
 * Concrete market-type-0 page built on BaseTimeFragment; its overrides are empty or return null,
 * so its socket, chart and lifecycle behaviour comes from the base class.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

public class CommonInnerDisFragment  extends BaseTimeFragment {

	@Override
	protected final void handleMessage(BaseScoketMsg baseScoketMsg) {
	}


	/**
	 * 获取新的实例
	 */
	public static final CommonInnerDisFragment newInstance(CommonInnerDiscActivity hostActivity) {
		// hostActivity is held per instance, so each call sets it only for the new fragment.
		CommonInnerDisFragment strategyFragment = new CommonInnerDisFragment();
		strategyFragment.hostActivity = hostActivity;
		return strategyFragment;
	}

	@Override
	protected final void onViewClicked(View v) {
		
	}
	
	private CommonInnerDiscActivity hostActivity;

	@Override
	public final ImageView getRefreshView() {
		return null;
	}

	/**
	 * Type 0 makes the base class accept only messages of type 0.
	 */
	@Override
	protected final int getMarketType() {
		return 0;
	}

	@Override
	protected final View createView(LayoutInflater inflater) {
		return null;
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

}
