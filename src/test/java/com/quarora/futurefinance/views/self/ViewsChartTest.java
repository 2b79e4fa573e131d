/*
 * Draws FutureTimesView, MyKView and NewKView into Recorder, a Canvas that keeps only the text,
 * rectangles and lines it is asked to draw. The tests check where prices land and which values the
 * touched point shows. Each test lays the view out at a fixed size with show, feeds it entities
 * built by point or bar, then draws. touch sends events with explicit timestamps, so a move 600 ms
 * after its down stands for a long press without any real wait. Expected positions follow from the
 * view sizes given in the comments beside each test.
 */
package com.quarora.futurefinance.views.self;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.kline.TimeEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The charts map the given prices onto their height, and the crosshair shows the data of the touched point. */
@RunWith(RobolectricTestRunner.class)
public class ViewsChartTest {

	/** Records what a view draws. */
	static class Recorder extends Canvas {
		final List<String> texts = new ArrayList<String>();
		/**
		 * Each entry holds left, top, right and bottom as passed to drawRect.
		 */
		final List<float[]> rects = new ArrayList<float[]>();
		/**
		 * Each entry holds x1, y1, x2 and y2; a horizontal line has y1 equal to y2.
		 */
		final List<float[]> lines = new ArrayList<float[]>();

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
		}

		@Override
		public void drawRect(float l, float t, float r, float b, Paint paint) {
			rects.add(new float[] {l, t, r, b});
		}

		@Override
		public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
			lines.add(new float[] {x1, y1, x2, y2});
		}
	}

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private <T extends View> T show(T view, int w, int h) {
		FrameLayout root = new FrameLayout(activity);
		root.addView(view, new FrameLayout.LayoutParams(w, h));
		activity.setContentView(root);
		// Running the main looper lets the pending layout pass finish, so the view has its size
		// before data is set or drawn.
		shadowOf(Looper.getMainLooper()).idle();
		return view;
	}

	private static Recorder draw(View v) {
		Recorder canvas = new Recorder();
		// The recorder gets only what this single draw produced, so each call starts from empty
		// lists.
		v.draw(canvas);
		return canvas;
	}

	private void touch(View v, int action, long down, long at, float x) {
		// y is fixed at 50, so only x picks the point or bar. The caller gives downTime and
		// eventTime, which lets a long press be shown without waiting.
		v.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, 50, 0));
		// Idling runs anything the touch posted to the main thread before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean hasRect(Recorder c, float top, float bottom) {
		for (float[] r : c.rects) {
			// Only top and bottom are compared, within half a pixel, so a bar is found by its
			// vertical span wherever it sits across.
			if (Math.abs(r[1] - top) < 0.5 && Math.abs(r[3] - bottom) < 0.5) return true;
		}
		return false;
	}

	private static TimeEntity point(String time, double price) {
		TimeEntity e = new TimeEntity();
		e.setTime(time);
		e.setCurPrice(price);
		// Every point shares a previous close of 100, a high of 103 and a low of 98; only the time
		// and the current price differ.
		e.setPrePrice(100);
		e.setHighestPrice(103);
		e.setLowestPrice(98);
		return e;
	}

	private static KlineEntity bar(String time, double open, double close) {
		KlineEntity k = new KlineEntity();
		k.setTime(time);
		k.setOpen(open);
		k.setClose(close);
		// High and low sit one unit beyond the body, and every bar shares the 110..90 bounds.
		k.setHigh(Math.max(open, close) + 1);
		k.setLow(Math.min(open, close) - 1);
		k.setMaxPrice(110);
		k.setMinPrice(90);
		return k;
	}

	@Test
	public void timesViewScalesAroundPreviousCloseAndCrosshairShowsTouchedPoint() {
		FutureTimesView view = show(new FutureTimesView(activity), 546, 404);
		view.setMaxPoints(4);
		view.setQuotations(new ArrayList<TimeEntity>(Arrays.asList(point("1700000000", 100),
				point("1700000060", 101.5), point("1700000120", 103), point("1700000180", 97))));
		// width 546: stepX = 540 / 4 = 135, point i at x = 135 (i + 1) + 2; range 3 around 100 over 400 px
		long t = 1000;
		// x 272 = 135 × 2 + 2, the position of index 1.
		touch(view, MotionEvent.ACTION_DOWN, t, t, 272); // point 1
		touch(view, MotionEvent.ACTION_UP, t, t + 50, 272);
		Recorder c = draw(view);
		// Point 1's price 101.5 is shown, with its change from 100: (101.5 − 100) / 100 = 1.5%.
		// Point 2's 103 is not shown.
		assertTrue(c.texts.toString(), c.texts.contains("101.5"));
		assertFalse(c.texts.contains("103"));
		assertTrue(c.texts.contains("1.5%"));

		touch(view, MotionEvent.ACTION_DOWN, t, t, 407); // point 2: the day's high 103 sits at the top
		touch(view, MotionEvent.ACTION_UP, t, t + 50, 407);
		touch(view, MotionEvent.ACTION_DOWN, t, t, 407);
		touch(view, MotionEvent.ACTION_UP, t, t + 50, 407);
		c = draw(view);
		assertTrue(c.texts.toString(), c.texts.contains("103"));
		// 407 = 135 × 3 + 2 is index 2. Its 103 is the top of the range, so a horizontal line is
		// expected at y about 4, the first of the 400 plotted pixels in the 404 px view.
		boolean topLine = false;
		for (float[] l : c.lines) {
			topLine |= l[1] == l[3] && Math.abs(l[1] - 4) < 0.5;
		}
		assertTrue(topLine);
	}

	@Test
	public void kViewScalesToBoundsAndLongPressShowsTouchedBar() {
		MyKView view = show(new MyKView(activity), 400, 404);
		view.setKLines(new ArrayList<KlineEntity>(Arrays.asList(bar("1700000000", 100, 105),
				bar("1700000060", 101, 99), bar("1700000120", 95, 95))));
		// 400 px over 110..90: 20 px per unit, y = (110 - price) * 20
		Recorder c = draw(view);
		// Bar 0, from 100 to 105, has top (110 − 105) × 20 = 100 and bottom (110 − 100) × 20 =
		// 200.
		assertTrue(hasRect(c, 100, 200)); // 100 -> 105
		// The bottom-to-top span is (110 − 101) × 20 = 180 and (110 − 99) × 20 = 220.
		assertTrue(hasRect(c, 180, 220)); // 101 -> 99
		// With no touch yet, no open-price label is drawn.
		assertFalse(c.texts.contains("开盘:"));

		long t = 1000;
		touch(view, MotionEvent.ACTION_DOWN, t, t, 33.5f); // bar 1's centre
		// The move comes 600 ms after the down at the same x, so it counts as a long press rather
		// than a drag.
		touch(view, MotionEvent.ACTION_MOVE, t, t + 600, 33.5f);
		c = draw(view);
		// Bar 1's open and close appear with two decimals. Bar 0's close, 105.00, does not, which
		// shows the touched bar was picked.
		assertTrue(c.texts.toString(), c.texts.contains("101.00"));
		assertTrue(c.texts.contains("99.00"));
		assertFalse(c.texts.contains("105.00"));
	}

	@Test
	public void newKViewScalesToBoundsAndLongPressShowsTouchedBar() {
		NewKView view = show(new NewKView(activity), 496, 500);
		view.setVisibleCount(4);
		view.setDefaultTouch(false);
		view.setKLines(new ArrayList<KlineEntity>(Arrays.asList(bar("1700000000", 100, 105),
				bar("1700000060", 101, 99), bar("1700000120", 95, 95))));
		// chart 400 px tall (80%), 396 px over 110..90; bars in 100 px slots right of the 96 px labels
		Recorder c = draw(view);
		// The axis labels run from 110.00 down to 90.00 in steps of 5, each with two decimals.
		assertTrue(c.texts.containsAll(Arrays.asList("110.00", "105.00", "100.00", "95.00", "90.00")));
		// 396 px over 20 units is 19.8 px per unit, so bar 0 spans (110 − 105) × 19.8 = 99 to (110
		// − 100) × 19.8 = 198.
		assertTrue(hasRect(c, 5 * 19.8f, 10 * 19.8f));

		long t = 1000;
		// This works out to 96 + 100 + 66.67 ≈ 262.67 px.
		float centre1 = 96 + 100 + 200f / 3; // leftMargin + slot + gap + half bar
		touch(view, MotionEvent.ACTION_DOWN, t, t, centre1);
		touch(view, MotionEvent.ACTION_MOVE, t, t + 600, centre1);
		c = draw(view);
		// After the long press, the open-price label and bar 1's open of 101.00 appear.
		assertTrue(c.texts.toString(), c.texts.contains("开盘:"));
		assertTrue(c.texts.contains("101.00"));
		assertFalse(c.texts.contains("104.00"));
	}
}
