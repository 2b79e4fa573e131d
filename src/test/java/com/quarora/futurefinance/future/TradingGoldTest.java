package com.quarora.futurefinance.future;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quarora.futurefinance.TestSupport;
import com.quarora.futurefinance.mycount.RechargeWebViewActivity;
import com.quarora.futurefinance.mycount.SettlementActivity;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The gold and silver trading screens, through GoldActivity and SliverActivity as the market list opens them, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TradingGoldTest {

    private static <T extends Fragment> T page(android.support.v4.app.FragmentActivity a, Class<T> type) {
        // Returns the first attached fragment of the class, and fails with the class name when
        // none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void contractInfoIsShown() {
        standin.StandIns.start();
        SliverActivity sliver = TradingFlows.start(SliverActivity.class, null);
        SliverFragment info = page(sliver, SliverFragment.class);
        View fg = info.getView();
        // futureInfo arrives asynchronously, and the texts below are derived from it.
        TestSupport.waitFor(() -> info.futureInfo != null);
        assertEquals(info.futureInfo.getName(), text(sliver.getWindow().getDecorView(), R.id.tv_future_finance_left));
        assertEquals("履约保证金" + info.futureInfo.getMargin() + "元", text(fg, R.id.times_tv_bond));
        fg.findViewById(R.id.time_five_hand).performClick();
        // After the five-lot button, the fee text holds ten times the contract fee; for example, a
        // fee of "6" gives 交易综合费60元.
        assertEquals("交易综合费" + 10 * Integer.parseInt(info.futureInfo.getFee()) + "元", text(fg, R.id.times_tv_fee));
    }

    @Test
    public void quickBuyAddsAHoldingWhoseStopPointsAndSaleWork() {
        TradingFlows.trader(100000);
        GoldActivity gold = TradingFlows.start(GoldActivity.class, null);
        GoldFragment trade = page(gold, GoldFragment.class);
        TestSupport.waitFor(() -> trade.futureInfo != null);
        View fg = trade.getView();
        // Three lots and the agreement box are set before quick trade, which starts the gate for
        // result.
        fg.findViewById(R.id.time_three_hand).performClick();
        fg.findViewById(R.id.cb_agreement).performClick();
        fg.findViewById(R.id.time_quick_trade).performClick();
        TradingFlows.passGate(gold);
        GoldOrderFragment orders = page(gold, GoldOrderFragment.class);
        // the success reply switches to the holdings tab and reloads it after 1 s
        TestSupport.waitFor(() -> {
            // Each poll moves the paused main looper on by 200 ms, so the delayed reload runs
            // within a few polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return orders.adapter.getCount() == 1;
        });
        // Page 1 of the pager is the holdings tab.
        assertEquals(1, gold.pager.getCurrentItem());
        // The amount matches the three-lot choice made above.
        assertEquals("3", orders.adapter.getItems().get(0).getFutures_amount());

        // stop loss: the seek-bar popup, then the row shows the stored points
        View row = orders.adapter.getView(0, null, orders.listView);
        row.findViewById(R.id.ll_stop_loss_down).performClick();
        View popup = orders.popupWindow.getContentView();
        ((SeekBar) popup.findViewById(R.id.stop_loss_seekbar)).setProgress(4);
        ((SeekBar) popup.findViewById(R.id.stop_profit_seekbar)).setProgress(6);
        popup.findViewById(R.id.bt_point_ok).performClick();
        // The stored points come back only after a reload, so the test waits for the item itself
        // before it rebuilds the row.
        TestSupport.waitFor(() -> "200".equals(orders.adapter.getItems().get(0).getLoss_point()));
        row = orders.adapter.getView(0, null, orders.listView);
        assertEquals("200", text(row, R.id.tv_default_stop_loss));
        assertEquals("300", text(row, R.id.tv_dynamic_stop_profit));

        // Selling removes the holding and opens SettlementActivity.
        row.findViewById(R.id.bt_order_item_sell).performClick();
        TestSupport.waitFor(() -> orders.adapter.getCount() == 0);
        assertEquals(SettlementActivity.class.getName(),
                shadowOf(gold).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyOverTheBalanceOffersTheRechargePage() {
        TradingFlows.trader(1000); // passes the gate's 12.5, not the 1980 margin
        GoldActivity gold = TradingFlows.start(GoldActivity.class, null);
        GoldFragment trade = page(gold, GoldFragment.class);
        TestSupport.waitFor(() -> trade.futureInfo != null);
        trade.getView().findViewById(R.id.cb_agreement).performClick();
        trade.getView().findViewById(R.id.time_quick_trade).performClick();
        TradingFlows.passGate(gold);
        // The prompt appears after the order reply, so the test waits for a showing dialog that
        // has an OK button.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent recharge = shadowOf(gold).getNextStartedActivity();
        assertEquals(RechargeWebViewActivity.class.getName(), recharge.getComponent().getClassName());
        // The extra key is read as "tiltle", exactly as the recharge screen is given it.
        assertEquals("充值", recharge.getStringExtra("tiltle"));
    }
}
