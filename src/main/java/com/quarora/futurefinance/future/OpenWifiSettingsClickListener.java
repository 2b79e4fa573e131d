/*
 * Opens the system Wi-Fi settings screen through the WIFI_SETTINGS action, then dismisses the
 * fragment's network-error dialog.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;
import android.view.View;

final class OpenWifiSettingsClickListener implements View.OnClickListener {

    final FutureFinanceFragment fragment;

    OpenWifiSettingsClickListener(FutureFinanceFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onClick(View v) {
        Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
        fragment.startActivity(wifiSettingsIntent);
        fragment.networkErrorDialog.dismiss();
    }

}
