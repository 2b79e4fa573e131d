/*
 * When the DoneCallback fires, calls MyHoldingOrderFragment.markDataReady and then copies four
 * views from ordersAdapter into fragment fields: kView, timesView, timesInfoView from
 * getRightInfoView, and loadingView6.
 */
package com.quarora.futurefinance.future;

final class MyHoldingDataListener implements DoneCallback {

    final MyHoldingOrderFragment fragment;

    MyHoldingDataListener(MyHoldingOrderFragment myHoldingOrderFragment) {
        this.fragment = myHoldingOrderFragment;
    }

    @Override
    public final void onDone() {
        MyHoldingOrderFragment.markDataReady(this.fragment);
        this.fragment.kView = this.fragment.ordersAdapter.getKView();
        this.fragment.timesView = this.fragment.ordersAdapter.getTimesView();
        this.fragment.timesInfoView = this.fragment.ordersAdapter.getRightInfoView();
        this.fragment.loadingView6 = this.fragment.ordersAdapter.getLoadingView();
    }


}
