/*
 * Checks the money screens that read or load pages: the recharge and events web pages, taking cash
 * with the pay password, and the account balance. The take-cash test first sets a pay password,
 * saves a bank card and reloads the login user through send, so that TakeCashActivity finds a card
 * to pay to. Balances are set beforehand on StandIns.http() for the inherited phone, and the final
 * balance is read back through the user-info endpoint.
 */
package com.quarora.futurefinance.mycount;

import static com.quarora.futurefinance.mycount.IdentityScreens.start;
import android.content.Intent;
import android.widget.EditText;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.mycount.bean.EditBankCardRequest;
import com.quarora.futurefinance.mycount.bean.RequestPayPassword;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyCashTest extends MoneyTestBase {

    /**
     * Every screen here is started from an explicit intent built on the test application.
     */
    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void rechargeLoadsGatewayReloadsAndStepsBack() {
        // The title is passed under the extra key "tiltle", spelled the way the screen reads it.
        RechargeWebViewActivity recharge = start(RechargeWebViewActivity.class,
                intent(RechargeWebViewActivity.class).putExtra("tiltle", "充值"));
        ShadowWebView web = shadowOf(recharge.webView);
        TestSupport.waitFor(() -> web.getLastLoadedUrl() != null);
        assertTrue(web.getLastLoadedUrl().startsWith(recharge.getString(R.string.app_host)));
        assertEquals("刷新", recharge.titleView.getRightText().getText().toString());
        recharge.titleView.getRightText().performClick();
        // The title's right text "刷新" reloads the web view exactly once.
        assertEquals(1, web.getReloadInvocations());
        web.setCanGoBack(true);
        // While the web view can go back, the left button steps back in its history instead of
        // closing the screen.
        recharge.titleView.getLeftButton().performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(recharge.isFinishing());
        web.setCanGoBack(false);
        // With no history left, the same button finishes the screen.
        recharge.titleView.getLeftButton().performClick();
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void eventsPageOpensWithItsToken() {
        EventsWebViewActivity events = start(EventsWebViewActivity.class,
                intent(EventsWebViewActivity.class).putExtra("tiltle", "活动专区"));
        ShadowWebView web = shadowOf(events.webView);
        TestSupport.waitFor(() -> web.getLastLoadedUrl() != null);
        // The events page loads from app_host under "special_events?", followed by its query.
        assertTrue(web.getLastLoadedUrl().startsWith(events.getString(R.string.app_host) + "special_events?"));
        events.titleView.getLeftButton().performClick();
        assertTrue(events.isFinishing());
    }

    @Test
    public void takeCashWithThePayPassword() {
        standin.StandIns.http().setBalance(phone, 1000);
        RequestPayPassword pay = new RequestPayPassword();
        pay.setDeal_pwd("246810");
        pay.setDeal_confirm_pwd("246810");
        // Sets the pay password "246810" directly through the endpoint, and the reply's result
        // must be "0".
        assertEquals("0", ((ResultRes) send(R.string.payPasswordUrl, ResultRes.class, pay)).getResult());
        EditBankCardRequest card = new EditBankCardRequest();
        card.setBank_id("0");
        card.setBank_name("中国工商银行");
        card.setCard_num("6222020000001234");
        send(R.string.edit_bank_card, ResultRes.class, card);
        // The login user is replaced with a fresh copy from the user-info endpoint so that it
        // shows the bank card just saved.
        MyApplication.getInstance().setUser((User) send(R.string.userInfoUrl, User.class, null));
        assertEquals("1", MyApplication.getInstance().getLoginUser().getuser_bank_yn());

        TakeCashActivity cash = start(TakeCashActivity.class, intent(TakeCashActivity.class));
        // Waits until the screen shows the card, identified by its last four digits "1234".
        TestSupport.waitFor(() -> text(cash, R.id.tv_take_cash_bank_num_type).contains("1234"));
        EditText amount = cash.findViewById(R.id.et_take_cash_count);
        EditText password = cash.findViewById(R.id.et_take_cash_password);
        amount.getText().append("0"); // typed: the watcher sees the field's own text
        assertEquals("0", text(cash, R.id.tv_take_cash_to_account_count));
        // Cleared first so that the appended text is "100" and not "0100".
        amount.setText("");
        amount.getText().append("100");
        // An amount of 100 shows as "100.00", whereas 0 showed as "0".
        assertEquals("100.00", text(cash, R.id.tv_take_cash_to_account_count));
        password.setText("111111");
        cash.findViewById(R.id.bt_take_cash_ok).performClick();
        // The wrong password "111111" is refused with this toast, and the screen stays open.
        waitToast("交易密码不正确");
        assertFalse(cash.isFinishing());
        password.setText("246810");
        cash.findViewById(R.id.bt_take_cash_ok).performClick();
        TestSupport.waitFor(cash::isFinishing);
        User after = (User) send(R.string.userInfoUrl, User.class, null);
        // Taking 100 out of a balance of 1000 leaves 900 on the server.
        assertEquals(900, Double.parseDouble(after.getMoney()), 0.001);
    }

    @Test
    public void accountShowsTheBalance() {
        standin.StandIns.http().setBalance(phone, 321.5);
        AccountActivity account = start(AccountActivity.class, intent(AccountActivity.class));
        // The balance of 321.5 set on StandIns.http() must appear in the balance text.
        TestSupport.waitFor(() -> text(account, R.id.tv_account_balance).contains("321.5"));
    }
}
