/*
 * Retry handler for BaseTimeFragment's loading view: a click puts loadingView2 back into the
 * LOADING state and calls subscribeAction to fetch the data again.
 */
package com.quarora.futurefinance.future;

import android.view.View;

import com.quarora.futurefinance.views.self.LoadingState;

/**
 * 重新加载内容数据
 */
final class LoadingRetryListener implements View.OnClickListener {

    final BaseTimeFragment fragment;

    LoadingRetryListener(BaseTimeFragment paramBaseTimeFragment) {
        fragment = paramBaseTimeFragment;
    }

    @Override
    public void onClick(View paramView) {
        // 显示加载画面
        fragment.loadingView2.setState(LoadingState.LOADING);

        fragment.subscribeAction();
    }
}
