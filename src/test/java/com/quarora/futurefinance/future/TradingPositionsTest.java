package com.quarora.futurefinance.future;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarora.futurefinance.MainActivity;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.fututefinance.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The positions tab, through HoldingFragment as MainActivity's positions tab hosts it, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TradingPositionsTest {
    /**
     * Set only by positionsTab; close dereferences it without a null check.
     */
    private ActivityController<MainActivity> controller;
    private HoldingFragment holding;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private MainActivity positionsTab() {
        // a new account is empty: the stand-in's test session gives one with positions, delegations and deals
        TestSupport.sessionOf("136" + (10000000 + new java.util.Random().nextInt(89999999)));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_tab_positions).performClick();
        // Idling runs the fragment transaction from the tab click, so findFragmentByTag can see
        // the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        holding = (HoldingFragment) main.getSupportFragmentManager().findFragmentByTag("silver");
        return main;
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : holding.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static android.widget.BaseAdapter list(Fragment page, int id) {
        ListView lv = page.getView().findViewById(id);
        // A ListView with headers wraps its adapter in HeaderViewListAdapter, so this cast holds
        // only for lists that have a header or footer; it returns the app's own adapter.
        return (android.widget.BaseAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits while letting the fake clock run (the lists reload 1 s after a close). */
    private static void settle(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void holdingsLoadFollowTicksExpandIntoChartsAndCloseAll() {
        MainActivity main = positionsTab();
        MyHoldingOrderFragment orders = page(MyHoldingOrderFragment.class);
        OutterOrderAdapter adapter = orders.ordersAdapter;
        ListView lv = orders.getView().findViewById(R.id.lv_orders);
        TestSupport.waitFor(() -> adapter.getCount() > 0);
        // profit and loss appear once the outer socket's 300 ticks carry the row's symbol
        TestSupport.waitFor(() -> !text(adapter.getView(0, null, lv), R.id.tv_outter_order_rise).isEmpty());

        View row = adapter.getView(0, null, lv);
        // Tapping the row expands it and makes its chart the fragment's timesView.
        row.findViewById(R.id.ll_outter_order_info).performClick();
        assertTrue(adapter.getList().get(0).isExpand());
        assertEquals(row.findViewById(R.id.my_fenshi_view), orders.timesView);
        // a history reply for another contract leaves the chart's end time, so its points stay
        settle(() -> orders.loadingView6.getVisibility() == View.GONE);
        TimeEntity earlier = new TimeEntity();
        // The time is in seconds, 600 s before now, so it falls within the chart's range.
        earlier.setTime(String.valueOf(System.currentTimeMillis() / 1000 - 600));
        // The test keeps its own reference to the list so it can check afterwards that the chart
        // still holds the planted point.
        List<TimeEntity> points = new ArrayList<>(Collections.singletonList(earlier));
        orders.timesView.setTimeEntities(points);
        // A 301 history reply for a different contract name, fed straight to the fragment's
        // handler.
        orders.handleUpdate(SocketMsgCodec.decode("{\"no\":301,\"name\":\"other\",\"v\":\"0,1\",\"timerange\":\"0:60\"}").get(0));
        TextView deals = orders.timesInfoView.findViewById(R.id.tv_right_deal_count);
        // Clearing the deal count and waiting for it to refill, twice, lets two refreshes of the
        // chart info run after the foreign reply.
        for (int i = 0; i < 2; i++) {
            deals.setText("");
            settle(() -> deals.length() > 0);
        }
        assertTrue(points.contains(earlier));
        row = adapter.getView(0, null, lv);
        assertEquals(View.VISIBLE, row.findViewById(R.id.base_time_view).getVisibility());
        // The chart view is visible on the expanded row, and tapping it opens the full-screen
        // market.
        row.findViewById(R.id.base_time_view).performClick();
        assertEquals(FullScreenMarketActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a partial close of more lots than an int holds is refused like any wrong count
        row.findViewById(R.id.bt_close_part).performClick();
        View popup = adapter.closePartPopup.getContentView();
        // 99999999999 is above the int limit of 2147483647; the add button and OK are both pressed
        // on it.
        adapter.handCountEdit.setText("99999999999");
        popup.findViewById(R.id.iv_close_part_hand_add).performClick();
        popup.findViewById(R.id.bt_close_part_ok).performClick();
        assertEquals("请输入正确的交易手数", ShadowToast.getTextOfLatestToast());
        // Closing the popup leaves the row ready for the close-all below.
        popup.findViewById(R.id.iv_close_part_dismiss).performClick();

        // The count and position id are taken before closing so the reload can be checked against
        // them.
        int count = adapter.getCount();
        String position = adapter.getList().get(0).getPosition_id();
        row.findViewById(R.id.bt_close_all).performClick();
        // The list reloads 1 s after a close, so settle advances the clock until exactly one row
        // has gone.
        settle(() -> adapter.getCount() == count - 1);
        // Every remaining row is checked, so the closed position can't just have moved down the
        // list.
        for (int i = 0; i < adapter.getCount(); i++) {
            assertFalse(position.equals(adapter.getList().get(i).getPosition_id()));
        }
    }

    @Test
    public void revokeGreysTheDelegationAndReloadsIt() {
        positionsTab();
        // The centre title switches the tab to delegations.
        holding.getView().findViewById(R.id.tv_future_finance_center).performClick();
        DelegationOrderFragment delegations = page(DelegationOrderFragment.class);
        DelegationOrderAdapter adapter = (DelegationOrderAdapter) list(delegations, R.id.lv_delegation_order);
        TestSupport.waitFor(() -> adapter.getCount() > 0);
        ListView lv = delegations.getView().findViewById(R.id.lv_delegation_order);
        String id = adapter.getData().get(0).getOrder_id();
        TextView revoke = adapter.getView(0, null, lv).findViewById(R.id.tv_delegation_order_operation);
        assertTrue(revoke.isEnabled());
        revoke.performClick();
        // The revoke button is disabled before the reload arrives.
        TestSupport.waitFor(() -> !revoke.isEnabled());
        // After the reload, the same order is still first, now with status "4".
        settle(() -> id.equals(adapter.getData().get(0).getOrder_id()) && "4".equals(adapter.getData().get(0).getStatus()));
        assertEquals("已撤单", text(adapter.getView(0, null, lv), R.id.tv_delegation_order_operation));
    }

    @Test
    public void dealDetailsPageOn() {
        positionsTab();
        holding.getView().findViewById(R.id.tv_future_finance_right).performClick();
        DealInfoFragment deals = page(DealInfoFragment.class);
        android.widget.BaseAdapter adapter = list(deals, R.id.lv_deal_info);
        // The first page holds 20 deals; loading more brings the count to 25, and refreshing goes
        // back to one page of 20.
        TestSupport.waitFor(() -> adapter.getCount() == 20);
        deals.onLoadMore();
        TestSupport.waitFor(() -> adapter.getCount() == 25);
        deals.onRefresh();
        TestSupport.waitFor(() -> adapter.getCount() == 20);
    }
}
