/*
 * Posted by SliverFragmentResultCallback one second after a successful buy, it uses the static
 * SliverFragment.sliverActivity to switch to the orders view and reload the orders.
 */
package com.quarora.futurefinance.future;

/**
 * 刷新订单列表
 */
final class DelayedSliverRefresh implements Runnable {

    final SliverFragmentResultCallback callback;

    DelayedSliverRefresh(SliverFragmentResultCallback paramCallback) {
        callback = paramCallback;
    }

    @Override
    public void run() {
        // 切换并刷新订单列表
        SliverFragment.sliverActivity.switchToOrders();
        SliverFragment.sliverActivity.refreshOrders();
    }
}
