/*
 * Ties the paged money-detail loader to InnerMoneyInfoFragment. A reset shows loading, empty data
 * shows the error state and a finished load shows success, and loading runs only while checkLogin
 * returns true. It keeps PagedListLoader's own data and list-update handling.
 */
package com.quarora.futurefinance.mycount;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.MoneyDetailRes;

final class MoneyDetailRequestCallback extends PagedListLoader<MoneyDetailRes> {
    final InnerMoneyInfoFragment fragment;

    MoneyDetailRequestCallback(InnerMoneyInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void resetData() { fragment.showLoading(); }

    @Override
    public final void onEmptyData() { fragment.showError(); }

    @Override
    public final void onLoadFinished() { fragment.showSuccess(); }

    @Override
    public final boolean isLoadable() { return fragment.checkLogin(); }
}
