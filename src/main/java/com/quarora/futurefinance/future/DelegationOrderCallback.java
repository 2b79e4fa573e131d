/*
 * Loader callbacks for the delegation order list that map loader events onto the fragment's screen
 * states. Reset shows loading, finish shows success and empty data shows the error state. Received
 * data is not handled here, and isLoadable always returns false.
 */
package com.quarora.futurefinance.future;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.DelegationOrderRes;

final class DelegationOrderCallback extends PagedListLoader<DelegationOrderRes> {
	final DelegationOrderFragment fragment;

	DelegationOrderCallback(DelegationOrderFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void resetData() {
		fragment.showLoading();
	}

	@Override
	public final void onDataReceived(Object res) {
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
