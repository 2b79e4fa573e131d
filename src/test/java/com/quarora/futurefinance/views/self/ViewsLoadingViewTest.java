/*
 * Stacks a LoadingView over a full-size Button in one FrameLayout and walks it through the
 * loading, error and success states, tapping the root after each. The counters show which child
 * took the tap. contentTaps counts clicks that reached the button. retries counts calls of the
 * retry listener, which puts the view back into loading.
 */
package com.quarora.futurefinance.views.self;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.quarora.fututefinance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** LoadingView over a screen's content: loading swallows taps, failure offers a retry tap, success uncovers the content. */
@RunWith(RobolectricTestRunner.class)
public class ViewsLoadingViewTest {

	private int contentTaps, retries;
	private LoadingView loading;

	@Test
	public void loadingFailureRetryAndContent() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		Button content = new Button(activity);
		content.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { contentTaps++; }
		});
		root.addView(content, new FrameLayout.LayoutParams(-1, -1));
		loading = new LoadingView(activity);
		// Added after the button, so it lies on top and FrameLayout offers it touches first.
		root.addView(loading, new FrameLayout.LayoutParams(-1, -1));
		activity.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();
		View loadingLayout = loading.findViewById(R.id.ll_loading);
		View failLayout = loading.findViewById(R.id.ll_load_fail);

		loading.setState(LoadingState.LOADING);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.VISIBLE, loadingLayout.getVisibility());
		assertEquals(View.GONE, failLayout.getVisibility());
		tap(root);
		// While loading, the tap stops at the loading view and never reaches the button.
		assertEquals(0, contentTaps);

		loading.setLoadState(LoadingState.ERROR);
		loading.setRetryListener(new View.OnClickListener() {
			public void onClick(View v) {
				retries++;
				loading.setState(LoadingState.LOADING);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// In the error state only the failure layout shows.
		assertEquals(View.GONE, loadingLayout.getVisibility());
		assertEquals(View.VISIBLE, failLayout.getVisibility());
		// The tap at (50, 50) lands on the failure layout and runs the retry listener once. The
		// listener's setState call brings the loading layout back.
		tap(root);
		assertEquals(1, retries);
		assertEquals(View.VISIBLE, loadingLayout.getVisibility());

		loading.setState(LoadingState.SUCCESS);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, loading.getVisibility());
		// With the loading view gone, the same tap reaches the button, and retries stays at 1.
		tap(root);
		assertEquals(1, contentTaps);
		assertEquals(1, retries);
	}

	private static void tap(View root) {
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
		// View clicks are posted to the main thread, so the looper is idled for them to run before
		// the counters are read.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
