/*
 * Draws an intraday price chart: a dashed grid, a price line with a filled area under it, and, on
 * tap or drag, a crosshair with a box showing time, price and change for the nearest point.
 * Quotations come in through addQuotation or addQuotationLimited. Each of these replaces an equal
 * entry in place or appends a new one, then hands the list to setQuotations. setQuotations sorts
 * the list, takes the first entry's previous price as the base, and computes a price range
 * centered on that base. onDraw derives stepX and pixelsPerUnit from the view size, maxPoints and
 * that range. drawPriceLine and the crosshair then map prices to y with the same formula.
 * onTouchEvent moves touchX and redraws, and onClick toggles the crosshair.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quarora.futurefinance.kline.TimeEntity;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.fututefinance.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FutureTimesView extends View implements View.OnClickListener {
	public FutureTimesView(Context context) {
		super(context);
		initView();
	}

	public FutureTimesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public FutureTimesView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		initView();
	}

	// The entry list
	private List<TimeEntity> quotations;
	// The paint
	private Paint linePaint, fillPaint;
	// The path
	private Path linePath, fillPath;
	// 最大显示点数
	private int maxPoints = 270;
	// The bottom value
	private float chartBottomY, viewBottom;
	// The point step size
	private float stepX;
	// the pre price
	private double basePrice;
	// The price change range
	private float priceRange;
	// The offset of the layout
	private float offset;
	// The pixels per point unit (based on the price range)
	private float pixelsPerUnit;
	// Flag to determine if the crosshair is visible
	private boolean crosshairVisible;
	// Dragging flag
	private boolean dragging;
	// Touch x
	private float touchX;
	// The detail text size
	public static int detailTextSize = 24;
	private PathEffect pathEffect;
	public static int strokeWidthDp = 1;
	/**
	 * Counts the DOWN and MOVE events of one gesture. Above 6, ACTION_UP is consumed as a drag
	 * instead of being passed to View as a click.
	 */
	private int moveCount;

    /**
     * Dash pattern of 6 px on and 6 px off with phase 1. It is static, so every instance shares
     * it.
     */
    private static final PathEffect dashEffect = new DashPathEffect(
            new float[] { 6, 6, 6, 6 }, 1);

	/**
	 * Field initializers run after View's constructor, so getResources is usable here.
	 * strokeWidthDp is converted once per instance, for example 1 dp becomes 3 px at density 3.
	 */
	float strokeWidth = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp, getResources()
					.getDisplayMetrics());
    private Paint gridPaint;
    private int borderColor;
    private float rowHeight;
    private float columnWidth;
    /**
     * Static, so the value from the most recently drawn instance is the one every instance sees.
     */
    public static float chartHeight;

	private void initView() {
		// Registering a click listener makes the view clickable, so a short tap passed on to
		// View.onTouchEvent reaches onClick.
		setOnClickListener(this);

		// Reset the quotations list
		quotations = null;
		chartBottomY = 0;

		viewBottom = 0;
		pathEffect = dashEffect;
		borderColor = R.color.time_boder_color;
		stepX = 0;
		basePrice = 0;
		priceRange = 0;
		offset = 0;
		pixelsPerUnit = 0;
		crosshairVisible = false;
		dragging = false;
		touchX = 0;

		gridPaint = new Paint();
		gridPaint.setAntiAlias(false);
        gridPaint.setARGB(255, 201, 202, 202);
        gridPaint.setPathEffect(dashEffect);
        gridPaint.setStyle(Paint.Style.STROKE);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(strokeWidth);
		linePaint.setARGB(255, 24, 180, 237);
		linePath = new Path();

		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fillPaint.setAntiAlias(false);
		fillPaint.setColor(Color.parseColor("#99D5E1F2"));
		fillPath = new Path();

		textPaint = new Paint();
		borderPaint = new Paint();
		borderPaint.setColor(Color.GRAY);
		borderPaint.setStrokeWidth(1);

		crosshairPaint = new Paint();
		crosshairPaint.setStrokeWidth(2);
		crosshairPaint.setColor(Color.LTGRAY);
		crosshairPaint.setAlpha(150);

		// detailTextSize is static, so each construction overwrites it for all instances with the
		// dimension resource.
		detailTextSize = (int) getResources().getDimensionPixelSize(
				R.dimen.time_detial_font_size);
	}

	public final void setMaxPoints(int mPoints) {
		// Zero is ignored. maxPoints is both the divisor for stepX and the cap on how many points
		// are scanned and drawn.
		if (mPoints != 0) {
			maxPoints = mPoints;
			postInvalidate();
		}
	}

	public final void addQuotation(TimeEntity quotation) {
		if (quotation == null) {
			// 如果为空
			return;
		}

		if (quotations == null) {
			// 如果列表为空
			quotations = new ArrayList<TimeEntity>();
		}

		if (quotations.size() > 0) {
			int size = quotations.size();
			TimeEntity e = quotations.get(size - 1);
			// An entry from a new day clears the list, so the chart only ever holds one day's
			// quotations.
			if (!ActivityTransition.isSameDay(e.getTime(), quotation.getTime())) {
				// 跨过日期清空
				quotations.clear();
			}
		}// end if

		// 检查是否有相同的QUOTATION
		int flag = -1;

		// Scans from the end because the match is most likely recent. Equality is whatever
		// TimeEntity.equals defines.
		for (int i = quotations.size() - 1; i >= 0; i--) {
			if (quotations.get(i).equals(quotation)) {
				// 有相同记录
				flag = i;
				break;
			}
		}// end for

		// 有相同记录就更新, 无相同记录就添加
		if (-1 != flag) {
			// Replacing at the same index keeps the list order while updating the entry.
			quotations.remove(flag);
			quotations.add(flag, quotation);
		} else {
			quotations.add(quotation);
		}

		this.setQuotations(quotations);
	}

	public final void addQuotationLimited(TimeEntity quotation, int sourceKey) {
		if (quotation != null) {
			if (this.quotations == null) {
				this.quotations = new ArrayList();
			}

			// Here a new day is detected by dateKey exceeding the caller's sourceKey, rather than
			// by comparing times.
			if (quotation.getDateKey() > sourceKey) {
				this.quotations.clear();
			}

			int flag = -1;

			int i;
			for (i = this.quotations.size() - 1; i >= 0; --i) {
				if (this.quotations.get(i).equals(quotation)) {
					flag = i;
					break;
				}
			}

			if (-1 != flag) {
				this.quotations.remove(flag);
				this.quotations.add(flag, quotation);
			} else {
				this.quotations.add(quotation);
			}

			this.setQuotations(this.quotations);
		}
	}

	public final void setQuotations(List<TimeEntity> quotations) {

		// Null or empty input is ignored, so the previous data, base price and range stay in
		// effect.
		if (quotations != null && quotations.size() > 0) {
			this.quotations = quotations;
			// 对列表排序
			Collections.sort(this.quotations);

			TimeEntity t1 = quotations.get(0);
			basePrice = t1.getPrePrice();
			// Despite the names, min starts at the first highest price and climbs to the largest
			// highest price, while max falls to the smallest lowest price. The scan stops at
			// maxPoints, matching what drawPriceLine draws.
			double min = t1.getHighestPrice(), max = t1.getLowestPrice();

			// 获取最大和最小値,用于上下显示
			for (int i = 0; i < this.quotations.size(); i++) {
				if (i >= maxPoints) {
					break;
				}

				TimeEntity t2 = this.quotations.get(i);
				if (min < t2.getHighestPrice()) {
					min = t2.getHighestPrice();
				}
				if (max > t2.getLowestPrice()) {
					max = t2.getLowestPrice();
				}
			}// end for

			// A narrow band is widened by 1 on each side. For example, a high of 10.5 and a low of
			// 10.0 (gap 0.5) become 11.5 and 9.0.
			if (min - max < 2) {
				// 如果最大最小間隔太小
				min += 1f;
				max -= 1f;
			}

			// The range is the larger distance of either extreme from basePrice. With base 10,
			// high 11.5 and low 9, it is max(1.5, 1) = 1.5, so the chart spans 8.5 to 11.5 with
			// the base at mid-height.
			priceRange = (float) (Math.abs(min - basePrice) > Math.abs(max
					- basePrice) ? Math.abs(min - basePrice) : Math.abs(max
					- basePrice));

			// Refresh
			postInvalidate();
		}
	}

	@Override
	public void onClick(View v) {
		crosshairVisible = !crosshairVisible;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	    float width = this.getWidth();
	    float height = this.getHeight();

	    float margin = 2;
	    int columns = 4;
	    int rows = 8;

		// Four columns and eight rows inside a 2 px margin. A 404 px wide view gives columnWidth
		// (404 - 4) / 4 = 100.
		columnWidth = (width - 2 * margin) * 1f / columns * 1f;
		rowHeight = (height - 2 * margin) * 1f / rows * 1f;
		float colW = columnWidth;

        gridPaint.reset();
        gridPaint.setARGB(255, 201, 202, 202);
        gridPaint.setPathEffect(pathEffect);
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();

	    // 竖线
	    for(int flag = 1; flag <= 3; ++flag) {
            path.reset();
            // The three inner vertical lines sit at 1 + colW × flag, which is 101, 201 and 301 for
            // that width.
            path.moveTo(1 + (float)flag * colW, margin);
            path.lineTo(1 + (float)flag * colW, getHeight() - margin);
            canvas.drawPath(path, gridPaint);
	    }

		// Draw grid
		drawGrid(canvas, this.getWidth() - (int) margin, this.rowHeight);
	    // Eight rows span height - 4, so chartHeight + 4 (chartBottomY) equals the view height.
	    chartHeight = rowHeight * 8;

		// needed to calculate
		chartBottomY = chartHeight + 2 * margin;
		viewBottom = height - 2 * margin;
		// The usable width is getWidth() - 6, split into maxPoints steps. For example, 404 px and
		// 270 points give about 1.474 px per point.
		stepX = (this.getWidth() - (int) margin - 2 * (int) margin) * 10f / 10f / this.maxPoints;
		// With no data, priceRange is 0 and pixelsPerUnit keeps its previous value, which avoids a
		// division by zero.
		if (priceRange > 0) {
			// viewBottom covers twice priceRange, so basePrice maps to chartBottomY - viewBottom /
			// 2, about mid-height. A height of 404 and a range of 1.5 give 400 / 3 ≈ 133.3 px per
			// price unit.
			pixelsPerUnit = viewBottom / (priceRange * 2f);
		}

		// Draw price line and crosshair
		if (this.quotations != null && this.quotations.size() > 0) {
			this.drawPriceLine(canvas);
			if (crosshairVisible || dragging) {
				float chartWidth = getWidth() - margin;
				float boxTop = margin;
				float boxRight = 3 + 6.5f * detailTextSize;
				float boxBottom = 7 + detailTextSize * 3;
				// 文字与信息框的边距
				float boxOffset = 1;

				// 获取对应的X值: point i is drawn at stepX * (i + 1) + margin
				int index = Math.round((touchX - margin) / stepX) - 1;

				// touchX is converted back through the x formula of drawPriceLine, rounded, and
				// clamped to a valid list index.
				if (index <= 0) {
					// index不能小于0
					index = 0;
				}
				if (index >= this.quotations.size()) {
					// index不能大于list的size
					index = this.quotations.size() - 1;
				}
				// At the last point, the vertical line snaps to that point's x, stepX × size +
				// margin.
				if (index == this.quotations.size() - 1) {
					// scroll 到最後一项
					touchX = this.quotations.size() * stepX + margin;
				}
				TimeEntity q = this.quotations.get(index);

				float boxLeft;
				// When the touch is in the left half the box goes to the right edge. Otherwise it
				// stays at the left, using the preset boxRight.
				if (touchX < chartWidth / 2) {
					// 触摸点在左半边, 信息框显示在右侧
					boxRight = chartWidth - margin;
					boxLeft = boxRight - 6.5f * detailTextSize;
				} else {
					boxLeft = margin;
				}

				double value = q.getCurPrice();

				// 绘制垂直线
				canvas.drawLine(touchX, boxTop, touchX, 2 * margin + chartBottomY, this.crosshairPaint);
				// 绘制水平线
				float y = (float) (chartBottomY - (q.getCurPrice() + priceRange - basePrice) * pixelsPerUnit);
				// Uses the same price-to-y mapping as drawPriceLine, without that method's extra
				// margin / 2 shift.
				canvas.drawLine(margin - boxOffset, y, chartWidth, y, this.crosshairPaint);

				// 绘制信息显示框
				canvas.drawRect(boxLeft, boxTop, boxRight, boxBottom, this.crosshairPaint);
				canvas.drawLine(boxLeft, boxTop, boxLeft, boxBottom, this.borderPaint);
				canvas.drawLine(boxLeft, boxTop, boxRight, boxTop, this.borderPaint);
				canvas.drawLine(boxRight, boxBottom, boxRight, boxTop, this.borderPaint);
				canvas.drawLine(boxRight, boxBottom, boxLeft, boxBottom, this.borderPaint);

				textPaint.setAntiAlias(true);
				textPaint.setTextSize(detailTextSize);
				textPaint.setColor(Color.BLACK);
				// write text
				try {
					canvas.drawText("时间: " + ActivityTransition.formatTime(q.getTime()), boxLeft + boxOffset, boxTop + detailTextSize, textPaint);
					canvas.drawText("价格:", boxLeft + boxOffset, boxTop + detailTextSize * 2f, textPaint);
					if (value >= basePrice) {
						// 上涨
						textPaint.setColor(getResources().getColor(R.color.time_price_red));
					} else {
						textPaint.setColor(getResources().getColor(R.color.time_price_green));
					}
					canvas.drawText(new DecimalFormat("#.##").format(value), boxLeft + boxOffset + detailTextSize * 2.5f, boxTop + detailTextSize * 2f, textPaint);
					textPaint.setColor(Color.BLACK);
					canvas.drawText("涨跌:", boxLeft + boxOffset, boxTop + detailTextSize * 3f, textPaint);
					// Change relative to the base. For example, 10.3 against 10 gives 0.03, which
					// "#.##%" shows as 3%.
					value = (q.getCurPrice() - basePrice) / basePrice;
					if (value >= 0) {
						// 上涨
						textPaint.setColor(getResources().getColor(R.color.time_price_red));
					} else {
						// 下跌
						textPaint.setColor(getResources().getColor(R.color.time_price_green));
					}
					canvas.drawText(new DecimalFormat("#.##%").format(value), boxLeft + boxOffset + detailTextSize * 2.5f, boxTop + detailTextSize * 3f, textPaint);
				} catch (Exception e) {
					// Reached when time formatting or a resource lookup throws; placeholders are
					// shown instead.
					canvas.drawText("时间: --", boxLeft + boxOffset, boxTop + detailTextSize, textPaint);
					canvas.drawText("价格: --", boxLeft + boxOffset, boxTop + detailTextSize * 2f, textPaint);
					canvas.drawText("涨跌: --", boxLeft + boxOffset, boxTop + detailTextSize * 3f, textPaint);
				}
			}// end if (crosshairVisible || dragging)
		}// end if

		// 外边框
        width = this.getWidth() - (int)margin;
        // The outer border is drawn last, over the grid and price line, using a reset paint
        // without the dash effect.
        gridPaint.reset();

        gridPaint.setARGB(255, 181, 181, 182);
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);

        canvas.drawLine(1, 1, width - 1, 1, gridPaint);
        canvas.drawLine(1, 1, 1, height, gridPaint);
        canvas.drawLine(width - 1, height - 1, width - 1, 1, gridPaint);
        canvas.drawLine(width - 1, height - 1, 1, height - 1, gridPaint);
	}

	private Paint crosshairPaint, textPaint, borderPaint;

	/**
	 * Draws 7 dashed horizontal lines at row boundaries. The middle one (i == 4), near where
	 * basePrice maps, is red.
	 */
	private void drawGrid(Canvas canvas, int width, float height) {
		float margin = 2;

		gridPaint.reset();
		gridPaint.setARGB(255, 201, 202, 202);
		gridPaint.setPathEffect(pathEffect);
		gridPaint.setAntiAlias(true);
		gridPaint.setStyle(Paint.Style.STROKE);

		Path path = new Path();

		for (int i = 1; i <= 7; i++) {
			// 横线
			if (i == 4) {
				gridPaint.setColor(Color.RED);
			} else {
				gridPaint.setARGB(255, 201, 202, 202);
			}

			path.reset();

			path.moveTo((0+1f),  (height * i + margin));
			path.lineTo((0 + width - 1),  (height * i + margin));

			canvas.drawPath(path, gridPaint);
		}// end for...
	}// end drawGrid

	private void drawPriceLine(final Canvas canvas) {
		float margin = 2;

		// firstQuotation and price0 are read but play no part in the path.
		TimeEntity firstQuotation = quotations.get(0);
		float top = chartBottomY;
		double price0 = firstQuotation.getCurPrice();
		float differences = priceRange;
		double basePrice = this.basePrice;
		float pixelsPerUnit = this.pixelsPerUnit;

		// 重置線
		fillPath.reset();
		linePath.reset();
		// 渲染的開始位置X坐標
		float xPrev = margin;

		for (int i = 0; i < quotations.size(); i++) {
			if (i >= maxPoints) {
				break;
			}

			// 当前的数据点
			TimeEntity point = quotations.get(i);

			// 采用Y軸差的位置
			float y = (float) (chartBottomY - (point.getCurPrice() + differences - basePrice) * pixelsPerUnit) + margin / 2f;

			// 对应i, x轴的位置
			float x = stepX * (i + 1f) + margin;

			if (i == 0) {
				// 当前为开始位置
				linePath.moveTo(xPrev, y);

				// The fill starts at the chart bottom and rises to the first price, so the closed
				// shape is the area under the line.
				fillPath.moveTo(xPrev, chartBottomY + margin);
				fillPath.lineTo(xPrev, y);
			} else {
				linePath.lineTo(x, y);
				fillPath.lineTo(x, y);
			}

			// The fill is closed at the last entry or at the maxPoints cap, whichever comes first.
			if (i == quotations.size() - 1 || (i == maxPoints - 1)) {
				// 闭合填充区域
				fillPath.lineTo(x, chartBottomY + margin);
				fillPath.close();
			}// end if

			xPrev = x;
		}// End for

		// RENDER TO CANVAS
		canvas.drawPath(linePath, linePaint);
		// The translucent fill is drawn after the line and lies over it.
		canvas.drawPath(fillPath, fillPaint);
	}// End drawPriceLine

	/**
	 * Handle the touch
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float margin = 2;
		boolean response = false;
		// The cases fall through. DOWN continues into MOVE unless the touch is outside with the
		// crosshair hidden, and returning false there means the rest of the gesture is not
		// delivered. MOVE continues into UP, and UP reaches View's handling (and so onClick)
		// unless more than 6 events were counted.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			moveCount = 0;
			touchX = event.getX();
			if (!crosshairVisible
					&& (touchX < 0 || touchX > getWidth() - (int) margin)) {
				// x在圖表外
				break;
			}
		case MotionEvent.ACTION_MOVE:
			moveCount++;
			touchX = event.getX();
			// touchX is clamped to [0, getWidth()], because getWidth() - 2 + 2 is the full width.
			if (touchX < 0) {
				touchX = 0;
			} else if (touchX > getWidth() - (int) margin + margin) {
				// 不能比右侧还要右
				touchX = getWidth() - (int) margin + margin;
			}
			// Each DOWN and MOVE redraws, so the crosshair follows the finger.
			postInvalidate();
		case MotionEvent.ACTION_UP:
			if (moveCount > 6) {
				response = true;
				break;
			}

		default:
			response = super.onTouchEvent(event);
			break;
		}// End switch
		return response;
	}

}// End class
