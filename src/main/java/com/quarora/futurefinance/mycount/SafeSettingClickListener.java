package com.quarora.futurefinance.mycount;

import android.view.View;

/**
 * 退出登录 弹窗 确认监听
 */
final class SafeSettingClickListener implements View.OnClickListener {
    final SafeSettingActivity activity;

    SafeSettingClickListener(SafeSettingActivity safeSettingActivity) {
        activity = safeSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog may never have been created, so it is null-checked. It is dismissed before
        // logout() runs.
        if (activity.logoutDialog != null) {
            activity.logoutDialog.dismiss();
        }
        activity.logout();
    }
}
