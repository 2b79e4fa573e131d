/*
 * An OnScrollListener that adds no methods; XListView tests for this type but calls nothing extra.
 */
package com.quarora.futurefinance.views.self;

import android.widget.AbsListView;

public interface  XListViewScrollListener extends AbsListView.OnScrollListener {
	
}
