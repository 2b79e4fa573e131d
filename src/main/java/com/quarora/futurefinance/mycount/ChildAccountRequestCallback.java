/*
 * Paged loader for the child-account list that drives the loading, success and error views,
 * loading only while checkLogin returns true. onDataReceived is empty and does not call super, so
 * the base class's handling of each response never runs through this class.
 */
package com.quarora.futurefinance.mycount;

import android.content.Context;

import com.quarora.futurefinance.base.PagedListLoader;
import com.quarora.futurefinance.mycount.bean.ChildAccountRes;

final class ChildAccountRequestCallback extends PagedListLoader<ChildAccountRes> {
    final ChildAccountActivity activity;

    ChildAccountRequestCallback(ChildAccountActivity childAccountActivity, Context context) {
        super(context);
        this.activity = childAccountActivity;
    }

    @Override
    public void resetData() {
        activity.showLoading();
    }

    @Override
    public void onDataReceived(Object obj) {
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
