/*
 * Draws one circle per page in a centred row: the selected page's circle is filled white, and the
 * rest are outlined in light grey. It registers itself as a page-change listener on the
 * AutoScrollViewPager it is given and redraws on each selection. The dot count comes from the
 * caller, not from the adapter, so it must be passed again whenever the banners change.
 */
package com.quarora.futurefinance.views.autoviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private AutoScrollViewPager viewPager;
	private int count;
	private int current;

	public CirclePageIndicator(Context context) {
		super(context);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(AutoScrollViewPager viewPager, int count) {
		// Detaches from any previous pager first, so an old pager no longer moves these dots.
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(this);
		}
		this.viewPager = viewPager;
		this.count = count;
		current = viewPager.getCurrentItem();
		viewPager.addOnPageChangeListener(this);
		invalidate();
	}

	/**
	 * Forwards to the pager's package-private setInterval, so setViewPager must have been called
	 * first.
	 */
	public void setInterval(int interval) {
		viewPager.setInterval(interval);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Sizes follow the view's height: at 20px tall the radius is 5 and the centres are 15
		// apart; x centres the row, so a width of 100 with 3 dots gives x = (100 - 30) / 2 = 35,
		// and the dots sit at 35, 50 and 65.
		float radius = getHeight() / 4f;
		float step = radius * 3;
		float x = (getWidth() - step * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(i == current ? Color.WHITE : Color.LTGRAY);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Only the selection matters; the scroll callbacks are empty, so the filled dot jumps
		// rather than slides.
		current = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
