package com.quarora.futurefinance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the app under Robolectric as a user does (the
 * manifest's launcher intent, stand-ins running), follows each screen it opens (tapping the guide's start button),
 * prints each screen and its texts, and writes target/start-screen.png of the last one. Not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves: the home wheel blinks without end
        standin.StandIns.start();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        while (intent != null) {
            String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0)
                    .activityInfo.name;
            screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // frames are paused: let some pass
            Thread.sleep(1500); // HTTP replies come on other threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ViewPager pager = screen.findViewById(R.id.guide_pager);
            if (pager != null) { // swipe to the last guide page
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            print(screen);
            View start = screen.findViewById(R.id.guide_start);
            if (start != null && start.isShown()) {
                System.out.println("  (tapping \"" + ((TextView) start).getText() + "\")");
                start.performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash delay
            intent = shadowOf(screen).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot of " + screen.getClass().getSimpleName() + ": " + png.getAbsolutePath());
    }

    private static void print(Activity screen) {
        System.out.println("== screen " + screen.getClass().getName());
        texts(screen.getWindow().getDecorView(), "  ");
    }

    private static void texts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
