/*
 * Feeds market quote rows into an OutterDiscFragment. The load lifecycle hooks switch the fragment
 * between its loading, success and error views. Each MarketDiscRes response replaces the contents
 * of the fragment's discBeans list in place.
 */
package com.quarora.futurefinance.future;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.future.bean.MarketDiscBean;
import com.quarora.futurefinance.future.bean.MarketDiscRes;

import java.util.ArrayList;

final class MarketDiscListCallback extends PagedListLoader<MarketDiscRes> {
    final OutterDiscFragment fragment;

    MarketDiscListCallback(OutterDiscFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void resetData() {
        this.fragment.showLoading();
    }

    @Override
    public final void onDataReceived(Object result) {
        if(result instanceof MarketDiscRes) {
            // The list is cleared first so a reload replaces the rows instead of appending to
            // them; other result types leave the list untouched.
            this.fragment.discBeans.clear();
            ArrayList<MarketDiscBean> data = ((MarketDiscRes)result).getData();
            // If getData() returns null, addAll throws after the list has already been emptied.
            this.fragment.discBeans.addAll(data);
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
