/*
 * Click handler in FuturesFragment that opens the system Wi-Fi settings screen and then dismisses
 * the fragment's network error dialog.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class WifiSettingsClickListener implements View.OnClickListener {
    final FuturesFragment fragment;

    WifiSettingsClickListener(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Settings.ACTION_WIFI_SETTINGS is the platform's standard action for opening the Wi-Fi
        // settings screen.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        fragment.startActivity(intent);
        fragment.networkErrorDialog.dismiss();
    }
}
