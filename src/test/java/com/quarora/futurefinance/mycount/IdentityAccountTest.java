package com.quarora.futurefinance.mycount;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.quarora.futurefinance.MainActivity;
import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.TestSupport;
import com.quarora.fututefinance.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static com.quarora.futurefinance.mycount.IdentityScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The account tab, login, register, forgotten password, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAccountTest {
    /**
     * Set only in accountTabAsksLoginRegistersAndShowsTheUser.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void standIns() {
        standin.StandIns.start();
    }

    @After
    public void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void accountTabAsksLoginRegistersAndShowsTheUser() {
        // The assignment inside the expression keeps the controller so close can tear it down.
        MainActivity home = (main = Robolectric.buildActivity(MainActivity.class).setup()).get();
        click(home, R.id.main_tab_mycount);
        IntentForResult toLogin = nextForResult(home);
        // The account tab asks for login with request code 398.
        assertEquals(398, toLogin.requestCode);
        LoginActivity login = start(LoginActivity.class, toLogin.intent);
        click(login, R.id.tv_regist);
        IntentForResult toRegister = nextForResult(login);
        String phone = register(start(RegisterActivity.class, toRegister.intent));
        // Registration returning RESULT_OK is what finishes the login screen with RESULT_OK.
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, finished(login));

        // The balance is set before the login result reaches the tab, so the tab's load reads
        // 1234.5.
        standin.StandIns.http().setBalance(phone, 1234.5);
        shadowOf(home).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment is added
        // startsWith accepts whatever formatting follows the amount.
        TestSupport.waitFor(() -> text(home, R.id.tv_user_cash_account).startsWith("1234.5"));
        assertEquals(phone, text(home, R.id.tv_user_phone));
        click(home, R.id.rl_money_info);
        assertEquals(MoneyInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.mycount_pic);
        // Tapping the profile picture opens SafeSettingActivity.
        next(home, SafeSettingActivity.class);
    }

    @Test
    public void loginChecksItsInputRefusesAWrongPasswordAndTakesTheRightOne() {
        String phone = register();
        MyApplication.getInstance().setUser(null);
        LoginActivity login = start(LoginActivity.class, null);
        assertEquals(phone, text(login, R.id.et_login_user_name)); // the last phone is filled in
        type(login, R.id.et_login_user_name, "");
        // The checks run in this order: empty phone, invalid phone, then missing password. Each
        // one stops the login with its own toast.
        assertEquals("请输入手机号码", toastAfter(() -> click(login, R.id.bt_login)));
        type(login, R.id.et_login_user_name, "12345");
        assertEquals("不是有效的电话号码", toastAfter(() -> click(login, R.id.bt_login)));
        type(login, R.id.et_login_user_name, phone);
        assertEquals("请输入密码", toastAfter(() -> click(login, R.id.bt_login)));

        type(login, R.id.et_login_password, "wrong999");
        // A wrong password leaves the screen open and caches no user.
        toastAfter(() -> click(login, R.id.bt_login));
        assertFalse(login.isFinishing());
        assertNull(MyApplication.getInstance().getLoginUser());

        type(login, R.id.et_login_password, PASSWORD);
        click(login, R.id.bt_login);
        assertEquals(Activity.RESULT_OK, finished(login));
        assertEquals(phone, MyApplication.getInstance().getLoginUser().getUser_tel());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        String phone = register();
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, null);
        type(forget, R.id.et_find_back_psw_user_name, phone);
        toastAfter(() -> click(forget, R.id.bt_find_back_psw_send_verification));
        type(forget, R.id.et_find_back_psw_verification, standin.StandIns.http().issuedCode(phone));
        type(forget, R.id.et_find_back_password, "xyz98765");
        type(forget, R.id.et_find_back_affirm_password, "xyz98765");
        click(forget, R.id.bt_find_back_psw_ok);
        finished(forget);

        LoginActivity login = start(LoginActivity.class, null);
        // The phone field is filled in from the last phone, so only the password is typed.
        type(login, R.id.et_login_password, PASSWORD);
        toastAfter(() -> click(login, R.id.bt_login));
        assertFalse(login.isFinishing()); // the old password no longer works
        type(login, R.id.et_login_password, "xyz98765");
        click(login, R.id.bt_login);
        assertEquals(Activity.RESULT_OK, finished(login));
    }
}
