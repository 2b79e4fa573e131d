/*
 * Reports the holdings list's load lifecycle to GoldOrderFragment through PagedListLoader's hooks.
 * resetData puts loadingView5 into LOADING and turns pull-refresh off. onLoadFinished switches to
 * SUCCESS and turns it back on, and onEmptyData shows ERROR with refresh off. isLoadable returns
 * the fragment's checkLogin result.
 */
package com.quarora.futurefinance.future;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.HoldingListRes;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.views.self.LoadingState;

final class HoldingListCallback extends PagedListLoader<HoldingListRes> {

    final GoldOrderFragment fragment;

    HoldingListCallback(GoldOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void resetData() {
        fragment.loadingView5.setState(LoadingState.LOADING);
        fragment.listView.setRefreshEnabled(false);
    }

    @Override
    public final void onDataReceived(Object resBean) {
        Logger.debug(fragment.TAG, "Object " + resBean);
        GoldOrderFragment.markLoading(fragment);
        fragment.subscribeAction();
        if (resBean instanceof HoldingListRes){
            HoldingListRes holdingListRes = (HoldingListRes) resBean;
            // The response's checksum is kept as lastOrderId. Responses of any other type leave
            // lastOrderId unchanged, though markLoading and subscribeAction have already run for
            // them.
            fragment.lastOrderId = holdingListRes.getChecksum();

            Logger.debug(fragment.TAG, "checksum " +  fragment.lastOrderId );
        }

    }

    @Override
    public final void onLoadFinished() {
        fragment.loadingView5.setState(LoadingState.SUCCESS);
        fragment.listView.setRefreshEnabled(true);

    }

    @Override
    public final boolean isLoadable() {
         return fragment.checkLogin();
    }

    @Override
    public final void onEmptyData(){

        fragment.loadingView5.setState(LoadingState.ERROR);
        fragment.listView.setRefreshEnabled(false);


    }

    @Override
    public final void onListUpdated() {
        Logger.debug( fragment.TAG, "hasData" );
    }

}
