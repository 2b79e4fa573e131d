/*
 * On click, opens the system Wi-Fi settings screen and closes the activity's network error dialog.
 */
package com.quarora.futurefinance;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 网络连接异常时, 点击确定 跳转网络环境设置界面
 */
final class WifiSettingsListener implements View.OnClickListener {
    
    /** 所属 Activity */
    final MainActivity activity;
    
    /** 构造函数 */
    WifiSettingsListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public final void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
        // The dialog is dismissed after the settings screen is launched.
        activity.errorDialog.dismiss();
    }
}
