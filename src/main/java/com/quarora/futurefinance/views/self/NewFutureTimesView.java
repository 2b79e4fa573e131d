/*
 * Subclass of FutureTimesView whose extra setters mostly forward to the parent: several aliases
 * set defaultTouch, set the maximum point count, replace the quotation list, or append one point
 * with its date key. The only behaviour it changes is touch handling, which reaches the parent
 * chart only when defaultTouch is false.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.quarora.futurefinance.kline.TimeEntity;

import java.util.List;

/**
 * The outer market's intraday chart. While defaultTouch is true (the list rows) touches are left to the
 * parent; setDefaultTouch(false) turns the crosshair on.
 */
public class NewFutureTimesView extends FutureTimesView {

	private boolean defaultTouch = true;
	private int tradeLen;
	private int pointCount;

	public NewFutureTimesView(Context context) {
		super(context);
	}

	public NewFutureTimesView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setDefaultTouch(boolean defaultTouch) {
		this.defaultTouch = defaultTouch;
	}

	/**
	 * setEmbedded and setOutterMarket are both plain aliases of setDefaultTouch, so passing true
	 * turns off the chart's own touch handling.
	 */
	public final void setEmbedded(boolean embedded) {
		setDefaultTouch(embedded);
	}

	public final void setOutterMarket(boolean outterMarket) {
		setDefaultTouch(outterMarket);
	}

	/**
	 * Maps to FutureTimesView.setMaxPoints.
	 */
	public final void setTotalPointCount(int totalPointCount) {
		setMaxPoints(totalPointCount);
	}

	public final void setTradeLen(int tradeLen) {
		this.tradeLen = tradeLen;
	}

	public final void setPointCount(int pointCount) {
		this.pointCount = pointCount;
	}

	/**
	 * setTimesEntities and setTimeEntities replace all the data, while the three add methods below
	 * append one point through addQuotationLimited.
	 */
	public final void setTimesEntities(List<TimeEntity> entities) {
		setQuotations(entities);
	}

	public final void setTimeEntities(List<TimeEntity> entities) {
		setQuotations(entities);
	}

	public final void addTimePoint(TimeEntity entity, int dateKey) {
		addQuotationLimited(entity, dateKey);
	}

	public final void addTimesPoint(TimeEntity entity, int dateKey) {
		addQuotationLimited(entity, dateKey);
	}

	public final void addTimeEntity(TimeEntity entity, int dateKey) {
		addQuotationLimited(entity, dateKey);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false while defaultTouch is true declines the whole gesture, since a view that
		// refuses the down event gets none of the rest; otherwise FutureTimesView's own handling
		// decides.
		return !defaultTouch && super.onTouchEvent(event);
	}
}
