/*
 * Reload handler for SliverOrderFragment's loading view: it logs the click, switches the view to
 * the LOADING state and calls refresh so the order list is requested again.
 */
package com.quarora.futurefinance.future;

import android.view.View;

import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingState;

/**
 * 重新加载合约点击
 */
final class OrderReloadClickListener2 implements View.OnClickListener {

	final SliverOrderFragment fragment;
	
	OrderReloadClickListener2(SliverOrderFragment paramSliverOrderFragment) {
		fragment = paramSliverOrderFragment;
	}

	@Override
	public void onClick(View paramView) {
		Logger.log(fragment.tag, "loading view reload");
		// 重新加载数据
		fragment.loadingView8.setState(LoadingState.LOADING);
		fragment.refresh();
	}
}
