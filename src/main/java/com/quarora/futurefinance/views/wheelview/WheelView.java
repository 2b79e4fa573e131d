/*
 * View that draws one item's text from a StringWheelAdapter and, when asked, slides the new item
 * down from above while the previous one leaves at the bottom. setupWheel must run before
 * setAdapter, because the adapter styles the paint and onDraw uses it. setCurrentItem clamps the
 * index and either jumps straight to it or runs a ValueAnimator whose progress from 0 to 1 drives
 * both offsets.
 */
package com.quarora.futurefinance.views.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quarora.futurefinance.views.wheelview.adapters.StringWheelAdapter;

/**
 * Shows one item of its adapter; a move to another item can roll the new one in from the top.
 */
public class WheelView extends View {

	private StringWheelAdapter adapter;
	private Paint paint;
	private int currentItem;
	private int previousItem;
	/**
	 * 1 means no transition is under way; below 1, both the old and the new item are drawn.
	 */
	private float progress = 1f;
	private ValueAnimator animator;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setupWheel() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public void setAdapter(StringWheelAdapter adapter) {
		this.adapter = adapter;
		// A new adapter resets both indices to 0 without animation.
		currentItem = 0;
		previousItem = 0;
		adapter.applyTextStyle(paint);
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false, 0);
	}

	public void setCurrentItem(int index, boolean animated, int duration) {
		// With no adapter or no items the call is ignored, and the stored index stays as it was.
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// A running animation is cancelled first, so two animators never write progress at the
		// same time.
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		previousItem = currentItem;
		// Clamps out-of-range indices: with 5 items, 9 becomes 4 and -2 becomes 0.
		currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		// A call without animation shows the new item settled at once; with animation, the
		// animator's updates then carry progress from 0 toward 1.
		progress = 1f;
		if (animated) {
			animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					progress = (Float) animation.getAnimatedValue();
					invalidate();
				}
			});
			animator.start();
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Centres the text vertically: with height 100, ascent -30 and descent 8, the baseline is
		// (100 + 30 - 8) / 2 = 61.
		float baseline = (getHeight() - paint.ascent() - paint.descent()) / 2f;
		// At progress 0.25 on a 100px view, the old text has moved down 25px and the new text sits
		// 75px above its resting place.
		float shift = progress * getHeight();
		int x = adapter.getItemPadding();
		if (progress < 1f) {
			// The old item is drawn only during a transition, so at rest only the current item
			// shows.
			canvas.drawText(adapter.getItemText(previousItem), x, baseline + shift, paint);
		}
		canvas.drawText(adapter.getItemText(currentItem), x, baseline + shift - getHeight(), paint);
	}
}
