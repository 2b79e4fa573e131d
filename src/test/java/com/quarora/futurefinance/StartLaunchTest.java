package com.quarora.futurefinance;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarora.futurefinance.test.BroadcastClientActivity;
import com.quarora.futurefinance.utils.common.PreferenceStore2;
import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash opens the guide on the first start, then Main, later starts go straight to Main; the socket console. */
@RunWith(RobolectricTestRunner.class)
public class StartLaunchTest {

    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(" V1.0.1", ((TextView) splash.findViewById(R.id.splash_app_version)).getText().toString());
        // The splash's delayed step must run within these 2000 ms, or the finish and next-start
        // checks below fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideThenMain() {
        Intent next = afterSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View start = null;
        // Each pager child has its own guide_start, and only the one on the current page is
        // visible, so that one is picked; start stays null if none is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.guide_start);
            if (b.getVisibility() == View.VISIBLE) {
                start = b;
            }
        }
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void secondStartGoesToMain() {
        // Storing the flag beforehand makes this run behave as a later start, so the splash skips
        // the guide.
        new PreferenceStore2(RuntimeEnvironment.getApplication()).putBoolean("has_start", true);
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void socketConsoleSendsAndShowsWhatComesBack() {
        standin.StandIns.start();
        ActivityController<BroadcastClientActivity> console = Robolectric.buildActivity(BroadcastClientActivity.class).setup();
        Activity a = console.get();
        ((EditText) a.findViewById(R.id.hostname)).setText("localhost");
        ((EditText) a.findViewById(R.id.port)).setText("8081");
        a.findViewById(R.id.start).performClick();
        TextView status = a.findViewById(R.id.statusline);
        // Polls for up to 15 s, because the connection completes on another thread and the status
        // is set later on the main looper.
        TestSupport.waitFor(() -> status.getText().toString().equals("Status: Connected to ws://localhost:8081"));
        String msg = "0017{\"no\":0,\"type\":6}";
        ((EditText) a.findViewById(R.id.msg)).setText(msg);
        a.findViewById(R.id.sendMsg).performClick();
        TextView log = a.findViewById(R.id.log);
        TestSupport.waitFor(() -> standin.StandIns.received(8081).contains(msg) && log.getText().toString().startsWith("{\"no\""));
        console.pause().stop().destroy(); // closes the socket; its close reaches the screen before the next test
        TestSupport.waitFor(() -> status.getText().toString().equals("Status: Ready."));
    }
}
