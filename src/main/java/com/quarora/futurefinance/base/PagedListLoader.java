/*
 * Base for list screens that load data page by page. loadPage sends one request through a new
 * RequestLauncher and lets a PagedResultHandler fill the adapter and XListView, calling back into
 * the abstract hooks as it goes.
 */
package com.quarora.futurefinance.base;

import android.content.Context;

import com.quarora.futurefinance.net.request.EncryptedRequest;
import com.quarora.futurefinance.views.self.XListView;

/**
 * 数据请求包装
 * */
public abstract class PagedListLoader<T extends BaseResponse> {
    private Context context;
    RequestLauncher requestHelper;
    /**
     * While this is false, PagedResultHandler turns pull-to-load back on at every result.
     */
    boolean loading;

    public PagedListLoader(Context context) {
        this.context = context;
        this.loading = false;
    }

    public abstract void resetData();

    public final void loadPage(int page, EncryptedRequest<T> request, XListView xListView, BaseListAdapter baseListAdapter) {
        if ((xListView == null) || (baseListAdapter == null))
            return;
        // Page 1 clears subclass state through resetData before the request is sent.
        if (page == 1)
            resetData();
        // requestHelper is replaced on each call, and PagedResultHandler shows its failure toast
        // through it; it is built with showErrorToast true and no loading dialog.
        PagedResultHandler<T> handler = new PagedResultHandler<T>(this, page, xListView, baseListAdapter);
        (requestHelper = new RequestLauncher(this.context, true, false)).sendRequest(request, handler);
    }

    protected void onDataReceived(Object data) {
    }

    public abstract void onLoadFinished();

    public abstract boolean isLoadable();

    public abstract void onEmptyData();

    public void onListUpdated() {
    }
}
