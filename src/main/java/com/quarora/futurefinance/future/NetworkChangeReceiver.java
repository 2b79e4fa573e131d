/*
 * Broadcast receiver that acts only on connectivity-change intents. It looks up the active network
 * through the fragment's activity and logs whether a connected network exists, changing no state.
 */
package com.quarora.futurefinance.future;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quarora.futurefinance.utils.common.Logger;

final class NetworkChangeReceiver extends BroadcastReceiver {

    final FutureFinanceFragment fragment;
    NetworkChangeReceiver(FutureFinanceFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // 监听网络变化
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            Logger.info(FutureFinanceFragment.logTag, "internet is change.");
            ConnectivityManager connMgr = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, so a null result is
            // logged as having no network, the same as a network that is present but not
            // connected.
            if (info != null && info.isConnected()) {
                Logger.info(FutureFinanceFragment.logTag, "has net.");
            } else {
                Logger.info(FutureFinanceFragment.logTag, "no net.");
            }
        }

    }

}
