package com.quarora.futurefinance.mycount;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.TestSupport;
import com.quarora.fututefinance.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the identity tests: starts screens as the app does and drives their views. */
final class IdentityScreens {
    static final String PASSWORD = "abc12345";

    private IdentityScreens() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that {@code from} started last, with its intent; checks its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits until the screen finishes; returns its result code. */
    static int finished(Activity a) {
        TestSupport.waitFor(a::isFinishing);
        return shadowOf(a).getResultCode();
    }

    /** Waits for a new toast and returns its text. */
    static String toastAfter(Runnable action) {
        int count = ShadowToast.shownToastCount();
        action.run();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > count);
        return ShadowToast.getTextOfLatestToast();
    }

    static String newPhone() {
        return "139" + (10000000 + new Random().nextInt(89999999));
    }

    /** Registers a new phone through RegisterActivity, started with the given intent; returns the phone. */
    static String register(RegisterActivity reg) {
        String phone = newPhone();
        type(reg, R.id.et_user_name, phone);
        click(reg, R.id.bt_send_verification);
        TestSupport.waitFor(() -> standin.StandIns.http().issuedCode(phone) != null);
        type(reg, R.id.et_verification, standin.StandIns.http().issuedCode(phone));
        type(reg, R.id.et_password, PASSWORD);
        type(reg, R.id.et_affirm_password, PASSWORD);
        click(reg, R.id.bt_complete_regist);
        assertEquals(Activity.RESULT_OK, finished(reg));
        assertEquals(phone, MyApplication.getInstance().getLoginUser().getUser_tel());
        return phone;
    }

    static String register() {
        standin.StandIns.start();
        return register(start(RegisterActivity.class, null));
    }

    /** Passes the real-name check through RealNameAuthenticationActivity as SafeSettingActivity starts it. */
    static void realName() {
        SafeSettingActivity safe = start(SafeSettingActivity.class, null);
        click(safe, R.id.rl_name_affirm);
        RealNameAuthenticationActivity real = next(safe, RealNameAuthenticationActivity.class);
        type(real, R.id.et_real_name, "张三");
        type(real, R.id.et_id_card, "11010519491231002X");
        click(real, R.id.bt_real_name_authentication_next);
        assertEquals(Activity.RESULT_OK, finished(real));
        assertTrue("1".equals(MyApplication.getInstance().getLoginUser().getUser_sm_yn()));
    }

    static ShadowActivity.IntentForResult nextForResult(Activity from) {
        return shadowOf(from).getNextStartedActivityForResult();
    }
}
