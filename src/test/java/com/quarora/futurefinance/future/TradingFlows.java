package com.quarora.futurefinance.future;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.mycount.RealNameAuthenticationActivity;
import com.quarora.futurefinance.mycount.RegisterActivity;
import com.quarora.fututefinance.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the trading tests: the screens a trader passes through, started as the app starts them. */
final class TradingFlows {
    /**
     * register and login both use this value, so a later login matches the registration.
     */
    static final String PASSWORD = "abc12345";

    private TradingFlows() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static int finished(Activity a) {
        // Blocks until the activity has called finish, so the result code read next is the one it
        // set.
        TestSupport.waitFor(a::isFinishing);
        return shadowOf(a).getResultCode();
    }

    /** A new user through RegisterActivity (logged in, no real name, no money); returns the phone. */
    static String register() {
        standin.StandIns.start();
        RegisterActivity reg = start(RegisterActivity.class, null);
        // nextInt gives 0 to 89999998, and adding 10000000 keeps it at eight digits, so the phone
        // always has 11 digits; for example, 5 gives 13710000005.
        String phone = "137" + (10000000 + new Random().nextInt(89999999));
        type(reg, R.id.et_user_name, phone);
        reg.findViewById(R.id.bt_send_verification).performClick();
        TestSupport.waitFor(() -> standin.StandIns.http().issuedCode(phone) != null);
        type(reg, R.id.et_verification, standin.StandIns.http().issuedCode(phone));
        type(reg, R.id.et_password, PASSWORD);
        type(reg, R.id.et_affirm_password, PASSWORD);
        reg.findViewById(R.id.bt_complete_regist).performClick();
        assertEquals(Activity.RESULT_OK, finished(reg));
        return phone;
    }

    static void realName(RealNameAuthenticationActivity real) {
        type(real, R.id.et_real_name, "张三");
        type(real, R.id.et_id_card, "11010519491231002X");
        real.findViewById(R.id.bt_real_name_authentication_next).performClick();
        assertEquals(Activity.RESULT_OK, finished(real));
    }

    static void login(LoginActivity login, String phone) {
        type(login, R.id.et_login_user_name, phone);
        type(login, R.id.et_login_password, PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(Activity.RESULT_OK, finished(login));
    }

    /** A registered, real-named user with money, logged in again so the app holds the balance. */
    static String trader(double money) {
        String phone = register();
        realName(start(RealNameAuthenticationActivity.class, null));
        standin.StandIns.http().setBalance(phone, money);
        MyApplication.getInstance().setUser(null);
        login(start(LoginActivity.class, null), phone);
        return phone;
    }

    /** Runs the TradingCenter that {@code from} started for result and hands its result back. */
    static void passGate(Activity from) {
        // Consumes the next for-result start and requires it to be the gate.
        ShadowActivity.IntentForResult gate = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(TradingCenter.class.getName(), gate.intent.getComponent().getClassName());
        TradingCenter center = start(TradingCenter.class, gate.intent);
        assertEquals(Activity.RESULT_OK, finished(center));
        // The gate's result intent, with its first_pass extra, is passed on unchanged so the
        // caller reacts as it would in the app.
        shadowOf(from).receiveResult(gate.intent, Activity.RESULT_OK, shadowOf(center).getResultIntent());
    }
}
