/*
 * Splash screen: shows the app version, then schedules message 69 with a 2000 ms delay.
 * SplashHandler handles that message and moves on to the guide or the main screen.
 */
package com.quarora.futurefinance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.upgrade.UpgradeUtils;

public class SplashActivity extends Activity {

    /**
     * Must equal the case value 69 in SplashHandler.dispatchMessage, or the delayed jump never
     * happens.
     */
    private final int splashMessageWhat = 69;

    private final long splashDelayMillis = 2000;

    /**
     * Created during field initialization, so it is bound to the looper of the thread that builds
     * the activity.
     */
    Handler splashHandler = new SplashHandler(this);

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 如果 intent 带有 FLAG_ACTIVITY_BROUGHT_TO_FRONT 标志, 则直接结束, 不再重复显示启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // A launch that only brings an existing task to the front closes at once, so the
            // splash is not shown again.
            finish();
        } else {
            setContentView(R.layout.splash);
            TextView versionInfoText = (TextView) findViewById(R.id.splash_app_version);
            // The label reads " V" + name + "." + code; for example, name 1.2 and code 5 give "
            // V1.2.5".
            versionInfoText.setText(" V" + UpgradeUtils.getVerName(this) + "." + UpgradeUtils.getVerCode(this));
            splashHandler.removeMessages(splashMessageWhat);// 先移除未处理的消息, 避免重复跳转
            splashHandler.sendEmptyMessageDelayed(splashMessageWhat, splashDelayMillis);
        }
    }

    @Override
	protected void onDestroy() {
        // SplashHandler sets this field to null after it navigates, so the check skips cleanup
        // that has already happened.
        if (splashHandler != null) {
            splashHandler.removeMessages(splashMessageWhat);
            // Removing pending messages stops a jump from firing after the activity is destroyed.
            splashHandler = null;// 释放资源; 预防内存泄露: 删除所有未处理的 msg
        }
        super.onDestroy();
    }

}
