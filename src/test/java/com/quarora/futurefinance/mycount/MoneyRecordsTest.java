/*
 * Follows one holding through to the records screens: selling it from HoldingListActivity and
 * HoldingOrderActivity, then finding it in SettlementActivity, its detail, and the money flow on
 * MoneyInfoActivity. A date query from SettleQueryActivity is then handed back to the settlements
 * as an activity result to narrow them. idle advances the main looper's clock so that delayed
 * tasks posted by the screens run.
 */
package com.quarora.futurefinance.mycount;

import static com.quarora.futurefinance.mycount.IdentityScreens.start;
import static com.quarora.futurefinance.mycount.IdentityScreens.next;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.quarora.futurefinance.TestSupport;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyRecordsTest extends MoneyTestBase {

    /**
     * Runs main-looper tasks due within the given number of milliseconds, moving the clock
     * forward.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void sellShowsUpInSettlementsAndMoneyFlow() {
        standin.StandIns.http().setBalance(phone, 10000);
        // Gives the account one open holding, so the list shows one row.
        standin.StandIns.http().openHolding(phone);
        HoldingListActivity holdings = start(HoldingListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HoldingListActivity.class).putExtra("sell_in", true));
        // One second of looper time lets the screen's delayed loading run before rows are awaited.
        idle(1000);
        ListView holdingList = holdings.findViewById(R.id.lv_holding_list);
        waitRows(holdingList, 1);
        View row = rows(holdingList).getView(0, null, holdingList);
        // With "sell_in" set, the row's button reads "查看趋势图".
        assertEquals("查看趋势图", text(row, R.id.holding_bt_sell));
        row.findViewById(R.id.holding_bt_sell).performClick();

        HoldingOrderActivity order = next(holdings, HoldingOrderActivity.class);
        TestSupport.waitFor(() -> order.loadingView9.getVisibility() == View.GONE); // its socket is up
        order.findViewById(R.id.holding_quick_sell).performClick();
        // The quick sell finishes the order screen; the settlement screen it started is built
        // next.
        TestSupport.waitFor(order::isFinishing);
        SettlementActivity settlement = next(order, SettlementActivity.class);
        idle(100);
        ListView settleList = settlement.findViewById(R.id.lv_inner_settlement);
        waitRows(settleList, 1);

        settleList.performItemClick(null, 1, 0); // position 0 is the list header
        SettleOrderDetailActivity detail = next(settlement, SettleOrderDetailActivity.class);
        // The detail is loaded once its trade type has text.
        TestSupport.waitFor(() -> text(detail, R.id.tv_trade_type).length() > 0);

        MoneyInfoActivity money = start(MoneyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoneyInfoActivity.class));
        idle(100);
        ListView flow = money.findViewById(R.id.lv_inner_money_info);
        TestSupport.waitFor(() -> rows(flow).getCount() > 0);

        // A date query for another month narrows the settlements to none.
        settlement.findViewById(R.id.bt_title_right).performClick();
        // peek leaves the started intent queued so next can still read it, and the same intent is
        // needed for receiveResult.
        Intent queryIntent = shadowOf(settlement).peekNextStartedActivityForResult().intent;
        SettleQueryActivity query = next(settlement, SettleQueryActivity.class);
        pickDate(query.findViewById(R.id.ll_settle_query_start_time), 2016, 4, 1);
        pickDate(query.findViewById(R.id.ll_settle_query_end_time), 2016, 4, 30);
        query.findViewById(R.id.bt_settle_query_ok).performClick();
        // The query screen returns result code 6, which the settlement screen is then given.
        assertEquals(6, shadowOf(query).getResultCode());
        Intent result = shadowOf(query).getResultIntent();
        assertEquals("2016-04-01", result.getStringExtra("startTime"));
        // Delivers the April 2016 query to the settlements, which must then show no rows.
        shadowOf(settlement).receiveResult(queryIntent, 6, result);
        waitRows(settleList, 0);
    }

    @Test
    public void settleQueryRejectsStartAfterEnd() {
        SettleQueryActivity query = start(SettleQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettleQueryActivity.class).putExtra("title", "资金明细查询"));
        // The start, 2016-05-02, is after the end, 2016-05-01, so the query must be refused.
        pickDate(query.findViewById(R.id.ll_settle_query_start_time), 2016, 5, 2);
        pickDate(query.findViewById(R.id.ll_settle_query_end_time), 2016, 5, 1);
        query.findViewById(R.id.bt_settle_query_ok).performClick();
        waitToast("请选择正确的时间范围");
        assertFalse(query.isFinishing());
        // Choosing all trade types and moving the end to 2016-05-03 makes the range valid, so the
        // screen finishes.
        query.findViewById(R.id.ll_settle_query_all).performClick();
        pickDate(query.findViewById(R.id.ll_settle_query_end_time), 2016, 5, 3);
        query.findViewById(R.id.bt_settle_query_ok).performClick();
        assertTrue(query.isFinishing());
        // The all choice gives an empty "tradeType" in the result.
        assertEquals("", shadowOf(query).getResultIntent().getStringExtra("tradeType"));
    }
}
