/*
 * Bank card screens, plus screens started directly that no flow in these tests reaches. pick runs
 * one picker row and hands its result back, openCard opens a card's edit form from the list, and
 * saved passes a finished form's RESULT_OK back to the list. The first test adds, edits and
 * deletes a card through the safe-settings entry. The second test runs the prepare pager's
 * real-name page, the phone binding screen and logout.
 */
package com.quarora.futurefinance.mycount;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.mycount.bean.BankBeanItem;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.quarora.futurefinance.mycount.IdentityScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards with their pickers; the screens nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class IdentityBankCardTest {

    /** Picks row {@code position} in the picker that {@code row} opens; returns the names it listed. */
    private static List<String> pick(EditBindBankCardActivity form, int row, int position) {
        click(form, row);
        IntentForResult toPicker = nextForResult(form);
        EditBankCardCommonActivity picker = start(EditBankCardCommonActivity.class, toPicker.intent);
        ((ListView) picker.findViewById(R.id.lv_bank_list)).performItemClick(null, position, 0);
        // The picker finishes with result code 3 rather than RESULT_OK, and the code is handed
        // back to the form unchanged.
        assertEquals(3, finished(picker));
        shadowOf(form).receiveResult(toPicker.intent, 3, shadowOf(picker).getResultIntent());
        // The names the picker listed are returned so callers can check what was offered.
        return picker.names;
    }

    private static EditBindBankCardActivity openCard(BindBankCardActivity cards) {
        ((ListView) cards.findViewById(R.id.bankcard_list)).performItemClick(null, 1, 0); // row 0 is the header
        // The list starts the edit form for result, and the form is built from that same intent.
        return start(EditBindBankCardActivity.class, nextForResult(cards).intent);
    }

    private static void saved(BindBankCardActivity cards, EditBindBankCardActivity form) {
        assertEquals(Activity.RESULT_OK, finished(form));
        // The form's own starting intent identifies which request the result answers.
        shadowOf(cards).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
    }

    @Test
    public void cardIsAddedEditedAndDeletedFromTheCardList() {
        register();
        realName();
        SafeSettingActivity safe = start(SafeSettingActivity.class, null);
        click(safe, R.id.rl_bankcard_bind);
        BankCardBindActivity none = next(safe, BankCardBindActivity.class);
        // The notice shows while no card is bound.
        TestSupport.waitFor(() -> none.findViewById(R.id.tv_bind_card_notice).getVisibility() == View.VISIBLE);

        // the card list with the extras the bound-card screen passes on
        BindBankCardActivity list = start(BindBankCardActivity.class, new Intent().putExtras(none.getIntent()));
        click(list, R.id.tv_title_right); // 添加银行卡, through the trading gate
        IntentForResult toGate = nextForResult(list);
        // The card list sends adding through the trading gate under request code 389.
        assertEquals(389, toGate.requestCode);
        TradingCenter gate = start(TradingCenter.class, toGate.intent);
        assertEquals(Activity.RESULT_OK, finished(gate));
        shadowOf(list).receiveResult(toGate.intent, Activity.RESULT_OK, shadowOf(gate).getResultIntent());
        EditBindBankCardActivity add = start(EditBindBankCardActivity.class, nextForResult(list).intent);
        pick(add, R.id.ll_add_bankcard_type, 0);
        // Index 4 of the province list is 广东省, which then sets the cities offered below.
        assertEquals("广东省", pick(add, R.id.ll_add_bankcard_provice, 4).get(4));
        // Position 1 of those three cities is 深圳市, which the edit form shows later.
        assertEquals(Arrays.asList("广州市", "深圳市", "珠海市"), pick(add, R.id.ll_add_bankcard_city, 1));
        type(add, R.id.add_bankcard_et_bankbranch, "深圳分行");
        type(add, R.id.add_bankcard_et_cardnum, "6222021234567890");
        click(add, R.id.add_bankcard_commit);
        saved(list, add);
        TestSupport.waitFor(() -> list.adapter.getCount() == 1);

        click(safe, R.id.rl_bankcard_bind);
        BankCardBindActivity bound = next(safe, BankCardBindActivity.class);
        TestSupport.waitFor(() -> bound.findViewById(R.id.rl_bank_info).getVisibility() == View.VISIBLE);
        // The bank chosen at position 0 of the type picker is shown as 中国工商银行.
        assertEquals("中国工商银行", ((TextView) bound.findViewById(R.id.tv_bank_bind_name)).getText().toString());
        click(bound, R.id.rl_bank_info);
        BindBankCardActivity cards = next(bound, BindBankCardActivity.class);
        TestSupport.waitFor(() -> cards.adapter.getCount() == 1);

        EditBindBankCardActivity edit = openCard(cards);
        assertEquals("深圳市", ((TextView) edit.findViewById(R.id.add_bankcard_city)).getText().toString());
        // Position 2 of the saved province's cities is 珠海市, as checked after saving.
        pick(edit, R.id.ll_add_bankcard_city, 2); // the saved province's cities
        type(edit, R.id.add_bankcard_et_cardnum, "6222029999998888");
        click(edit, R.id.add_bankcard_commit);
        saved(cards, edit);
        TestSupport.waitFor(() -> "6222029999998888".equals(((BankBeanItem) cards.adapter.getItem(0)).getCard_num()));
        assertEquals("珠海市", ((BankBeanItem) cards.adapter.getItem(0)).getBank_city());

        EditBindBankCardActivity delete = openCard(cards);
        click(delete, R.id.tv_title_right);
        // The delete needs the confirmation dialog's OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        saved(cards, delete);
        TestSupport.waitFor(() -> cards.adapter.getCount() == 0);
        MyApplication.getInstance().getLoginUser().setuser_bank_yn("1"); // still cached from when a card was bound
        click(safe, R.id.rl_bankcard_bind);
        BankCardBindActivity emptied = next(safe, BankCardBindActivity.class);
        // With the cached flag set to "1", the bound-card screen still shows the bank-info row.
        TestSupport.waitFor(() -> emptied.findViewById(R.id.rl_bank_info).getVisibility() == View.VISIBLE);
    }

    @Test
    public void screensNothingStartsRunWhenStarted() {
        register();
        PrepareFragmentActivity prepare = start(PrepareFragmentActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = prepare.findViewById(R.id.prepare_viewpage);
        // The prepare pager has three pages, and page 0 is real-name authentication.
        assertEquals(3, pager.getAdapter().getCount());
        View realName = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        ((TextView) realName.findViewById(R.id.et_real_name)).setText("李四");
        View next = realName.findViewById(R.id.bt_real_name_authentication_next);
        // With a name but no ID number, the form stops with a toast.
        assertEquals("请输入身份证号码", toastAfter(next::performClick));
        ((TextView) realName.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        next.performClick();
        TestSupport.waitFor(() -> "李四".equals(MyApplication.getInstance().getLoginUser().getReal_name()));
        // A successful real name sets user_sm_yn to "1" on the cached user.
        assertEquals("1", MyApplication.getInstance().getLoginUser().getUser_sm_yn());

        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        click(bind, R.id.rl_change_phone);
        next(bind, ChangeBindPhoneActivity.class);

        PersonalCenterActivity center = start(PersonalCenterActivity.class, null);
        click(center, R.id.rl_personal_logout);
        // Logout needs the dialog's OK; afterwards the app holds no logged-in user.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        finished(center);
        assertNull(MyApplication.getInstance().getLoginUser());
    }
}
