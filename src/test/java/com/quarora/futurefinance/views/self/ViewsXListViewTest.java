package com.quarora.futurefinance.views.self;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** XListView: a pull down past the header refreshes, a pull up past the footer loads more, both through its listener. */
@RunWith(RobolectricTestRunner.class)
public class ViewsXListViewTest {

	private XListView list;
	private int refreshes, loads;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new XListView(activity);
		activity.setContentView(list, new FrameLayout.LayoutParams(480, 800));
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
		list.setPullLoadEnable(true);
		list.setXListViewListener(new XListViewListener() {
			public void onRefresh() { refreshes++; }
			public void onLoadMore() { loads++; }
		});
		shadowOf(Looper.getMainLooper()).idle();
		layout();
	}

	private void layout() {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	/** Drags from y 200 by dy in steps of 10 px, laying out between moves as frames would, then lifts. */
	private void drag(int dy) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
		int step = dy > 0 ? 10 : -10;
		for (int y = step; Math.abs(y) <= Math.abs(dy); y += step) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200 + y, 0));
			layout();
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
		layout();
	}

	@Test
	public void pullDownPastHeaderRefreshesOnce() {
		assertEquals(60, list.headerHeight);
		drag(90); // 50 px of header, under its 60 px
		assertEquals(0, refreshes);
		drag(200);
		assertEquals(1, refreshes);
		drag(200); // still refreshing: no second call
		assertEquals(1, refreshes);
		list.stopRefresh();
		drag(200);
		assertEquals(2, refreshes);
		assertEquals(0, loads);
	}

	@Test
	public void pullUpPastFooterLoadsMore() {
		drag(-60); // 33 px margin, under 50
		assertEquals(0, loads);
		drag(-150);
		assertEquals(1, loads);
		list.stopLoadMore();
		list.setPullLoadEnable(false);
		drag(-150);
		assertEquals(1, loads);
		assertEquals(0, refreshes);
	}
}
