package com.quarora.futurefinance.future;

final class OutterDiscRefreshCallback implements RefreshCallback {
    final OutterDiscFragment fragment;

    OutterDiscRefreshCallback(OutterDiscFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Ticks may now move the charts; the chart entity lists are cleared before the socket is
        // subscribed again, so the new row starts from empty lists.
        this.fragment.quotesReady = true;
        this.fragment.timesEntities.clear();
        this.fragment.kEntities.clear();
        this.fragment.notifyRefresh();
        // View references are fetched again from the adapter so the fragment uses the adapter's
        // current views.
        this.fragment.kView = this.fragment.adapter.getKView();
        this.fragment.timesView = this.fragment.adapter.getTimesView();
        this.fragment.rightInfoView = this.fragment.adapter.getTimesInfoView();
        this.fragment.loadingView7 = this.fragment.adapter.getLoadingView();
    }
}
