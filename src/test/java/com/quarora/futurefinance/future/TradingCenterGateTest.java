package com.quarora.futurefinance.future;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.TradeType;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.mycount.PayPasswordActivity;
import com.quarora.futurefinance.mycount.RealNameAuthenticationActivity;
import com.quarora.futurefinance.mycount.RechargeWebViewActivity;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TradingCenter's branches, each prompt followed through the screen it opens and back. */
@RunWith(RobolectricTestRunner.class)
public class TradingCenterGateTest {

    /**
     * The extra carries the enum's ordinal rather than its name, so the value the gate receives
     * follows the declaration order of TradeType.
     */
    private static TradingCenter gate(TradeType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradingCenter.class);
        intent.putExtra("trade_type", type.ordinal());
        return TradingFlows.start(TradingCenter.class, intent);
    }

    /** Taps OK in the gate's prompt; returns what the gate started for result. The gate stays open. */
    private static ShadowActivity.IntentForResult confirm(TradingCenter center, Class<?> expected) {
        // The assertion that the prompt is showing makes a dialog left over from an earlier step
        // fail here instead of being tapped by mistake.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_ok).performClick();
        // Each call removes the start from Robolectric's queue, so every confirm consumes exactly
        // one started screen.
        ShadowActivity.IntentForResult next = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        assertFalse(center.isFinishing());
        return next;
    }

    @Test
    public void buyPromptsRealNameThenRechargeThenLoginAndPasses() {
        String phone = TradingFlows.register();
        TradingCenter center = gate(TradeType.TRADETYPE_BUY);
        ShadowActivity.IntentForResult real = confirm(center, RealNameAuthenticationActivity.class);
        // The real-name screen is requested with code 15; the same intent is passed to
        // receiveResult below so the result matches this request.
        assertEquals(15, real.requestCode);
        RealNameAuthenticationActivity realName = TradingFlows.start(RealNameAuthenticationActivity.class, real.intent);
        TradingFlows.realName(realName);
        // Only after RESULT_OK comes back does the gate check again and show its next prompt.
        shadowOf(center).receiveResult(real.intent, Activity.RESULT_OK, null);
        // real name done, but the balance is 0: the recharge page, whose close ends the gate
        ShadowActivity.IntentForResult recharge = confirm(center, RechargeWebViewActivity.class);
        // Cancelling the recharge page is what finishes the gate, and it passes the cancel on as
        // its own result.
        shadowOf(center).receiveResult(recharge.intent, Activity.RESULT_CANCELED, null);
        assertTrue(center.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(center).getResultCode());

        standin.StandIns.http().setBalance(phone, 100000);
        // Clearing the cached user makes the next gate ask for login first, before any prompt,
        // under request code 11.
        MyApplication.getInstance().setUser(null);
        center = gate(TradeType.TRADETYPE_BUY);
        ShadowActivity.IntentForResult login = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(11, login.requestCode);
        TradingFlows.login(TradingFlows.start(LoginActivity.class, login.intent), phone);
        shadowOf(center).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, TradingFlows.finished(center));
        // The default of true means this holds only when the extra is present and false.
        assertFalse(shadowOf(center).getResultIntent().getBooleanExtra("first_pass", true));

        // The user is now logged in with money, so the gate passes at once, and the default of
        // false checks that first_pass is really true.
        center = gate(TradeType.TRADETYPE_BUY);
        assertEquals(Activity.RESULT_OK, TradingFlows.finished(center));
        assertTrue(shadowOf(center).getResultIntent().getBooleanExtra("first_pass", false));
    }

    @Test
    public void takeCashAsksForPayPasswordThenChecksAgain() {
        TradingFlows.register();
        TradingCenter center = gate(TradeType.TRADETYPE_GET_MONEY);
        ShadowActivity.IntentForResult pay = confirm(center, PayPasswordActivity.class);
        assertEquals(16, pay.requestCode);
        PayPasswordActivity set = TradingFlows.start(PayPasswordActivity.class, pay.intent);
        // Both password fields get the same value so the form accepts it and finishes with
        // RESULT_OK.
        TradingFlows.type(set, R.id.et_new_password, "pay12345");
        TradingFlows.type(set, R.id.et_affirm_new_password, "pay12345");
        set.findViewById(R.id.bt_modify_password_ok).performClick();
        assertEquals(Activity.RESULT_OK, TradingFlows.finished(set));
        shadowOf(center).receiveResult(pay.intent, Activity.RESULT_OK, null);
        // the checks run again: the pay password is there now, the real name is not
        confirm(center, RealNameAuthenticationActivity.class);
    }
}
