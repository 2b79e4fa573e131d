/*
 * Drives the partner page and its two lists, profit shares and referred people, on an account that
 * a test session gives. filterToToday is shared by both lists: it opens each screen's date popup
 * twice, picks today as start and end, and waits for the list to shrink. The popup is passed as a
 * Supplier because the screen's field is read after each click, when it refers to the popup that
 * click showed.
 */
package com.quarora.futurefinance.mycount;

import static com.quarora.futurefinance.mycount.IdentityScreens.start;
import static com.quarora.futurefinance.mycount.IdentityScreens.next;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarora.futurefinance.TestSupport;
import com.quarora.fututefinance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyPartnerTest extends MoneyTestBase {

    /** A new account has no referrals: the stand-in's test session gives an account that holds two. */
    @Before
    public void accountWithReferrals() {
        // JUnit runs a superclass's @Before methods first, so this phone replaces any phone they
        // set for the test.
        phone = IdentityScreens.newPhone();
        TestSupport.sessionOf(phone);
    }

    /**
     * Opens the date popup twice (the second open must show the same, bound fields), picks today as
     * start and end and queries: of the two rows (today, 2016-04-07) one is left.
     */
    static void filterToToday(Activity screen, Supplier<PopupWindow> popup) {
        ListView list = screen.findViewById(R.id.lv_partner_data_list);
        // Both rows must be loaded before the popup is used, so the narrowing to one row can be
        // seen.
        waitRows(list, 2);
        screen.findViewById(R.id.bt_title_right).performClick();
        popup.get().dismiss(); // closing reloads the same list
        waitRows(list, 2);
        screen.findViewById(R.id.bt_title_right).performClick();
        View shown = popup.get().getContentView();
        // The second open must show the popup again, not leave it dismissed.
        assertTrue(popup.get().isShowing());
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to give the month as 1 to 12: January is 0
        // and is picked as 1.
        pickDate(shown.findViewById(R.id.ll_start_time), c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        pickDate(shown.findViewById(R.id.ll_end_time), c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // The same yyyy-MM-dd form is expected in the start field, for example 2016-04-07 for the
        // row that is filtered out.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) shown.findViewById(R.id.tv_query_start_time)).getText().toString());
        shown.findViewById(R.id.bt_date_query).performClick();
        // Only today's row is left after the query.
        waitRows(list, 1);
    }

    @Test
    public void partnerPageAndItsListsWithTheDateFilter() {
        PartnerActivity partner = start(PartnerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PartnerActivity.class));
        // The share text is ready only once it starts with "推荐链接:".
        TestSupport.waitFor(() -> text(partner, R.id.tv_share_content).startsWith("推荐链接:"));
        partner.findViewById(R.id.bt_share).performClick();
        Intent share = shadowOf(partner).getNextStartedActivity();
        // The started intent wraps the real send intent in EXTRA_INTENT, as a chooser does, and
        // its text must equal what the screen shows.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(partner, R.id.tv_share_content), sent.getStringExtra(Intent.EXTRA_TEXT));

        partner.findViewById(R.id.rl_profit_divide).performClick();
        ProfitDivideListActivity profits = next(partner, ProfitDivideListActivity.class);
        filterToToday(profits, () -> profits.queryPopup);

        partner.findViewById(R.id.rl_people_manage).performClick();
        BuyPeopleManageListActivity people = next(partner, BuyPeopleManageListActivity.class);
        // Waits for the people count, which ends in "人", before using the date filter.
        TestSupport.waitFor(() -> text(people, R.id.tv_left_count).endsWith("人"));
        filterToToday(people, () -> people.dateQueryPopup);
    }
}
