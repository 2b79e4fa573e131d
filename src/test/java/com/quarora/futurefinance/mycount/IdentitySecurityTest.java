/*
 * Drives the account's security screens as the app opens them, registering a fresh phone first in
 * every test through IdentityScreens, then checking both the screens and the login user that
 * MyApplication holds. The tests cover logout from the security settings, real-name verification
 * started from the recharge prompt, changes to the login and pay passwords, and rebinding the
 * phone. Each test starts StandIns before it runs, and steps follow the real order of screens,
 * with the next screen built from the intent its caller started. The main screen, when a test
 * opens it, is kept in a field so it can be torn down afterwards.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.quarora.futurefinance.MainActivity;
import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.fututefinance.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import static com.quarora.futurefinance.mycount.IdentityScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Security settings, logout, passwords, real name, phone, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class IdentitySecurityTest {
    /**
     * Set only by accountTab, so it stays null in tests that never open the main screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void standIns() {
        // Runs before every test, so each one starts from StandIns' own initial state.
        standin.StandIns.start();
    }

    @After
    public void close() {
        // The null check covers tests that only open single screens and never build MainActivity.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private MainActivity accountTab() {
        // Keeps the controller as well as the activity so close can pause, stop and destroy it.
        MainActivity home = (main = Robolectric.buildActivity(MainActivity.class).setup()).get();
        click(home, R.id.main_tab_mycount);
        shadowOf(Looper.getMainLooper()).idle(); // the tab's fragment is added
        return home;
    }

    private static User user() {
        return MyApplication.getInstance().getLoginUser();
    }

    @Test
    public void logoutFromSecuritySettingsReturnsToTheHomeTab() {
        // Registration leaves the new phone logged in, which the account tab and security screen
        // need.
        register();
        MainActivity home = accountTab();
        click(home, R.id.mycount_pic);
        SafeSettingActivity safe = next(home, SafeSettingActivity.class);
        click(safe, R.id.rl_safe_personal_logout);
        // Confirms the logout dialog; the screen then finishes, and the login user must be gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        finished(safe);
        assertNull(user());
        // After logout the main screen is expected to switch back to its home tab.
        assertEquals(R.id.main_tab_home, ((RadioGroup) home.findViewById(R.id.main_tab_group)).getCheckedRadioButtonId());
    }

    @Test
    public void realNameFromTheRechargePromptDoesNotOpenLeverSetting() {
        register();
        MainActivity home = accountTab();
        click(home, R.id.rl_recharge); // not verified yet: the real-name prompt
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Keeps the request intent because it is handed back with receiveResult further down.
        IntentForResult toRealName = nextForResult(home);
        RealNameAuthenticationActivity real = start(RealNameAuthenticationActivity.class, toRealName.intent);
        type(real, R.id.et_real_name, "张三");
        // An id number of three digits is refused with a toast, and the screen stays open.
        type(real, R.id.et_id_card, "123");
        toastAfter(() -> click(real, R.id.bt_real_name_authentication_next));
        assertFalse(real.isFinishing());
        type(real, R.id.et_id_card, "11010519491231002X");
        click(real, R.id.bt_real_name_authentication_next);
        assertEquals(Activity.RESULT_OK, finished(real));
        assertEquals("1", user().getUser_sm_yn());
        assertEquals("张三", user().getReal_name());

        // Cleared so that the null check below sees only what the returned result starts.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).receiveResult(toRealName.intent, Activity.RESULT_OK, null);
        // Nothing is started in answer to the result, so no lever-setting screen opens.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loginAndPayPasswordsAreSetAndChanged() {
        // The phone is kept to check who is logged in after signing in again with the new
        // password.
        String phone = register();
        SafeSettingActivity safe = start(SafeSettingActivity.class, null);
        click(safe, R.id.rl_login_password);
        ModifyPasswordActivity modify = next(safe, ModifyPasswordActivity.class);
        // A wrong old password gets a toast, and the screen must stay open.
        type(modify, R.id.et_old_password, "wrong999");
        type(modify, R.id.et_new_password, "new12345");
        type(modify, R.id.et_affirm_new_password, "new12345");
        toastAfter(() -> click(modify, R.id.bt_modify_password_ok));
        assertFalse(modify.isFinishing());
        type(modify, R.id.et_old_password, PASSWORD);
        click(modify, R.id.bt_modify_password_ok);
        finished(modify);
        // Clears the login user so that LoginActivity really signs in, using the new password.
        MyApplication.getInstance().setUser(null);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_login_password, "new12345");
        click(login, R.id.bt_login);
        assertEquals(Activity.RESULT_OK, finished(login));
        assertEquals(phone, user().getUser_tel());

        // The same security screen that was started before the login is used again to reach the
        // pay password.
        click(safe, R.id.rl_take_password);
        PayPasswordActivity pay = next(safe, PayPasswordActivity.class);
        assertEquals(View.GONE, pay.findViewById(R.id.ll_old_password).getVisibility()); // none set yet
        type(pay, R.id.et_new_password, "pay12345");
        type(pay, R.id.et_affirm_new_password, "pay12345");
        click(pay, R.id.bt_modify_password_ok);
        assertEquals(Activity.RESULT_OK, finished(pay));
        // With no old pay password, the new one alone is enough and is stored on the login user.
        assertEquals("pay12345", user().getPay_password());

        click(safe, R.id.rl_take_password);
        PayPasswordActivity change = next(safe, PayPasswordActivity.class);
        // Now that a pay password exists, the old-password field is shown and checked.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_old_password).getVisibility());
        type(change, R.id.et_old_password, "wrong999");
        type(change, R.id.et_new_password, "pay67890");
        type(change, R.id.et_affirm_new_password, "pay67890");
        toastAfter(() -> click(change, R.id.bt_modify_password_ok));
        assertFalse(change.isFinishing());
        // Only the right old pay password lets the change go through and close the screen.
        type(change, R.id.et_old_password, "pay12345");
        click(change, R.id.bt_modify_password_ok);
        assertEquals(Activity.RESULT_OK, finished(change));
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewNumber() {
        register();
        SafeSettingActivity safe = start(SafeSettingActivity.class, null);
        click(safe, R.id.rl_phone_bind);
        ChangeBindPhoneActivity change = next(safe, ChangeBindPhoneActivity.class);
        // newPhone gives "139" followed by eight digits, so 11 digits, and it differs from the
        // registered phone unless the random draw repeats.
        String newPhone = newPhone();
        type(change, R.id.et_change_bind_phone_number, newPhone);
        click(change, R.id.bt_send_verification);
        // The code is issued asynchronously, so the test waits until StandIns.http() has one for
        // the new number.
        TestSupport.waitFor(() -> standin.StandIns.http().issuedCode(newPhone) != null);
        String code = standin.StandIns.http().issuedCode(newPhone);
        // Picks a code sure to differ from the issued one: if "000000" was issued, "111111" is
        // typed, otherwise "000000".
        type(change, R.id.et_change_bind_verification, code.equals("000000") ? "111111" : "000000");
        String refused = toastAfter(() -> click(change, R.id.bt_change_bind_phone_ok));
        assertFalse(change.isFinishing());
        assertNotEquals("1", refused); // the reply's message, not its result code
        // With the issued code the rebind succeeds, and the login user then carries the new phone.
        type(change, R.id.et_change_bind_verification, code);
        click(change, R.id.bt_change_bind_phone_ok);
        assertEquals(Activity.RESULT_OK, finished(change));
        assertEquals(newPhone, user().getUser_tel());
    }
}
