/*
 * setPullLoadEnabled(true) attaches this to the footer, so tapping the normal footer starts a load
 * through startLoadMore.
 */
package com.quarora.futurefinance.views.self;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
	final XListView listView;
	FooterClickListener(XListView listView) {
		this.listView = listView;
	}
	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}
}
