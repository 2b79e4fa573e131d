/*
 * setNoMoreData attaches this; tapping the no-more-data footer still calls startLoadMore and asks
 * the listener again.
 */
package com.quarora.futurefinance.views.self;

import android.view.View;

final class FooterRetryClickListener implements View.OnClickListener {
	final XListView listView;

	FooterRetryClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}
}
