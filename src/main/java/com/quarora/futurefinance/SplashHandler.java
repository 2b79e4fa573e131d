/*
 * Handles the splash's delayed message 69: on first launch it sets the has_start flag and opens
 * GuideActivity, otherwise it opens MainActivity. In both cases it applies ActivityTransition,
 * finishes the splash and clears the activity's handler field.
 */
package com.quarora.futurefinance;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.PreferenceStore2;

/**
 * 启动页延时跳转的 Handler
 */
final class SplashHandler extends Handler {

    /** 所属 Activity */
    final SplashActivity activity;

    /** 构造函数 */
    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // dispatchMessage is overridden rather than handleMessage, so any Runnable posted to this
        // handler would not run. Only the what code matters.
        switch (msg.what) {
            case 69:
                PreferenceStore2 preferenceStore = new PreferenceStore2(activity.getApplicationContext());
                // The guide is shown when the stored has_start flag reads false.
                if (!preferenceStore.getBoolean("has_start")) {// 首次启动显示引导页
                    // The flag is stored before the guide starts, so the guide appears only once
                    // even if it is left early.
                    preferenceStore.putBoolean("has_start", true);
                    activity.startActivity(new Intent(activity, GuideActivity.class));
                    ActivityTransition.apply(activity);
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    ActivityTransition.apply(activity);
                    activity.finish();
                }
                
                // Setting the field to null lets SplashActivity.onDestroy skip its message
                // cleanup.
                activity.splashHandler = null;// 释放资源
                break;
            default:
                break;
        }
    }
}
