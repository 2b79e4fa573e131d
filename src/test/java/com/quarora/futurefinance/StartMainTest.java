/*
 * Starts MainActivity with frames paused and StandIns running. It then checks the home tab's
 * banners and contract grid, tab switching and the account tab's login redirect, the login
 * messages sent on ports 8081 and 8082, and the upgrade dialog. until moves the clock 20 ms per
 * poll so queued traversals can run. close waits for both connecting flags to clear, destroys the
 * activity, waits until socket.b() and outterSocket.b() return false, and resets the update reply,
 * so each test starts from the same state.
 */
package com.quarora.futurefinance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.futurefinance.future.MarketCenterFragment;
import com.quarora.futurefinance.mycount.LoginActivity;
import com.quarora.futurefinance.mycount.bean.User;
import com.quarora.fututefinance.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity against the stand-ins: home tab, tabs, the two sockets, the upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class StartMainTest {
    /**
     * Set by start; close dereferences it, so every test must call start before it ends.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void standIns() {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves: the home wheel blinks without end
        standin.StandIns.start();
    }

    /** TestSupport.waitFor, moving the clock a frame at a time: with frames paused, a traversal holds the queue */
    private static void until(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Moving the clock 20 ms before each check lets paused frames and delayed posts run; a
            // plain idle would only run what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void close() { // sockets left connecting would be open when the next test starts
        MainActivity main = controller.get();
        until(() -> !main.socketConnecting && !main.outterSocketConnecting);
        controller.pause().stop().destroy();
        // Sets the update reply back to ("0", "1"), so the ("1", "999") of the upgrade test does
        // not carry into the next test.
        until(() -> !MainActivity.socket.b() && !MainActivity.outterSocket.b());
        standin.StandIns.http().setUpdate("0", "1");
    }

    @Test
    public void homeTabShowsBannersAndContractsAndOpensTheirPages() {
        // the reply cached from the last start is drawn first, also with a fee that is not whole
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MYDATA", 0).edit()
                .putString("MYDATA", "{\"rate_fee\":\"1.5\"}").commit();
        MainActivity main = start();
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        GridView grid = home.findViewById(R.id.gv_indenture);
        // The grid only fills once the reply arrives from another thread, so this polls instead of
        // asserting at once.
        until(() -> grid.getAdapter().getCount() > 0);
        assertTrue(((android.support.v4.view.ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount() > 0);
        // The fee label is checked by pattern rather than by value, so both the cached fee and a
        // fresh one pass.
        assertTrue(((TextView) home.findViewById(R.id.home_tv1)).getText().toString().matches("支付.+元"));
        View item = grid.getAdapter().getView(0, null, grid);
        String name = ((TextView) item.findViewById(R.id.tv_indenture_name)).getText().toString();
        grid.performItemClick(item, 0, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(name + "合约介绍", web.getStringExtra("tiltle"));
        // Clicking a contract also writes that contract into the MYDATA preference, which later
        // starts draw first.
        assertTrue(main.getSharedPreferences("MYDATA", 0).getString("MYDATA", "").contains(name));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(web.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals(name + "合约介绍", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void tabsSwitchAndAccountTabAsksForLogin() {
        MainActivity main = start();
        main.findViewById(R.id.main_tab_market).performClick();
        // A condition that is already true still moves the clock one 20 ms step and idles, which
        // lets the tab's fragment transaction run.
        until(() -> true);
        Fragment market = main.getSupportFragmentManager().findFragmentByTag("gold");
        assertTrue(market instanceof MarketCenterFragment && market.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        main.findViewById(R.id.main_tab_mycount).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The login redirect leaves the market tab checked rather than the account tab.
        assertEquals(R.id.main_tab_market, main.tabGroup.getCheckedRadioButtonId());
    }

    @Test
    public void socketsConnectAndSendTheLogin() {
        User user = new User();
        user.setUser_id("20000");
        user.setChecksum("123456");
        MyApplication.getInstance().setUser(user);
        start().findViewById(R.id.main_tab_market).performClick();
        // Waits until both b() calls return true, StandIns has received on 8081 a message with no
        // 3 carrying the user id, and it has received on 8082 one with no 304.
        until(() -> MainActivity.socket.b() && MainActivity.outterSocket.b()
                && standin.StandIns.received(8081).stream().anyMatch(m -> m.contains("\"no\":3") && m.contains("20000"))
                && standin.StandIns.received(8082).stream().anyMatch(m -> m.contains("\"no\":304")));
    }

    @Test
    public void upgradeCheckShowsDialogForNewerVersion() {
        standin.StandIns.http().setUpdate("1", "999");
        start();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancle).getVisibility());
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_title_msg_text)).getText().length() > 0);
        dialog.findViewById(R.id.tv_ok).performClick();
        // Confirming the dialog starts an activity whose data string ends in app.apk.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getDataString().endsWith("app.apk"));
    }
}
