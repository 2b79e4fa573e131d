/*
 * Links a paged list load to the fragment's loading states: a reset shows loading, a finished load
 * shows success and empty data shows the error state. Received data is ignored here, and
 * isLoadable always returns false.
 */
package com.quarora.futurefinance.future;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.DealInfoRes;

final class DealInfoLoadCallback extends PagedListLoader<DealInfoRes>{
	final DealInfoFragment fragment;

	DealInfoLoadCallback(DealInfoFragment fragment,Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void resetData() {
		fragment.showLoading();
	}

	@Override
	public final void onDataReceived(Object data) {
	}

	@Override
	public final void onLoadFinished() {
		fragment.showSuccess();
	}

	@Override
	public final boolean isLoadable() {
		return false;
	}

	@Override
	public final void onEmptyData() {
		fragment.showError();
	}
}
