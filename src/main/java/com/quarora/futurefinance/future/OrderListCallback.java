/*
 * Drives the paged loading of SliverOrderFragment's order list through the PagedListLoader hooks.
 * Loading is allowed only while checkLogin passes. A reset shows the loading view and turns
 * pull-to-load off, empty data shows the error state, and a finished load shows success and turns
 * pull-to-load back on. Each received reply marks the fragment as loaded and resubscribes.
 */
package com.quarora.futurefinance.future;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.HoldingListRes;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingState;

/**
 * 合约交易订单数据加载回调
 */
final class OrderListCallback extends PagedListLoader<HoldingListRes> {

	final SliverOrderFragment fragment;
	
	OrderListCallback(SliverOrderFragment paramSliverOrderFragment, Context context) {
		super(context);
		fragment = paramSliverOrderFragment;
	}

	@Override
	public final void resetData() {
		fragment.loadingView8.setState(LoadingState.LOADING);
		fragment.listView.setPullLoadEnabled(false);
	}

	@Override
	public final boolean isLoadable() {
		return fragment.checkLogin();
	}

	@Override
	public final void onEmptyData() {
		fragment.loadingView8.setState(LoadingState.ERROR);
		fragment.listView.setPullLoadEnabled(false);
	}

	@Override
	public final void onListUpdated() {
		Logger.log(fragment.tag, "hasData");
	}

	@Override
	public final void onDataReceived(Object paramObject) {
		Logger.log(fragment.tag, "Object " + paramObject);
		fragment.hasLoaded = true;
		
		fragment.subscribeAction();
		
		// 保存本次返回的checksum
		if(paramObject instanceof HoldingListRes){
			// Only HoldingListRes replies reach this point; the checksum is saved in the
			// fragment's filter field, and other objects leave filter unchanged.
			HoldingListRes result = (HoldingListRes) paramObject;
			fragment.filter = result.getChecksum();
			Logger.log(fragment.tag, "checksum " + fragment.filter);
		}
	}

	@Override
	public final void onLoadFinished() {
		fragment.loadingView8.setState(LoadingState.SUCCESS);
		fragment.listView.setPullLoadEnabled(true);
	}
}
