/*
 * Connects the paged bank-card loader to the bind-bank-card screen's state views: a reset shows
 * loading, a finished load shows success, and empty data shows the error view. Pages load only
 * while checkLogin returns true.
 */
package com.quarora.futurefinance.mycount;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.BankBeanResponse;

final class BankListRequestCallback extends PagedListLoader<BankBeanResponse> {
    final BindBankCardActivity activity;

    BankListRequestCallback(BindBankCardActivity bindBankCardActivity, Context context) {
        super(context);
        this.activity = bindBankCardActivity;
    }

    @Override
    public void resetData() {
        activity.showLoading();
    }

    @Override
    public void onLoadFinished() {
        activity.showSuccess();
    }

    @Override
    public boolean isLoadable() {
        return activity.checkLogin();
    }

    @Override
    public void onEmptyData() {
        activity.showError();
    }
}
