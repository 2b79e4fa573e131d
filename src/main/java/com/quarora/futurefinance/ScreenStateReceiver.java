/*
 * Receives broadcasts: logs screen-on and screen-off, does nothing on unlock, and on
 * MainActivity.KILL_APP_ACTION finishes the activity and exits the process.
 */
package com.quarora.futurefinance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quarora.futurefinance.utils.common.Logger;

/**
 * screen state receiver
 */
final class ScreenStateReceiver extends BroadcastReceiver {
    
    /** 所属 Activity */
    final MainActivity activity;
    
    /** 构造函数 */
    ScreenStateReceiver(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public final void onReceive(Context context, Intent intent) {
        // A null action matches no branch, because each comparison calls equals on the constant.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.debug(this.getClass().getSimpleName(), "screen is on...");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.debug(this.getClass().getSimpleName(), "screen is off...");
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // unlock
        } else if (MainActivity.KILL_APP_ACTION.equals(action)) {
            Logger.debug(this.getClass().getSimpleName(), "FORCE_EXIST_ACTION");
            activity.finish();
            // Exits with status 0 right after finish, so no further lifecycle work of the activity
            // runs in this process.
            System.exit(0);
        }
    }
}
