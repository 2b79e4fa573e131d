/*
 * Applies one page-request result to an XListView and its adapter. It stops the refresh
 * indicators, merges or replaces the list items, and sets the pull-to-load, no-more-data or
 * load-failed state, calling the loader's hooks along the way. loadPage makes a new instance for
 * each call, so items starts empty for every request.
 */
package com.quarora.futurefinance.base;

import com.quarora.futurefinance.views.self.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * 网络请求封装类
 * */
public final class PagedResultHandler<T extends BaseResponse> implements ResultListener {
    final PagedListLoader loader;
    private int page = 1;
    private XListView listView;
    private BaseListAdapter adapter;
    private ArrayList items = new ArrayList();

    public PagedResultHandler(PagedListLoader loader, int page, XListView listView, BaseListAdapter adapter) {
        this.loader = loader;
        this.page = page;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public final void onResult(Object data, boolean status) {

        BaseResponse response = (BaseResponse) data;
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
        // Pull-to-load is turned back on at every result unless the loader's loading flag is set;
        // later branches may turn it off again.
        if (!this.loader.loading) {
            this.listView.setPullLoadEnabled(true);
        }
        this.loader.onLoadFinished();
        if (status) {
            if ((response == null) || (response.getData() == null)) {
                this.listView.setLoadFailed();
                return;
            }
            this.loader.onDataReceived(response);
            int loadCount = response.getData().size();
            // Only page value 3 appends the new rows after the adapter's current items; any other
            // value replaces them and stamps the header with the current time in GMT+8.
            if (this.page == 3) {
                this.items.clear();
                this.items.addAll(this.adapter.getItems());
                this.items.addAll(response.getData());
            } else {
                this.items.clear();
                this.items.addAll(response.getData());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                listView.setHeaderTime(format.format(new Date()));
            }
            this.loader.onListUpdated();
            this.adapter.setItems(items);
            this.adapter.notifyDataSetChanged();
            if (this.listView.getAdapter() == null) {
                this.listView.setAdapter(this.adapter);
            }
            // For example, 0 new rows on page 3 with 15 rows shown turns pull-to-load off, while 0
            // rows after a replace leaves items empty and shows no-more-data.
            if (loadCount == 0) {
                if (this.items.size() > 0) {
                    this.listView.setPullLoadEnabled(false);
                    return;
                }
                this.listView.setNoMoreData();
                return;
            }
            // A page shorter than 20 rows is treated as the last one: 20 rows keep pull-to-load
            // on, and 7 rows turn it off.
            if (loadCount < Integer.parseInt("20")) {
                this.listView.setPullLoadEnabled(false);
            }
        } else {
            // items is only filled on success, so after a failure this test rests on the adapter
            // being empty.
            if ((this.items != null) && (this.items.size() == 0) && (this.adapter.getItems().isEmpty())) {
                this.loader.onEmptyData();
                return;
            }
            if (this.page == 3) {
                this.listView.setLoadFailed();
            } else if (this.loader.requestHelper != null) {
                this.loader.requestHelper.showToast("数据请求失败");
            }
        }
    }

    @Override
    public final boolean canLoad() {
        return this.loader.isLoadable();
    }
}
