/*
 * setLoadFailed attaches this, so tapping the failure footer retries by calling startLoadMore on
 * the list.
 */
package com.quarora.futurefinance.views.self;

import android.view.View;

final class FooterRefreshClickListener implements View.OnClickListener {
	final XListView listView;
	FooterRefreshClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}
}
