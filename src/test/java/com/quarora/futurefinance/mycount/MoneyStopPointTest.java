/*
 * Drives the stop-point screens as a user would, on top of the registered, logged-in user that
 * MoneyTestBase sets up. The list screen opens the add screen. The add screen submits and
 * finishes. The test then re-queries the list by calling onResume by hand. One test sets a gold
 * stop loss and stop profit and then clears them; the other shows the add screen refusing a stop
 * loss that has no stop profit.
 */
package com.quarora.futurefinance.mycount;

import static com.quarora.futurefinance.mycount.IdentityScreens.start;
import static com.quarora.futurefinance.mycount.IdentityScreens.next;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quarora.futurefinance.TestSupport;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoneyStopPointTest extends MoneyTestBase {

    @Test
    public void goldStopPointsSetThenCleared() {
        StopProfitLossActivity stops = start(StopProfitLossActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StopProfitLossActivity.class));
        // Waiting for the tip text gives the list's reply time to arrive before any visibility is
        // checked.
        TestSupport.waitFor(() -> text(stops, R.id.tv_gold_tip).startsWith("止损"));
        assertEquals(View.VISIBLE, stops.findViewById(R.id.tv_gold_no_setting).getVisibility());

        stops.findViewById(R.id.tv_gold_no_setting).performClick();
        AddStopProfitLossActivity add = next(stops, AddStopProfitLossActivity.class);
        assertEquals("黄金", text(add, R.id.tv_add_stop_type));
        ((EditText) add.findViewById(R.id.et_stop_loss)).setText("1500");
        ((EditText) add.findViewById(R.id.et_stop_profit)).setText("2000");
        add.findViewById(R.id.bt_add_stop).performClick();
        // The add screen finishing is the sign that the submit went through, and the list is only
        // re-queried after that.
        TestSupport.waitFor(add::isFinishing);

        stops.onResume(); // back on the list: it asks again
        // The tip joins both values with two spaces, so the expected text must match that spacing
        // exactly.
        TestSupport.waitFor(() -> text(stops, R.id.tv_gold_tip).equals("止损1500  止盈2000"));
        assertTrue(stops.hasGoldSetting);
        assertEquals(View.VISIBLE, stops.findViewById(R.id.tv_gold_clear).getVisibility());

        stops.findViewById(R.id.tv_gold_clear).performClick();
        waitToast("已清空");
        // The flag is already false once the toast shows, before any re-query of the list.
        assertFalse(stops.hasGoldSetting);
        stops.onResume();
        // After clearing, the tip does not go blank: it expects a stop loss of 1800 and a stop
        // profit of 0, and the gold and tv_sliver no-setting entries show again.
        TestSupport.waitFor(() -> text(stops, R.id.tv_gold_tip).equals("止损1800  止盈0"));
        assertEquals(View.VISIBLE, stops.findViewById(R.id.tv_gold_no_setting).getVisibility());
        assertEquals(View.VISIBLE, stops.findViewById(R.id.tv_sliver_no_setting).getVisibility());
    }

    @Test
    public void addStopPointNeedsBothValues() {
        // The screen is started directly with its type and title extras instead of being opened
        // from the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddStopProfitLossActivity.class)
                .putExtra("type", 2).putExtra("title", "添加止盈止损");
        AddStopProfitLossActivity add = start(AddStopProfitLossActivity.class, intent);
        ((EditText) add.findViewById(R.id.et_stop_loss)).setText("100");
        // Only the stop loss is filled in, so the submit must stop at the stop-profit check: the
        // toast asks for it and the screen stays open.
        add.findViewById(R.id.bt_add_stop).performClick();
        waitToast("请输入默认止盈");
        assertFalse(add.isFinishing());
    }
}
