/*
 * Connects InnerDiscFragment's market list to PagedListLoader's hooks. resetData, onLoadFinished
 * and onEmptyData show the loading, success and error states. isLoadable returns the fragment's
 * login check.
 */
package com.quarora.futurefinance.future;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.MarketDiscBean;
import com.quarora.futurefinance.future.bean.MarketDiscRes;
import com.quarora.futurefinance.utils.common.Logger;

import java.util.ArrayList;

final class MarketDiscCallback extends PagedListLoader<MarketDiscRes> {

    final InnerDiscFragment fragment;

    MarketDiscCallback(InnerDiscFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void resetData() {
        fragment.showLoading();
    }

    @Override
    public final void onDataReceived(Object resBean) {
        if (resBean instanceof MarketDiscRes) {
            // Clearing before addAll means each MarketDiscRes replaces the list rather than adding
            // to it. ArrayList.addAll throws NullPointerException if getData returns null. Objects
            // of other types are ignored.
            this.fragment.discList.clear();
            MarketDiscRes marketDiscRes = (MarketDiscRes) resBean;
            ArrayList<MarketDiscBean> items = marketDiscRes.getData();
            this.fragment.discList.addAll(items);
            Logger.debug("marketDiscBeans", this.fragment.discList.toString());
        }
    }

    @Override
    public final void onLoadFinished() {
        this.fragment.showSuccess();
    }

    @Override
    public final boolean isLoadable() {
        return this.fragment.checkLogin();
    }

    @Override
    public final void onEmptyData() {
        this.fragment.showError();
    }

}
