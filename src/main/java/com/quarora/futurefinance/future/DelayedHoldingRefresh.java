/*
 * Posted by ResultToastCallback one second after a successful request. It resets the adapter's
 * owning fragment, then casts that fragment's parent to HoldingFragment and asks it to refresh its
 * fragments.
 */
package com.quarora.futurefinance.future;

/**
 * 刷新当前持仓列表任务
 */
final class DelayedHoldingRefresh implements Runnable {
    final ResultToastCallback callback;

    DelayedHoldingRefresh(ResultToastCallback resulttoastcallback) {
        callback = resulttoastcallback;
    }

    @Override
    public final void run() {
        callback.owner.fragment.onReset();

        // 通知父页面刷新
        ((HoldingFragment) callback.owner.fragment.getParentFragment()).refreshFragments();
    }
}
