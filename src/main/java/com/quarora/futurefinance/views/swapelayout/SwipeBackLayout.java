/*
 * FrameLayout that takes the activity's content view out of the window decor, adds it as its own
 * child and puts itself in its place. A ViewDragHelper lets that content be dragged horizontally
 * only when the drag starts at an enabled edge; on release it settles either fully open or back at
 * 0, and reaching the full width finishes the activity. Nothing can be dragged until
 * setEdgeTrackingEnabled receives non-zero flags.
 */
package com.quarora.futurefinance.views.swapelayout;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the activity's content; dragging it from a tracked edge past a third of the width closes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

	private final ViewDragHelper dragHelper;
	private Activity activity;
	private View content;
	/**
	 * Zero means swipe-back is off, and touch handling then falls through to FrameLayout.
	 */
	private int edgeFlags;

	public SwipeBackLayout(Context context) {
		super(context);
		dragHelper = ViewDragHelper.create(this, new DragCallback());
	}

	public void setEdgeTrackingEnabled(int edgeFlags) {
		this.edgeFlags = edgeFlags;
		dragHelper.setEdgeTrackingEnabled(edgeFlags);
	}

	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// The decor's first child is moved under this layout, so the content view must already be
		// set.
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		decor.addView(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepts only once the helper recognises a drag, so taps still reach the content's
		// children.
		return edgeFlags != 0 && dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (edgeFlags == 0) {
			return super.onTouchEvent(event);
		}
		dragHelper.processTouchEvent(event);
		// Returns true to keep receiving the rest of the gesture.
		return true;
	}

	@Override
	public void computeScroll() {
		// Advances the settle animation each frame until the helper reports that it has stopped.
		if (dragHelper.continueSettling(true)) {
			postInvalidateOnAnimation();
		}
	}

	private class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			// Never captures on a plain touch; capture happens only through onEdgeDragStarted.
			return false;
		}

		@Override
		public void onEdgeDragStarted(int edges, int pointerId) {
			dragHelper.captureChildView(content, pointerId);
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			// A non-zero range lets the helper treat horizontal movement as a drag.
			return getWidth();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			// Keeps left between 0 and the width, so the content never moves left of its start or
			// past the right edge.
			return Math.max(0, Math.min(left, getWidth()));
		}

		@Override
		public void onViewReleased(View child, float xvel, float yvel) {
			// Uses integer division: on a 1080px-wide layout a release with left past 360 closes,
			// and anything else springs back; velocity is ignored.
			boolean close = child.getLeft() > getWidth() / 3;
			dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
			invalidate();
		}

		@Override
		public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
			// Finishes once the content is fully off screen; isFinishing stops repeated finish
			// calls as settling reports further positions.
			if (left >= getWidth() && activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
