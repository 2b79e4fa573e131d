/*
 * Connects the paged money-detail loader to OutterMoneyInfoFragment's views. A reset shows
 * loading, a finished load shows content and empty data shows the error view. Loading runs only
 * while the fragment's login check passes.
 */
package com.quarora.futurefinance.mycount;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.OutterMoneyDetailRes;

final class OutterMoneyInfoLoader extends
		PagedListLoader<OutterMoneyDetailRes> {

	final OutterMoneyInfoFragment fragment;

	OutterMoneyInfoLoader(OutterMoneyInfoFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void resetData() {
		fragment.showLoading();
	}

	@Override
	public final void onLoadFinished() {
		fragment.showSuccess();
	}

	@Override
	public final boolean isLoadable() {
		return fragment.checkLogin();
	}

	@Override
	public final void onEmptyData() {
		fragment.showError();
	}
}
