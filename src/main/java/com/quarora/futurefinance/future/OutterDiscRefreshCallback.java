package com.quarora.futurefinance.future;

final class OutterDiscRefreshCallback implements RefreshCallback {
    final OutterDiscFragment fragment;

    OutterDiscRefreshCallback(OutterDiscFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Local data and the chart entity lists are cleared before startSocket, so the new
        // connection starts from empty lists.
        this.fragment.clearLocalData();
        this.fragment.resetViews();
        this.fragment.timesEntities.clear();
        this.fragment.kEntities.clear();
        this.fragment.startSocket();
        // View references are fetched again from the adapter so the fragment uses the adapter's
        // current views.
        this.fragment.kView = this.fragment.adapter.getKView();
        this.fragment.timesView = this.fragment.adapter.getTimesView();
        this.fragment.rightInfoView = this.fragment.adapter.getRightInfoView();
        this.fragment.loadingView7 = this.fragment.adapter.getLoadingView();
    }
}
