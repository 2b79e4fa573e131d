/*
 * On click, BaseMarketDiscFragment first runs its reconnect handling and then starts its refresh
 * animation.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class MarketDiscClickListener implements View.OnClickListener {
    final BaseMarketDiscFragment fragment;

    MarketDiscClickListener(BaseMarketDiscFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        fragment.onReconnected();
        fragment.startRefreshAnimation();

    }
}
