/*
 * Opens the system Wi-Fi settings screen and closes HoldingListActivity's error dialog, leaving
 * the socket untouched.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;

final class HoldingListWifiSettingsListener implements View.OnClickListener {
    final HoldingListActivity activity;

    HoldingListWifiSettingsListener(HoldingListActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        // The action string is the value of Settings.ACTION_WIFI_SETTINGS.
        Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
        activity.startActivity(wifiSettingsIntent);
        activity.errorDialog.dismiss();
    }
}
