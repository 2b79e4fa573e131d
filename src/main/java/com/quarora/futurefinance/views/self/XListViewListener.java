/*
 * XListView calls onRefresh after a qualifying pull-down release, and onLoadMore whenever loading
 * starts.
 */
package com.quarora.futurefinance.views.self;

public interface XListViewListener {
    /**
     * 刷新
     */
    public void onRefresh();

    /**
     * 加载更多
     */
    public void onLoadMore();
}
