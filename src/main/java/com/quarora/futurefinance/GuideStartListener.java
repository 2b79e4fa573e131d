/*
 * On click, starts MainActivity, applies ActivityTransition to the guide activity, then finishes
 * the guide so it is no longer on the back stack.
 */
package com.quarora.futurefinance;

import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 引导页点击后进入主界面
 */
final class GuideStartListener implements View.OnClickListener {
    /** 所属 Activity */
    final GuideActivity activity;

    /**
     * 构造函数
     * 
     * @param activity GuideActivity
     */
    GuideStartListener(GuideActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public final void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        ActivityTransition.apply(activity);
        // finish comes after startActivity, so the guide closes once the main screen has been
        // requested.
        activity.finish();
    }
}
