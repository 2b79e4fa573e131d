/*
 * Broadcast receiver for FuturesFragment that watches connectivity changes and logs whether a
 * connected network is available. It logs only and changes neither the fragment's UI nor its
 * socket.
 */
package com.quarora.futurefinance.future;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quarora.futurefinance.utils.common.Logger;

final class NetworkChangeReceiver2 extends BroadcastReceiver {
    final FuturesFragment fragment;

    private NetworkChangeReceiver2(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    NetworkChangeReceiver2(FuturesFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            Logger.info(FuturesFragment.TAG, "internet is change.");
            // This needs the fragment to be attached, because getActivity() supplies the
            // ConnectivityManager.
            NetworkInfo activeNetwork = ((ConnectivityManager) fragment.getActivity().getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null active network counts as "no net", the same as a network that exists but is
            // not connected.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                Logger.info(FuturesFragment.TAG, "has net.");
            } else {
                Logger.info(FuturesFragment.TAG, "no net.");
            }
        }
    }
}
