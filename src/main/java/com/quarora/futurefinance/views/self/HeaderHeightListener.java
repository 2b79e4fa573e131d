/*
 * After the first layout, stores the header content's height in XListView.headerHeight, the pull
 * threshold. It then unregisters itself, so later layouts keep that value.
 */
package com.quarora.futurefinance.views.self;

import android.view.ViewTreeObserver;

final class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;
	HeaderHeightListener(XListView listView) {
		this.listView = listView;
	}
	@SuppressWarnings("deprecation")
	@Override
	public final void onGlobalLayout() {
		listView.headerHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
