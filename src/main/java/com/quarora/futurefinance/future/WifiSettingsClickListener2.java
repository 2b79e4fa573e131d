/*
 * Click handler that opens the system Wi-Fi settings screen through the fragment, then dismisses
 * the fragment's networkDialog.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class WifiSettingsClickListener2 implements View.OnClickListener {
	final FullScreenFragment fragment;

	WifiSettingsClickListener2(FullScreenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		fragment.startActivity(intent);
		fragment.networkDialog.dismiss();
	}
}
