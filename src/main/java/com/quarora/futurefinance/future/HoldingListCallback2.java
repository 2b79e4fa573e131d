/*
 * Connects a paged holdings load to an OrderFragment. The loader's lifecycle hooks switch the
 * fragment between its loading, success and error views. A received response starts the fragment's
 * socket and stores the response checksum on the fragment, where HoldingOrderAdapter2 later reads
 * it.
 */
package com.quarora.futurefinance.future;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.HoldingListRes;
import com.quarora.futurefinance.utils.common.Logger;

final class HoldingListCallback2 extends PagedListLoader<HoldingListRes> {
    final OrderFragment fragment;

    HoldingListCallback2(OrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void resetData() {
        this.fragment.showLoading();
    }

    @Override
    public final void onDataReceived(Object data) {
        Logger.log(this.fragment.logTag, "Object " + data);
        // The socket is started on every response, before the type check, so a result that is not
        // a HoldingListRes still opens it.
        OrderFragment.markSocketStart(fragment);
        fragment.startSocket();
        if (data instanceof HoldingListRes) {
            HoldingListRes res;
            // The stored checksum is sent to HoldingOrderActivity when a holding row is clicked.
            fragment.checksum = (res = (HoldingListRes) data).getChecksum();
            Logger.log(this.fragment.logTag, "checksum " + this.fragment.checksum);
        }

    }

    @Override
    public final void onLoadFinished() {
        this.fragment.showSuccess();
    }

    @Override
    public final boolean isLoadable() {
        // Loading only proceeds when the fragment's login check passes.
        return this.fragment.checkLogin();
    }

    @Override
    public final void onEmptyData() {
        this.fragment.showError();
    }

    @Override
    public final void onListUpdated() {
        Logger.log(this.fragment.logTag, "hasData");
    }
}
