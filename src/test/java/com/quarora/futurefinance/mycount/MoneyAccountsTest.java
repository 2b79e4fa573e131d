/*
 * Covers the child-account screens: adding an account from ChildAccountActivity through
 * AddChildAccountActivity, turning money into it through the row's popup, and changing its lever
 * on LeverSettingActivity. Checks on the account itself go through send with the child-account
 * list endpoint rather than through the screens. The inherited phone names the account whose
 * balance StandIns.http() sets before each flow.
 */
package com.quarora.futurefinance.mycount;

import static com.quarora.futurefinance.mycount.IdentityScreens.start;
import static com.quarora.futurefinance.mycount.IdentityScreens.next;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.mycount.bean.ChildAccountBean;
import com.quarora.futurefinance.mycount.bean.ChildAccountReq;
import com.quarora.futurefinance.mycount.bean.ChildAccountRes;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyAccountsTest extends MoneyTestBase {

    /**
     * Asks for page "1" with up to "20" rows and takes the first account, so it reads the one that
     * addAccount created.
     */
    ChildAccountBean firstAccount() {
        ChildAccountReq req = new ChildAccountReq();
        req.setPage("1");
        req.setLimit("20");
        return ((ChildAccountRes) send(R.string.child_account_list, ChildAccountRes.class, req)).getData().get(0);
    }

    /** The child-account screen as the account tab opens it; its add button opens the add screen (flag 1). */
    ChildAccountActivity addAccount(String name, String money) {
        ChildAccountActivity accounts = start(ChildAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildAccountActivity.class));
        ListView list = accounts.findViewById(R.id.lv_child_account);
        // A freshly registered user has no child accounts, so the list must first load empty.
        waitRows(list, 0);
        accounts.findViewById(R.id.bt_title_right).performClick();
        AddChildAccountActivity add = next(accounts, AddChildAccountActivity.class);
        // Waits for the add screen to show its money text in US dollars before the fields are
        // filled.
        TestSupport.waitFor(() -> text(add, R.id.tv_change_money_info).contains("美元"));
        ((EditText) add.findViewById(R.id.et_add_child_account_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_add_account_initial_money_count)).setText(money);
        add.findViewById(R.id.bt_add_account_ok).performClick();
        TestSupport.waitFor(add::isFinishing);
        // Adding an account sets the login user's have_child flag to "1".
        assertEquals("1", MyApplication.getInstance().getLoginUser().getHave_child());
        // The child-account screen is not resumed by the add screen finishing, so onResume is
        // called to reload the list, which then holds one row.
        accounts.onResume();
        waitRows(list, 1);
        return accounts;
    }

    @Test
    public void childAccountAddedAndMoneyTurnedIn() {
        standin.StandIns.http().setBalance(phone, 10000);
        ChildAccountActivity accounts = addAccount("美股一号", "1000");
        ListView list = accounts.findViewById(R.id.lv_child_account);
        // Cast to the app's adapter to reach the popupWindow that a row's turn-in button opens.
        ChildAccountAdapter adapter = (ChildAccountAdapter) rows(list);
        View row = adapter.getView(0, null, list);
        assertEquals("账户名称:美股一号", text(row, R.id.tv_child_account_name));
        // The equity is read back from the list endpoint before turning money in, to compare
        // against afterwards.
        double before = Double.parseDouble(firstAccount().getStatic_equity());

        row.findViewById(R.id.bt_child_account_turn_in).performClick();
        PopupWindow popup = adapter.popupWindow;
        View content = popup.getContentView();
        assertEquals("转入", text(content, R.id.tv_turn_method));
        ((EditText) content.findViewById(R.id.et_turn_money_count)).setText("20000");
        content.findViewById(R.id.bt_trun_money_ok).performClick();
        assertEquals(true, popup.isShowing()); // more than the cash balance: refused before sending
        ((EditText) content.findViewById(R.id.et_turn_money_count)).setText("500");
        content.findViewById(R.id.bt_trun_money_ok).performClick();
        // A valid amount closes the popup once the transfer is done.
        TestSupport.waitFor(() -> !popup.isShowing());
        // Turning in 500 must raise the static equity by 500 × 0.15 = 75, within 0.01.
        assertEquals(before + 500 * 0.15, Double.parseDouble(firstAccount().getStatic_equity()), 0.01);
    }

    @Test
    public void leverChangedOnAChildAccount() {
        standin.StandIns.http().setBalance(phone, 10000);
        // The account is added with an initial money of 2000 before its lever is changed.
        addAccount("港股一号", "2000");
        LeverSettingActivity lever = start(LeverSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeverSettingActivity.class));
        TestSupport.waitFor(() -> text(lever, R.id.tv_lever_currency).equals("港股一号")
                && Double.parseDouble(text(lever, R.id.et_lever_initial_money)) == 1950); // 300 USD at 6.5

        lever.findViewById(R.id.ll_lever_choose_lever).performClick();
        ListView levers = lever.leverPopup.getContentView().findViewById(R.id.lv_child_account_popu);
        // Picks row 4 of the lever list, which the next assertion shows as lever 1:5.
        levers.performItemClick(null, 4, 4);
        assertEquals("1:5", text(lever, R.id.tv_setting_lever));
        assertFalse(lever.leverPopup.isShowing());
        lever.findViewById(R.id.bt_lever_setting_ok).performClick();
        waitToast("修改成功");
        // The saved lever is read back from the list endpoint as "5".
        assertEquals("5", firstAccount().getLever());
        ((EditText) lever.findViewById(R.id.et_lever_initial_money)).setText("."); // a lone point, as typed first
        lever.findViewById(R.id.bt_lever_setting_ok).performClick();
        // A lone point is refused with this toast rather than saved.
        waitToast("初始权益金须大于零");

        lever.findViewById(R.id.tv_lever_setting_fee_info).performClick();
        Intent fee = shadowOf(lever).getNextStartedActivity();
        // The fee link opens a page whose "url" extra is app_host followed by
        // "lever_setting_fee_table".
        assertEquals(lever.getString(R.string.app_host) + "lever_setting_fee_table", fee.getStringExtra("url"));
    }
}
