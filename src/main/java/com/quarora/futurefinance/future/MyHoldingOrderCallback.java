/*
 * Maps PagedListLoader's hooks onto MyHoldingOrderFragment's state views: resetData shows loading,
 * onLoadFinished shows success and onEmptyData shows error. isLoadable returns the fragment's
 * checkLogin result.
 */
package com.quarora.futurefinance.future;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.OutterOrderRes;

final class MyHoldingOrderCallback extends PagedListLoader<OutterOrderRes> {

    final MyHoldingOrderFragment fragment;


    MyHoldingOrderCallback(MyHoldingOrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void resetData() {
        fragment.showLoading();
    }

    @Override
    public final void onDataReceived(Object resBean) {

    }

    @Override
    public final void onLoadFinished() {
        fragment.showSuccess();
    }

    @Override
    public final boolean isLoadable() {
        return fragment.checkLogin();
    }

    @Override
    public final void onEmptyData(){
        fragment.showError();
    }


}
