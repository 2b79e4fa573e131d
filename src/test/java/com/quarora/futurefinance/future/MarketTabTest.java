/*
 * Opens MainActivity with frames paused and drives the MarketCenterFragment its market tab shows.
 * It covers inner prices that follow ticks, outer rows that expand into K-line and time charts,
 * the period popup, paging, the full-screen chart across lifecycle changes, and buying one lot
 * through to the positions tab. open, outerList and expand are chained in that order, and each
 * waits with waitFor, which moves the clock 50 ms per poll. open sets main and market, the helpers
 * read them, and close destroys the controller after each test.
 */
package com.quarora.futurefinance.future;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarora.futurefinance.MainActivity;
import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.future.bean.DelegationOrderBean;
import com.quarora.futurefinance.future.bean.EventBusRequestOutterKData;
import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.views.self.MyViewPager;
import com.quarora.futurefinance.views.self.NewFutureTimesView;
import com.quarora.fututefinance.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The market tab as MainActivity hosts it (its bottom tab), against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MarketTabTest {
    /**
     * Assigned in open, which every test reaches directly or through buy, and destroyed in close.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Assigned inside open's wait condition, so it holds the first MarketCenterFragment found once
     * that fragment has a view.
     */
    private MarketCenterFragment market;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves: the spinning icons never stop
        StandIns.start();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Checking the radio button switches tabs as a tap would; the wait covers the fragment and
        // its view being created on the looper.
        main.tabGroup.check(R.id.main_tab_market);
        waitFor(() -> (market = fragment(MarketCenterFragment.class)) != null && market.getView() != null);
    }

    private <T> T fragment(Class<T> type) {
        // Returns the first fragment of the given type from main's top-level fragment manager, or
        // null; child fragments are not searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Runs the clock and the main looper until the condition holds (replies and ticks come on other threads). */
    private static void waitFor(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private ListView list(int id) {
        // The list can live on a page whose view is not inflated yet, so this waits until the id
        // resolves inside the market view.
        waitFor(() -> market.getView().findViewById(id) != null);
        return (ListView) market.getView().findViewById(id);
    }

    private static View row(ListView list, String name) {
        // Only rows that are laid out are children, so a row scrolled off screen gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.tv_market_disc_item_name);
            // Rows without the name label are skipped; contentEquals compares the name with the
            // label's CharSequence directly.
            if (t != null && name.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        // A missing row reads as an empty string, so waits on a price keep polling instead of
        // throwing.
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    private ListView outerList() {
        // Clicking the right-hand header switches to the outer list; the wait on 美原油's price shows
        // that the first data has been bound.
        market.getView().findViewById(R.id.tv_future_finance_right).performClick();
        ListView list = list(R.id.lv_outter_disc);
        waitFor(() -> text(row(list, "美原油"), R.id.tv_market_disc_item_new_price).length() > 0);
        return list;
    }

    private View expand(ListView list, String name) {
        // Tapping the row's info area expands it, and the wait covers both the K-line bars and the
        // time points being loaded; the row is looked up again afterwards because the list may
        // rebind its views.
        row(list, name).findViewById(R.id.ll_outter_info).performClick();
        OutterDiscFragment outer = market.outterDiscFragment;
        waitFor(() -> outer.kEntities.size() > 0 && outer.timesItems.size() > 0);
        return row(list, name);
    }

    @Test
    public void innerListFollowsTicksAndOpensGold() {
        open();
        ListView list = list(R.id.lv_inner_disc);
        // First waits for any price on the 黄金 row, then for a different one, which shows that
        // ticks update the row in place.
        waitFor(() -> text(row(list, "黄金"), R.id.tv_market_disc_item_new_price).length() > 0);
        String price = text(row(list, "黄金"), R.id.tv_market_disc_item_new_price);
        waitFor(() -> !price.equals(text(row(list, "黄金"), R.id.tv_market_disc_item_new_price)));

        View gold = row(list, "黄金");
        list.performItemClick(gold, list.getPositionForView(gold), 0);
        assertEquals(GoldActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening 黄金 leaves the static Constans.KCurrentType at 3.
        assertEquals(3, Constans.KCurrentType);
    }

    @Test
    public void outerRowExpandsIntoChartsThatFollowTicks() throws InterruptedException {
        open();
        ListView list = outerList();
        OutterDiscFragment outer = market.outterDiscFragment;
        // a row past the first screen: its views are recycled ones
        list.setSelection(list.getHeaderViewsCount() + 19);
        waitFor(() -> row(list, "豆油") != null);
        View row = expand(list, "豆油");
        assertTrue(row.findViewById(R.id.base_time_view).isShown());
        // The fragment's kView and rightInfoView must be the views inside this expanded row, not
        // ones left over from a recycled row.
        assertSame(row.findViewById(R.id.my_candle_stick_view), outer.kView);
        assertSame(row.findViewById(R.id.right_info), outer.rightInfoView);
        KlineEntity bar = outer.kEntities.get(outer.kEntities.size() - 1);
        int points = outer.timesItems.size();
        // The check is by identity: ticks must bring a new last bar object, while the time points
        // must not shrink.
        waitFor(() -> outer.kEntities.get(outer.kEntities.size() - 1) != bar);
        assertTrue(outer.timesItems.size() >= points);

        // the period popup asks for 5-minute bars; another row then asks for its own period again
        row.findViewById(R.id.tv_switch_candle).performClick();
        row(list, "豆油").findViewById(R.id.ll_change_minutes).performClick();
        ListView minutes = (ListView) outer.adapter.minutesPopup.getContentView().findViewById(R.id.lv_k_change_minutes);
        // performItemClick(null, 2, 2) picks the third entry of the popup list, which must set
        // OutterKCurrentMin to 5.
        minutes.performItemClick(null, 2, 2);
        assertEquals(5, Constans.OutterKCurrentMin);
        waitFor(() -> "5分钟".equals(text(row(list, "豆油"), R.id.tv_change_minute)));
        Thread.sleep(1100); // taps on a row within a second are taken as one
        expand(list, "美小麦");
        // Expanding 美小麦 brings OutterKCurrentMin back to 1.
        assertEquals(1, Constans.OutterKCurrentMin);

        // load more brings the rows past the first page of 20
        list.setSelection(list.getCount() - 1);
        // Scrolling to the end lays out the last child, which is clicked as the load-more item;
        // the adapter must then grow from the first 20 rows to 25.
        waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        list.getChildAt(list.getChildCount() - 1).performClick();
        waitFor(() -> outer.adapter.getCount() == 25);
    }

    @Test
    public void fullScreenChartFollowsPeriodChange() throws InterruptedException {
        open();
        ListView list = outerList();
        View row = expand(list, "美原油");
        row.findViewById(R.id.base_time_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<FullScreenMarketActivity> screen = Robolectric.buildActivity(FullScreenMarketActivity.class, intent).setup();
        View root = screen.get().getWindow().getDecorView();
        // The chart is treated as ready once loadingview is no longer shown.
        waitFor(() -> !root.findViewById(R.id.loadingview).isShown());
        assertEquals("美原油", ((TextView) root.findViewById(R.id.full_screen_contract_name)).getText().toString());

        root.findViewById(R.id.tv_switch_candle).performClick();
        root.findViewById(R.id.ll_change_minutes).performClick();
        // Takes the activity's first fragment to be its FullScreenFragment, which owns
        // minutesPopup.
        FullScreenFragment full = (FullScreenFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        ListView minutes = (ListView) full.minutesPopup.getContentView().findViewById(R.id.lv_k_change_minutes);
        minutes.performItemClick(null, 2, 2);
        assertEquals("5分钟", ((TextView) root.findViewById(R.id.tv_change_minute)).getText().toString());

        // back from the background it asks again for the chosen period
        EventBus.getDefault().register(this);
        // While the test is registered, each EventBusRequestOutterKData posted during pause and
        // resume is recorded, and the last one must carry 5.
        screen.pause().resume();
        EventBus.getDefault().unregister(this);
        assertEquals(Integer.valueOf(5), kMinutes.get(kMinutes.size() - 1));

        // without a network the refresh button offers the network dialog, whose retry closes it
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) screen.get().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clearing both the mobile and the Wi-Fi network info leaves the app with no connection.
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        root.findViewById(R.id.iv_full_refresh).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(!dialog.isShowing());
        Thread.sleep(3100); // taps on refresh and close within 3 s are taken as one
        root.findViewById(R.id.iv_full_finish).performClick();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void fullScreenChartKeepsTicksWhileMainIsStopped() {
        open();
        expand(outerList(), "美原油").findViewById(R.id.base_time_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller.pause(); // Android's order: the new screen starts and resumes before the covered one stops
        ActivityController<FullScreenMarketActivity> screen = Robolectric.buildActivity(FullScreenMarketActivity.class, intent).setup();
        // Main is stopped only after the full-screen activity is set up; the rest checks that
        // ticks keep reaching the chart while main is stopped.
        controller.stop();
        // a history reply for another contract leaves this chart's end time, so its points stay
        waitFor(() -> !screen.get().findViewById(R.id.loadingview).isShown());
        shadowOf(Looper.getMainLooper()).idle();
        TimeEntity earlier = new TimeEntity();
        // A point 600 s before now becomes the view's only point, held in a list the test keeps so
        // it can check membership afterwards.
        earlier.setTime(String.valueOf(System.currentTimeMillis() / 1000 - 600));
        List<TimeEntity> points = new ArrayList<>(Collections.singletonList(earlier));
        ((NewFutureTimesView) screen.get().findViewById(R.id.my_fenshi_view)).setTimeEntities(points);
        FullScreenFragment full = (FullScreenFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        // A decoded no 301 message for a contract named other, with time range 0:60, is passed
        // straight to handleUpdate.
        full.handleUpdate(SocketMsgCodec.decode("{\"no\":301,\"name\":\"other\",\"timerange\":\"0:60\"}").get(0));
        TextView deals = screen.get().findViewById(R.id.tv_right_deal_count);
        for (int i = 0; i < 2; i++) { // the second round comes after anything sent before the stop
            deals.setText("");
            waitFor(() -> deals.length() > 0);
        }
        // The test's own point is still in the list given to the view, so the other contract's
        // reply did not replace it.
        assertTrue(points.contains(earlier));
        screen.pause().stop().destroy();
        // Main is restarted and resumed so that close pauses an activity that is resumed.
        controller.restart().resume();
    }

    /**
     * Filled by onEvent only while the test is registered on EventBus, which only
     * fullScreenChartFollowsPeriodChange does.
     */
    private final List<Integer> kMinutes = new ArrayList<>();

    /** EventBus: the outer K requests the full-screen chart posts. */
    public void onEvent(EventBusRequestOutterKData request) {
        // Records getCurrentType of each request; the full-screen test reads the last entry as the
        // chosen period.
        kMinutes.add(request.getCurrentType());
    }

    @Test
    public void buyPopupSendsOrderAndLandsOnHoldings() {
        // A market buy must leave the holdings pager on page 0.
        assertEquals(0, ((MyViewPager) buy(null).getView().findViewById(R.id.vp_holding)).getCurrentItem());
    }

    @Test
    public void limitBuyLandsOnDelegations() {
        HoldingFragment holding = buy("1.50"); // far under the price: it stays open
        // A limit order that stays open must leave the pager on page 1, where the delegation list
        // is.
        assertEquals(1, ((MyViewPager) holding.getView().findViewById(R.id.vp_holding)).getCurrentItem());
        waitFor(() -> holding.getView().findViewById(R.id.lv_delegation_order) != null);
        ListView list = (ListView) holding.getView().findViewById(R.id.lv_delegation_order);
        waitFor(list::isShown);
        // Polls the delegation list for a DelegationOrderBean whose limit price is exactly the
        // string 1.50 typed in the popup.
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof DelegationOrderBean
                        && "1.50".equals(((DelegationOrderBean) list.getAdapter().getItem(i)).getLmt_price())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Buys one lot of 美原油 from the market tab (at market, or at the given limit price) and returns the positions tab. */
    private HoldingFragment buy(String limitPrice) {
        // sessionOf sets the cookie and the user before MainActivity starts, so the popup works
        // with that account.
        TestSupport.sessionOf("13900000005");
        open();
        ListView list = outerList();
        View row = expand(list, "美原油");
        row.findViewById(R.id.bt_open_position).performClick();
        OutterDiscFragment outer = market.outterDiscFragment;
        waitFor(() -> outer.adapter.buyPopup != null && outer.adapter.buyPopup.isShowing());
        View popup = outer.adapter.buyPopup.getContentView();
        assertEquals("美原油", ((TextView) popup.findViewById(R.id.tv_trade_type_name)).getText().toString());
        // After one tap on the plus button, the frozen-money text must include 1000.
        popup.findViewById(R.id.iv_hand_add).performClick();
        assertTrue(((TextView) popup.findViewById(R.id.tv_freeze_trade_money)).getText().toString().contains("1000"));
        if (limitPrice != null) {
            popup.findViewById(R.id.cb_limit_price).performClick();
            ((TextView) popup.findViewById(R.id.et_limit_order_price)).setText(limitPrice);
        }
        popup.findViewById(R.id.cb_popu_agreement).performClick();
        // lots whose cost passes an int's range still cost more than the balance; lots past an int are no count
        TextView lots = popup.findViewById(R.id.et_hand_count);
        String typed = lots.getText().toString();
        // 5000000 still fits an int, but at more than about 429 per lot the cost passes
        // 2,147,483,647; the buy must still fail with 可用金额不足.
        lots.setText("5000000");
        popup.findViewById(R.id.bt_popu_buy).performClick();
        assertEquals("可用金额不足", ShadowToast.getTextOfLatestToast());
        // 99999999999 is past Integer.MAX_VALUE; after the plus tap and buy, the toast must be
        // 请输入正确的交易手数.
        lots.setText("99999999999");
        popup.findViewById(R.id.iv_hand_add).performClick();
        popup.findViewById(R.id.bt_popu_buy).performClick();
        assertEquals("请输入正确的交易手数", ShadowToast.getTextOfLatestToast());
        // Puts back the count read before the range checks, so the real order uses it.
        lots.setText(typed);
        popup.findViewById(R.id.bt_popu_buy).performClick();

        // Buying starts TradingCenter for a result; the test runs it, checks it set RESULT_OK, and
        // passes that result back to main itself.
        ShadowActivity.IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TradingCenter.class.getName(), gate.intent.getComponent().getClassName());
        Activity center = Robolectric.buildActivity(TradingCenter.class, gate.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
        shadowOf(main).receiveResult(gate.intent, Activity.RESULT_OK, shadowOf(center).getResultIntent());
        waitFor(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        // After 下单成功, main must switch its bottom tab to positions and close the buy popup.
        waitFor(() -> main.tabGroup.getCheckedRadioButtonId() == R.id.main_tab_positions);
        assertTrue(!outer.adapter.buyPopup.isShowing());
        waitFor(() -> fragment(HoldingFragment.class) != null && fragment(HoldingFragment.class).isVisible());
        return fragment(HoldingFragment.class);
    }

    @Test
    public void myChoosePageShowsBySwiping() {
        open();
        MyViewPager pager = (MyViewPager) market.getView().findViewById(R.id.vp_market_center);
        // Selects page 2 of the market pager; the third child fragment must then have a view that
        // is shown.
        pager.setCurrentItem(2);
        waitFor(() -> market.getChildFragmentManager().getFragments().get(2).getView() != null
                && market.getChildFragmentManager().getFragments().get(2).getView().isShown());
    }
}
