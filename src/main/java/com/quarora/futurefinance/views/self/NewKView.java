/*
 * Draws a price chart from a list of KlineEntity bars. The top 80% of the view holds
 * open/high/low/close bars and the area below holds volume bars, along with price labels, time
 * labels, a dashed grid and a long-press crosshair with a value box. Bars arrive through
 * setKLines, which recomputes the price and volume bounds and the first visible index, or through
 * addKLine, which appends or merges a live bar and then calls setKLines. onDraw derives bar width
 * from the visible count and draws everything from startIndex, maxPrice and pixelsPerPrice.
 * onTouchEvent, after setDefaultTouch(false), changes those fields to scroll, show the crosshair
 * and zoom. visibleCount and axisHeight are static, so every instance shares them.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.quarora.futurefinance.future.bean.EventBusRequestKMIn;
import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.utils.time.TimeFormatUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewKView extends View {
    /**
     * x of the last touch that the crosshair follows; snapToBarX turns it into the centre of the
     * bar under it.
     */
    private float touchX = 0.0F;
    /**
     * Empty space before each bar; onDraw and pinch zoom make it one third of a slot, so one slot
     * is gap + barWidth.
     */
    private float gap = 1.0F;
    /**
     * Width of one bar in pixels, two thirds of a slot; its starting value of 2 only matters
     * before visibleCount is known.
     */
    private double barWidth = 2.0D;
    public static int textSize = 24;
    /**
     * While false, addKLine ignores incoming bars; dragging back toward older bars clears it, and
     * scrolling back to the newest bars sets it again.
     */
    private boolean followLatest = true;
    /**
     * maxPrice and minPrice start as sentinels that any real price replaces; while max is below
     * min, drawPriceLabels draws nothing.
     */
    private double maxPrice = -1.0D;
    private double minPrice = 2.147483647E9D;
    /**
     * Largest getDealCount over all bars, which scales the volume bars.
     */
    private int maxVolume = 0;
    private List<KlineEntity> klines;
    /**
     * Width left of the chart that holds the price labels; each x position in the chart is offset
     * by it.
     */
    private float leftMargin;
    private float rightMargin;
    /**
     * List index of the leftmost drawn bar; scrolling moves it in steps of 5 and can push it below
     * zero, which the drawing methods clamp back to 0.
     */
    private int startIndex;
    private boolean longPressDetected;
    private float downX;
    private float downY;
    private long downTime;
    private boolean zooming;
    private boolean defaultTouch;
    /**
     * Set when the user scrolls back through older bars; scrolling forward to the newest bars then
     * posts one EventBus request and clears it.
     */
    private boolean loadingMore;
    /**
     * Last nonzero count passed to setVisibleCount; setKLines falls back to it when the shared
     * visibleCount is 0.
     */
    private int defaultVisibleCount;
    /**
     * Number of bar slots across the plot width; it is static, so setVisibleCount or a pinch on
     * one NewKView resizes the bars of every instance.
     */
    private static int visibleCount;
    /**
     * Upper limit for pinch zoom-out; a pinch adds 35 slots only while visibleCount is below this
     * value minus 35.
     */
    private int maxVisibleCount;
    private final int baseCount;
    /**
     * Becomes 1 when a second finger lands far enough from the first; pinch moves are handled only
     * after that.
     */
    private int pinchState;
    private float previousSpan;
    private float currentSpan;
    /**
     * Makes the first drawOhlcBars call move startIndex to the newest bars.
     */
    private boolean needsInit;
    private Context context;
    private Display display;
    /**
     * Set by onDraw to 1 + 8 grid steps, which works out to chartHeight - 3.
     */
    public static float axisHeight;
    private float labelOffset;
    /**
     * Height of the bottom volume area, which is what remains below the price area and the 22 px
     * strip for time labels.
     */
    private float volumeAreaHeight;
    private float chartHeight;
    private int backgroundColor;
    private float gridStepY;
    private PathEffect gridEffect;
    /**
     * Dashes of 6 px on and 6 px off with a phase of 1, shared by both grid directions.
     */
    private static final PathEffect DASH_EFFECT = new DashPathEffect(new float[]{6.0F, 6.0F, 6.0F, 6.0F}, 1.0F);
    private float gridStepX;
    private boolean crosshairVisible;
    /**
     * Pixels per unit of price, mapping maxPrice to y 0 and minPrice to chartHeight - 4.
     */
    private double pixelsPerPrice;
    /**
     * longPressed draws the full-height crosshair line and crosshairVisible draws the value box; a
     * long press sets both, and setKLines clears both.
     */
    private boolean longPressed;

    /**
     * Straight-line pixel distance between the first two pointers, e.g. 50 for pointers at (0,0)
     * and (30,40); the event must carry at least two pointers, which the only caller ensures.
     */
    private static float computeSpan(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(dx * dx + dy * dy);
    }

    /**
     * All three constructors set the same starting state, and context must be stored before init()
     * runs because init reads it to reach the window service.
     */
    public NewKView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The margin is fixed from the static textSize at construction, e.g. 96 px for 24;
        // changing textSize later resizes text but not this margin.
        this.leftMargin = (float) (textSize * 4);
        this.rightMargin = 0.0F;
        this.longPressDetected = false;
        this.downX = 0.0F;
        this.downY = 0.0F;
        this.downTime = 0L;
        this.zooming = false;
        this.defaultTouch = true;
        this.loadingMore = false;
        this.defaultVisibleCount = 0;
        this.baseCount = 1;
        this.previousSpan = 0.0F;
        this.currentSpan = 0.0F;
        this.needsInit = true;
        this.context = context;
        this.init();
    }

    public NewKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.leftMargin = (float) (textSize * 4);
        this.rightMargin = 0.0F;
        this.longPressDetected = false;
        this.downX = 0.0F;
        this.downY = 0.0F;
        this.downTime = 0L;
        this.zooming = false;
        this.defaultTouch = true;
        this.loadingMore = false;
        this.defaultVisibleCount = 0;
        this.baseCount = 1;
        this.previousSpan = 0.0F;
        this.currentSpan = 0.0F;
        this.needsInit = true;
        this.context = context;
        this.init();
    }

    public NewKView(Context context) {
        super(context);
        this.leftMargin = (float) (textSize * 4);
        this.rightMargin = 0.0F;
        this.longPressDetected = false;
        this.downX = 0.0F;
        this.downY = 0.0F;
        this.downTime = 0L;
        this.zooming = false;
        this.defaultTouch = true;
        this.loadingMore = false;
        this.defaultVisibleCount = 0;
        this.baseCount = 1;
        this.previousSpan = 0.0F;
        this.currentSpan = 0.0F;
        this.needsInit = true;
        this.context = context;
        this.init();
    }

    /**
     * Starts the chart empty, with no crosshair and startIndex 0, and looks up the default display
     * through the window service.
     */
    private void init() {
        this.backgroundColor = 0;
        this.gridEffect = DASH_EFFECT;
        this.crosshairVisible = false;
        this.longPressed = false;
        this.startIndex = 0;
        this.klines = new ArrayList();
        WindowManager wm = (WindowManager) this.context.getSystemService("window");
        display = wm.getDefaultDisplay();
    }

    /**
     * A count of 0 is ignored, so the previous count stays; any other count replaces both the
     * fallback and the shared count and takes effect on the next draw.
     */
    public final void setVisibleCount(int count) {
        if (count != 0) {
            this.defaultVisibleCount = count;
            visibleCount = count;
            this.postInvalidate();
        }
    }

    /**
     * Merges one live bar into the list: a bar whose getDateKey exceeds the dateKey argument first
     * clears all stored bars, so it becomes the only bar.
     */
    public final void addKLine(KlineEntity kLine, int dateKey) {
        // Nothing happens while the user has scrolled back (followLatest false) or when the bar is
        // null.
        if (this.followLatest && kLine != null) {
            if (this.klines == null) {
                this.klines = new ArrayList();
            }

            if (kLine.getDateKey() > dateKey) {
                this.klines.clear();
            }

            String lastkLineText;
            if (this.klines.size() > 0) {

                String currentkLineText = this.klines.get(this.klines.size() - 1).getTime();
                lastkLineText = kLine.getTime();
                String currentTime = TimeFormatUtils.toHourMinute(String.valueOf(currentkLineText));
                String lastTime = TimeFormatUtils.toHourMinute(String.valueOf(lastkLineText));
                // Expects toHourMinute to return a colon-separated value with the minute second;
                // currentTimeInt is the incoming bar's minute, because lastTime holds the incoming
                // bar's time and currentTime holds the stored bar's.
                String[] lastTimeSplit = lastTime.split("\\:");
                int currentTimeInt = Integer.parseInt(lastTimeSplit[1]);
                boolean isAddNew = false;
                // Example with a period of 5: stored 10:05 and incoming 10:07 gives 7 % 5 = 2, so
                // the bar merges; incoming 10:10 gives 0 and a different time, so it is appended.
                // Any period other than 1, 3, 5 or 15 leaves isAddNew false, so every bar merges.
                switch (Constans.OutterKCurrentMin){
                    case 1://一分钟
                        isAddNew = ! currentTime.equals(lastTime);
                        break;
                    case 3://3分钟
                        isAddNew =  (currentTimeInt % 3 == 0) && !currentTime.equals(lastTime);
                        break;
                    case 5://5分钟
                        isAddNew =  (currentTimeInt % 5 == 0) && !currentTime.equals(lastTime);
                        break;
                    case 15://15分钟
                        isAddNew =  (currentTimeInt % 15 == 0) && !currentTime.equals(lastTime);
                        break;
                }
                if (isAddNew) {
                    this.klines.add(kLine);
                } else {//更新节点
                    // The incoming object replaces the last bar but takes the stored open and the
                    // wider high/low and maxPrice/minPrice, keeping its own close and deal count;
                    // e.g. stored O10 H12 L9 plus incoming H11.5 L8.5 C9 gives 10/12/8.5/9.
                    KlineEntity lastKLine = this.klines.get(this.klines.size() - 1);
                    kLine.setOpen(lastKLine.getOpen());
                    kLine.setHigh(kLine.getHigh() > lastKLine.getHigh() ? kLine.getHigh() : lastKLine.getHigh());
                    kLine.setLow(kLine.getLow() < lastKLine.getLow() ? kLine.getLow() : lastKLine.getLow());
                    kLine.setMaxPrice(kLine.getMaxPrice() > lastKLine.getMaxPrice() ? kLine.getMaxPrice() : lastKLine.getMaxPrice());
                    kLine.setMinPrice(kLine.getMinPrice() < lastKLine.getMinPrice() ? kLine.getMinPrice() : lastKLine.getMinPrice());
                    this.klines.remove(this.klines.size() - 1);
                    this.klines.add(kLine);
                }
            } else { //加载kline数据
                this.klines.add(kLine);
            }

            // Passing the same list back recomputes the bounds and moves startIndex to the newest
            // bars.
            this.setKLines(this.klines);
        }

    }

    /**
     * Null or empty input is ignored and the current bars stay; the list is kept by reference, so
     * later addKLine calls change it in place.
     */
    public final void setKLines(List<KlineEntity> klines) {
        if (klines != null && klines.size() > 0) {
            this.klines = klines;
            if (visibleCount == 0) {
                visibleCount = this.defaultVisibleCount;
            }

            // Example: 100 bars and 40 slots give startIndex 61, so bars 61 to 99 fill the first
            // 39 slots and one slot stays empty on the right.
            if (this.klines.size() > visibleCount) {
                this.startIndex = this.klines.size() - visibleCount + 1;
            } else {
                this.startIndex = 0;
            }

            // New data hides the crosshair and its line until the next long press.
            this.crosshairVisible = false;
            this.longPressed = false;

            // The bounds are reset to their sentinels and recomputed from every bar on each call.
            this.maxPrice = -1.0D;
            this.minPrice = 2.147483647E9D;
            this.maxVolume = 0;
            for (int i = 0; i < this.klines.size(); ++i) {
                this.maxPrice = this.maxPrice > this.klines.get(i).getMaxPrice() ? this.maxPrice : this.klines.get(i).getMaxPrice();
                this.minPrice = this.minPrice < this.klines.get(i).getMinPrice() ? this.minPrice : this.klines.get(i).getMinPrice();
                this.maxVolume = this.maxVolume > this.klines.get(i).getDealCount() ? this.maxVolume : this.klines.get(i).getDealCount();
            }

            this.postInvalidate();
        }
    }

    /**
     * While true, which is the default, onTouchEvent passes events to View, so scrolling, the
     * crosshair and zoom stay off.
     */
    public final void setDefaultTouch(boolean defaultTouch) {
        this.defaultTouch = defaultTouch;
    }

    /**
     * Sets the largest visible count a pinch may zoom out to.
     */
    public final void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Splits each slot 2:1 between bar and gap, e.g. a 1096 px view minus the 96 px margin
        // leaves 1000 px; 40 slots give 25 px each, a bar of about 16.67 and a gap of about 8.33.
        if (visibleCount != 0) {
            this.barWidth = (float) (this.getWidth() - this.leftMargin - this.rightMargin) / (float) visibleCount * 2.0F / 3.0F;
            this.gap = (float) (this.getWidth() - this.leftMargin - this.rightMargin) / (float) visibleCount * 1.0F / 3.0F;
        }

        this.setBackgroundColor(this.backgroundColor);
        // Example: a height of 505 gives a 404 px price area, a 20 px label strip and a 79 px
        // volume area.
        this.chartHeight = (float) ((double) this.getHeight() * 0.8D);
        this.labelOffset = 20.0F;
        this.volumeAreaHeight = (float) this.getHeight() - this.chartHeight - this.labelOffset - 2.0F;
        int canvasWidth = this.getWidth();
        // Outside a pinch, visibleCount is rederived from the current slot width, which normally
        // returns the same count; with a count of 0, the starting barWidth 2 and gap 1 give
        // floor(1000 / 3) = 333 slots.
        if (!this.zooming) {
            visibleCount = (int) Math.floor((canvasWidth - this.leftMargin - this.rightMargin) / (this.barWidth + this.gap));
        }

        // Example: prices from 100 to 110 with chartHeight 404 give 40 px per unit of price.
        this.pixelsPerPrice = (double) (this.chartHeight - 4.0F) / (this.maxPrice - this.minPrice);
        // Integer division, so the width is rounded down to a whole pixel step before the float
        // conversion.
        this.gridStepX = (float) ((canvasWidth - 2) / 8);
        this.gridStepY = (this.chartHeight - 4.0F) / 8.0F;
        axisHeight = 1.0F + 8.0F * this.gridStepY;
        float Height = this.chartHeight;
        float Width = (float) canvasWidth;
        Paint axisPaint = new Paint();
        axisPaint.setARGB(255, 201, 202, 202);
        axisPaint.setStrokeWidth(2.0F);
        // Frame of the price area, 1 px inside the top and bottom, from leftMargin to width - 1 -
        // rightMargin.
        canvas.drawLine(this.leftMargin, 1.0F, Width - 1.0F - this.rightMargin, 1.0F, axisPaint);
        canvas.drawLine(this.leftMargin, 1.0F, this.leftMargin, Height - 1.0F, axisPaint);
        canvas.drawLine(Width - 1.0F - this.rightMargin, Height - 1.0F, Width - 1.0F - this.rightMargin, 1.0F, axisPaint);
        canvas.drawLine(this.leftMargin, Height - 1.0F, Width - 1.0F - this.rightMargin, Height - 1.0F, axisPaint);
        float verticalGridHeight = this.chartHeight;
        float horizontalGridWidth = this.gridStepX;
        this.drawVerticalGrid(canvas, verticalGridHeight);
        float horizontalGridHeight = this.chartHeight;
        float verticalGridWidth = this.gridStepY;
        this.drawHorizontalGrid(canvas, horizontalGridHeight);
        // Everything after this needs at least one bar.
        if (this.klines != null && this.klines.size() > 0) {
            // Bars are drawn before the value box so the box covers them.
            this.drawOhlcBars(canvas);
            float kLine;
            double currentPrice;
            float tipWidth;
            float boxTop;
            float boxRight;
            float boxLeft;
            if (this.crosshairVisible) {
                kLine = (float) this.getWidth();
                tipWidth = 3.0F + this.leftMargin;
                // With textSize 24, the box spans 192 px from x 99 and reaches down to y 152;
                // kLine holds the view width, boxLeft the crosshair x, tipWidth the box's left
                // edge, boxRight its right edge and boxTop its bottom.
                boxRight = 3.0F + (float) (textSize * 8) + this.leftMargin;
                boxTop = 8.0F + (float) (textSize * 6);
                boxLeft = snapToBarX();
                // keep the info box on the side away from the crosshair
                if (boxLeft - this.leftMargin < (kLine - this.leftMargin - this.rightMargin) / 2.0F) {
                    boxRight = kLine - 4.0F - this.rightMargin;
                    tipWidth = kLine - 4.0F - (float) (textSize * 8) - this.rightMargin;
                }

                // Converts the snapped crosshair x back into a list index, so the box shows the
                // bar under the line. Bar i's centre sits at leftMargin + gap + barWidth/2 +
                // i*(gap+barWidth), so that centre gives i (rounded: float error can land just under it),
                // and startIndex is then added.
                int linePaint = (int) Math.round((boxLeft - this.leftMargin - (this.gap + this.barWidth / 2.0D)) / (this.gap + this.barWidth) + this.startIndex);
                // Touching left of the chart makes snapToBarX return 0, which gives a negative
                // index; that index is clamped to the first bar, and an index past the list skips
                // the box.
                if (linePaint < 0) {
                    linePaint = 0;
                }

                if (linePaint < this.klines.size()) {
                    Paint date = new Paint();
                    date.setStrokeWidth(2.0F);
                    date.setColor(-3355444);
                    date.setAlpha(1000);
                    float boxRightPaint = tipWidth + 1.0F;
                    canvas.drawLine(boxLeft, 0.0F, boxLeft, 0.0F, date);
                    // Vertical crosshair line through the price area at the snapped bar centre.
                    canvas.drawLine(boxLeft, this.chartHeight - 2.0F, boxLeft, 0.0F, date);
                    // The box is filled first, and its four edges are then outlined in a second
                    // paint.
                    canvas.drawRect(tipWidth, 5.0F, boxRight, boxTop, date);
                    Paint linePaint1 = new Paint();
                    linePaint1.setColor(-7829368);
                    linePaint1.setStrokeWidth(2.0F);
                    canvas.drawLine(tipWidth, 5.0F, tipWidth, boxTop, linePaint1);
                    canvas.drawLine(tipWidth, 5.0F, boxRight, 5.0F, linePaint1);
                    canvas.drawLine(boxRight, boxTop, boxRight, 5.0F, linePaint1);
                    canvas.drawLine(boxRight, boxTop, tipWidth, boxTop, linePaint1);
                    Paint p5 = new Paint();
                    p5.setTextSize((float) textSize);
                    p5.setColor(-16777216);
                    p5.setFakeBoldText(false);
                    // Rows are drawn one textSize apart: the date, then open, high, low and close,
                    // with values 2.5 text sizes right of their labels; "###.00" always gives two
                    // decimals, e.g. 1234.5 becomes "1234.50" and 0.5 becomes ".50".
                    String date1 = TimeFormatUtils.formatTipTime(this.klines.get(linePaint).getTime());
                    canvas.drawText(date1, boxRightPaint, 5.0F + (float) textSize, p5);
                    canvas.drawText("开盘:", boxRightPaint, 5.0F + (float) textSize * 2.0F, p5);
                    currentPrice = this.klines.get(linePaint).getOpen();

                    try {
                        p5.setColor(-16777216);
                        canvas.drawText((new DecimalFormat("###.00")).format(currentPrice), boxRightPaint + (float) textSize * 2.5F, 5.0F + (float) textSize * 2.0F, p5);
                    } catch (Exception e) {
                        canvas.drawText((new DecimalFormat("###.00")).format(currentPrice), boxRightPaint + (float) textSize * 2.5F, 5.0F + (float) textSize * 2.0F, p5);
                    }

                    p5.setColor(-16777216);
                    canvas.drawText("最高:", boxRightPaint, 5.0F + (float) textSize * 3.0F, p5);
                    currentPrice = this.klines.get(linePaint).getHigh();
                    // The high uses the colour of downPaint and the low the colour of upPaint; the
                    // other values use the label colour.
                    p5.setColor(-65536);
                    canvas.drawText((new DecimalFormat("###.00")).format(currentPrice), boxRightPaint + (float) textSize * 2.5F, 5.0F + (float) textSize * 3.0F, p5);
                    p5.setColor(-16777216);
                    canvas.drawText("最低:", boxRightPaint, 5.0F + (float) textSize * 4.0F, p5);
                    currentPrice = this.klines.get(linePaint).getLow();

                    try {
                        p5.setColor(-16711936);
                    } catch (Exception e) {
                    }

                    canvas.drawText((new DecimalFormat("###.00")).format(currentPrice), boxRightPaint + (float) textSize * 2.5F, 5.0F + (float) textSize * 4.0F, p5);
                    p5.setColor(-16777216);
                    canvas.drawText("收盘:", boxRightPaint, 5.0F + (float) textSize * 5.0F, p5);
                    currentPrice = this.klines.get(linePaint).getClose();

                    try {
                        p5.setColor(-16777216);
                        canvas.drawText((new DecimalFormat("###.00")).format(currentPrice), boxRightPaint + (float) textSize * 2.5F, 5.0F + (float) textSize * 5.0F, p5);
                    } catch (Exception e) {
                        canvas.drawText((new DecimalFormat("###.00")).format(currentPrice), boxRightPaint + (float) textSize * 2.5F, 5.0F + (float) textSize * 5.0F, p5);
                    }
                }
            }

            // Price labels are drawn after the box, in the left margin.
            this.drawPriceLabels(canvas);
            Paint linePaint2 = new Paint();
            linePaint2.setTextSize(16.0F);
            linePaint2.setColor(-16777216);
            linePaint2.setFakeBoldText(false);
            ArrayList kLine1 = new ArrayList();

            // Time labels on a baseline at chartHeight + 18; any exception here, e.g. an index
            // pushed out of range by scrolling, drops the remaining labels for this frame only.
            try {
                if (this.klines != null && this.klines.size() != 0) {
                    int t2 = this.klines.get(this.startIndex).getDateKey();
                    String date2;
                    if (this.klines.size() <= visibleCount) {
                        // When the bars fill at most half the slots, the start label is drawn, and
                        // an end label only if the bars span over 96 px; e.g. 10 bars of 25 px
                        // span 250, so the end label sits at 96 + 250 - 20 = 326.
                        if (this.klines.size() <= visibleCount / 2) {
                            date2 = TimeFormatUtils.formatAxisTime(String.valueOf(t2));
                            tipWidth = this.leftMargin + 6.0F;
                            boxRight = this.chartHeight + 16.0F + 2.0F;
                            canvas.drawText(date2, tipWidth, boxRight, linePaint2);
                            if (this.klines.size() * (this.barWidth + this.gap) > 96.0D) {
                                t2 = this.klines.get(this.klines.size() - 1).getDateKey();
                                kLine1.add(TimeFormatUtils.formatAxisTime(String.valueOf(t2)));
                                canvas.drawText(TimeFormatUtils.formatAxisTime(String.valueOf(t2)), (float) (this.leftMargin + this.klines.size() * (this.gap + this.barWidth) - 20.0D), this.chartHeight + 16.0F + 2.0F, linePaint2);
                            }
                        } else {
                            // When the bars fill more than half but not all of the slots, a label
                            // is added for bar startIndex + visibleCount/2 at that bar's slot.
                            date2 = TimeFormatUtils.formatAxisTime(String.valueOf(t2));
                            tipWidth = this.leftMargin + 6.0F;
                            boxRight = this.chartHeight + 16.0F + 2.0F;
                            canvas.drawText(date2, tipWidth, boxRight, linePaint2);
                            canvas.drawText(TimeFormatUtils.formatAxisTime(String.valueOf(this.klines.get(this.startIndex + visibleCount / 2).getDateKey())), (float) (this.leftMargin + (this.startIndex + visibleCount / 2) * (this.gap + this.barWidth) - 20.0D), this.chartHeight + 16.0F + 2.0F, linePaint2);
                            if (this.klines.size() * (this.barWidth + this.gap) > 96.0D + visibleCount / 2 * (this.barWidth + this.gap)) {
                                canvas.drawText(TimeFormatUtils.formatAxisTime(String.valueOf(this.klines.get(this.klines.size() - 1).getDateKey())), (float) (this.leftMargin + this.klines.size() * (this.gap + this.barWidth) - 20.0D), this.chartHeight + 16.0F + 2.0F, linePaint2);
                            }
                        }
                    } else {
                        // With more bars than slots, the middle label is for bar startIndex +
                        // visibleCount/2 and the end label for bar startIndex + visibleCount - 2,
                        // placed 45 px left of the last slot's end; e.g. start 61 with 40 slots
                        // labels bars 61, 81 and 99.
                        date2 = TimeFormatUtils.formatAxisTime(String.valueOf(t2));
                        tipWidth = this.leftMargin + 6.0F;
                        boxRight = this.chartHeight + 16.0F + 2.0F;
                        canvas.drawText(date2, tipWidth, boxRight, linePaint2);
                        if (this.klines.size() > this.startIndex + visibleCount / 2) {
                            canvas.drawText(TimeFormatUtils.formatAxisTime(String.valueOf(this.klines.get(this.startIndex + visibleCount / 2).getDateKey())), (float) (this.leftMargin + visibleCount / 2 * (this.gap + this.barWidth) - 20.0D), this.chartHeight + 16.0F + 2.0F, linePaint2);
                        }

                        if (this.klines.size() >= this.startIndex + visibleCount - 1) {
                            canvas.drawText(TimeFormatUtils.formatAxisTime(String.valueOf(this.klines.get(this.startIndex + visibleCount - 2).getDateKey())), (float) (this.leftMargin + visibleCount * (this.gap + this.barWidth) - 45.0D), this.chartHeight + 16.0F + 2.0F, linePaint2);
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Volume bars are drawn after the labels, in the bottom area.
            this.drawCandles(canvas);
            Paint Vol = new Paint();
            Vol.setTextSize((float) textSize);
            Vol.setColor(-16777216);
            Vol.setFakeBoldText(false);
            // Scale labels for the volume area at x 0: the largest volume near its top and 0 at
            // its bottom.
            if (this.maxVolume == 0) {
                canvas.drawText("--", 0.0F, this.chartHeight + 18.0F + this.labelOffset, Vol);
            } else {
                canvas.drawText(String.valueOf(this.maxVolume), 0.0F, this.chartHeight + 18.0F + this.labelOffset, Vol);
            }

            canvas.drawText("0", 0.0F, (float) (this.getHeight() - 2), Vol);
            axisPaint = new Paint();
            axisPaint.setARGB(255, 201, 202, 202);
            axisPaint.setStrokeWidth(2.0F);
            // Frame of the volume area, starting below the 20 px label strip.
            canvas.drawLine(this.leftMargin, 2.0F + (this.chartHeight + this.labelOffset), (float) (this.getWidth() - 1) - this.rightMargin, 1.0F + (this.chartHeight + this.labelOffset), axisPaint);
            canvas.drawLine(this.leftMargin, 1.0F + (this.chartHeight + this.labelOffset), this.leftMargin, (float) (this.getHeight() - 1), axisPaint);
            canvas.drawLine((float) (this.getWidth() - 1) - this.rightMargin, (float) (this.getHeight() - 1), (float) (this.getWidth() - 1) - this.rightMargin, 1.0F + (this.chartHeight + this.labelOffset), axisPaint);
            canvas.drawLine(this.leftMargin, (float) (this.getHeight() - 1), (float) (this.getWidth() - 1) - this.rightMargin, (float) (this.getHeight() - 1), axisPaint);
            // The full-height line is drawn only over drawn bars; a touch left of the margin, past
            // the right edge, or past the last bar clears crosshairVisible instead, e.g. 20 bars
            // from index 0 in 25 px slots end 500 px right of the margin.
            if (this.longPressed) {
                Paint linePaint3 = new Paint();
                linePaint3.setARGB(255, 201, 202, 202);
                linePaint3.setStrokeWidth(2.0F);
                Height = (float) this.getHeight() + 2.0F;
                if (this.touchX - this.leftMargin <= 0.0F || this.touchX > (float) this.getWidth() - this.rightMargin || this.touchX > (float) this.getWidth() || (double) (this.touchX - this.leftMargin) > (double) (this.klines.size() - this.startIndex) * (this.gap + this.barWidth)) {
                    this.crosshairVisible = false;
                } else {
                    canvas.drawLine(this.snapToBarX(), 1.0F, this.snapToBarX(), Height, linePaint3);
                }
            }

        }
    }

    /**
     * Draws seven dashed lines that split the plot width (view width - 2 - margins) into eight,
     * each running from y 2 to chartHeight - 2; the parameter takes the place of the field.
     */
    private void drawVerticalGrid(Canvas canvas, float chartHeight) {
        Paint gridPaint = new Paint();
        gridPaint.reset();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1.0F);
        gridPaint.setPathEffect(this.gridEffect);
        gridPaint.setAntiAlias(true);
        gridPaint.setARGB(255, 201, 202, 202);
        Path gridPath = new Path();

        for (int i = 1; i <= 7; ++i) {
            gridPath.reset();
            gridPath.moveTo(this.leftMargin + (this.getWidth() - 2 - this.leftMargin - this.rightMargin) * 1.0F / 8.0F * 1.0F * i, 2.0F);
            gridPath.lineTo(this.leftMargin + (this.getWidth() - 2 - this.leftMargin - this.rightMargin) * 1.0F / 8.0F * 1.0F * i, chartHeight - 2.0F);
            canvas.drawPath(gridPath, gridPaint);
        }
    }

    /**
     * Draws one volume bar per visible entry, in the same slots as drawOhlcBars, with a height
     * proportional to getDealCount / maxVolume, reaching the bottom of the view.
     */
    private void drawCandles(Canvas canvas) {
        // A maxVolume of 0 is raised to 1 so the scale has a nonzero divisor; the field keeps this
        // value until the next setKLines.
        if (this.maxVolume == 0) {
            ++this.maxVolume;
        }

        // Example: a 79 px area with maxVolume 1000 gives 0.079 px per unit, so a deal count of
        // 500 draws a bar 39.5 px high.
        float volumeScale = this.volumeAreaHeight / (float) this.maxVolume;
        Paint candleDownPaint = new Paint();
        candleDownPaint.setColor(-65536);
        candleDownPaint.setStyle(Paint.Style.FILL);
        candleDownPaint.setStrokeWidth(2.0F);
        Paint candleUpPaint = new Paint();
        candleUpPaint.setColor(-16711936);
        candleUpPaint.setStyle(Paint.Style.FILL);
        candleUpPaint.setStrokeWidth(2.0F);

        for (int i = 0; i < this.klines.size() && this.startIndex + i < this.klines.size(); ++i) {
            try {
                if (this.startIndex < 0) {
                    this.startIndex = 0;
                }

                KlineEntity ohlcEntity = this.klines.get(this.startIndex + i);
                float openY = (float) ((this.maxPrice - ohlcEntity.getOpen()) * this.pixelsPerPrice);
                float closeY = (float) ((this.maxPrice - ohlcEntity.getClose()) * this.pixelsPerPrice);
                // Slot i starts at leftMargin + gap + i * (gap + barWidth) and is barWidth wide,
                // e.g. 96 + 8.33 + 25i.
                float left = (float) (this.leftMargin + this.gap + (this.gap + this.barWidth) * i);
                float right = (float) (this.gap + this.barWidth + this.leftMargin + (this.gap + this.barWidth) * i);
                float top = (float) this.getHeight() - (float) ohlcEntity.getDealCount() * volumeScale;
                // The return ends the whole method at the first bar that would cross the right
                // edge, so no later bars are drawn.
                if (right > (float) this.getWidth() - this.rightMargin) {
                    return;
                }

                // y grows downward, so openY > closeY means the close is above the open; such bars
                // use candleDownPaint, falling bars use candleUpPaint, and unchanged bars use
                // candleDownPaint and reach 2 px past the bottom.
                if (openY > closeY) {
                    canvas.drawRect(left, top, right, (float) this.getHeight(), candleDownPaint);
                } else if (openY < closeY) {
                    canvas.drawRect(left, top, right, (float) this.getHeight(), candleUpPaint);
                } else {
                    canvas.drawRect(left, top, right, 2.0F + (float) this.getHeight(), candleDownPaint);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Draws seven dashed lines at eighths of chartHeight - 4, offset by 2; e.g. chartHeight 404
     * puts them at 52, 102 and so on up to 352.
     */
    private void drawHorizontalGrid(Canvas canvas, float chartHeight) {
        Paint gridPaint = new Paint();
        gridPaint.reset();
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1.0F);
        gridPaint.setPathEffect(this.gridEffect);
        gridPaint.setAntiAlias(true);
        gridPaint.setARGB(255, 201, 202, 202);
        Path gridPath = new Path();

        for (int i = 1; i <= 7; ++i) {
            gridPath.reset();
            gridPath.moveTo(this.leftMargin, (chartHeight - 4.0F) * 1.0F / 8.0F * (float) i + 2.0F);
            gridPath.lineTo((float) (this.getWidth() - 1) - this.rightMargin, (float) ((chartHeight - 4.0F) * 1.0F / 8.0F * (float) i) + 2.0F);
            canvas.drawPath(gridPath, gridPaint);
        }

    }

    /**
     * Draws one open/high/low/close bar per visible entry, starting at startIndex, in the slots
     * that the volume bars also use.
     */
    private void drawOhlcBars(Canvas canvas) {
        Paint downPaint = new Paint();
        downPaint.setColor(-65536);
        downPaint.setStyle(Paint.Style.STROKE);
        downPaint.setStrokeWidth(2.0F);
        Paint upPaint = new Paint();
        upPaint.setColor(-16711936);
        upPaint.setStyle(Paint.Style.FILL);
        upPaint.setStrokeWidth(2.0F);
        // On the first draw only, startIndex moves to the newest bars, using the same formula as
        // setKLines.
        if (this.needsInit) {
            if (this.klines.size() > visibleCount) {
                this.startIndex = this.klines.size() - visibleCount + 1;
            } else {
                this.startIndex = 0;
            }

            this.needsInit = false;
        }

        // Scrolling back subtracts 5 at a time and can go below zero.
        if (this.startIndex < 0) {
            this.startIndex = 0;
        }

        for (int i = 0; i < this.klines.size() && this.startIndex + i < this.klines.size(); ++i) {
            try {
                KlineEntity ohlcEntity = this.klines.get(this.startIndex + i);
                // Example: with maxPrice 110 and 40 px per unit, a price of 105 maps to y 200.
                float openY = (float) ((this.maxPrice - ohlcEntity.getOpen()) * this.pixelsPerPrice);
                float closeY = (float) ((this.maxPrice - ohlcEntity.getClose()) * this.pixelsPerPrice);
                float highY = (float) ((this.maxPrice - ohlcEntity.getHigh()) * this.pixelsPerPrice);
                float lowY = (float) ((this.maxPrice - ohlcEntity.getLow()) * this.pixelsPerPrice);
                float left = (float) (this.leftMargin + this.gap + (this.gap + this.barWidth) * i);
                float right = (float) (this.gap + this.barWidth + this.leftMargin + (this.gap + this.barWidth) * i);
                if (right > (float) this.getWidth() - this.rightMargin) {
                    return;
                }

                float center = (left + right) / 2.0F;
                // A rising bar (openY > closeY) is a downPaint outline from close to open, with
                // wicks up to the high and down to the low; a falling bar is filled with upPaint;
                // an unchanged bar becomes a 4 px tall outline so it stays visible.
                if (openY > closeY) {
                    canvas.drawRect(left, closeY, right, openY, downPaint);
                    canvas.drawLine(center, highY, center, closeY, downPaint);
                    canvas.drawLine(center, openY, center, lowY, downPaint);
                } else if (openY < closeY) {
                    canvas.drawRect(left, openY, right, closeY, upPaint);
                    canvas.drawLine(center, highY, center, openY, upPaint);
                    canvas.drawLine(center, closeY, center, lowY, upPaint);
                } else {
                    canvas.drawRect(left, openY - 2.0F, right, closeY + 2.0F, downPaint);
                    canvas.drawLine(center, highY - 2.0F, center, openY - 2.0F, downPaint);
                    canvas.drawLine(center, closeY + 2.0F, center, lowY + 2.0F, downPaint);
                }
            } catch (Exception e) {
            }
        }

    }

    // x of the centre of the bar under the touch point, 0 left of the chart
    private float snapToBarX() {
        float x = this.touchX - this.leftMargin;
        if (x <= 0.0F) {
            return 0.0F;
        } else {
            int index;
            // The loop counts slot boundaries, which sit half a slot past each centre, so the
            // nearest centre wins. Example: gap 8, bar 16 and margin 96 with touchX 200 give x
            // 104, stopping at index 4 and returning 96 + 16 + 96 = 208.
            float halfBar = (float) (this.gap + this.barWidth / 2.0D);
            for (index = 0; x - halfBar - (this.barWidth + this.gap) * index - (this.barWidth + this.gap) / 2.0D >= 0.0D; ++index) {
            }

            return (float) (this.leftMargin + (this.gap + this.barWidth / 2.0D) + (this.barWidth + this.gap) * index);
        }
    }

    /**
     * Draws nothing while maxPrice is below minPrice, which holds before any bars because of the
     * sentinels; otherwise it draws five labels at x 0.
     */
    private void drawPriceLabels(Canvas canvas) {
        if (!(this.maxPrice - this.minPrice < 0.0D)) {
            // The spacing is a quarter of the range, cast to float; e.g. a range of 110 to 100
            // gives 110.00, 107.50, 105.00, 102.50 and 100.00.
            float spacing = (float) ((this.maxPrice - this.minPrice) / 4.0D);
            double[] prices = new double[]{this.maxPrice, this.maxPrice - spacing, this.maxPrice - 2.0F * spacing, this.minPrice + spacing, this.minPrice};
            // Baselines are at i * verticalGap + textSize; e.g. chartHeight 404 with textSize 24
            // gives a gap of 94 and baselines at 24, 118, 212, 306 and 400.
            float verticalGap = (this.chartHeight - (float) textSize) / 4.0F - 1.0F;
            Paint labelPaint = new Paint();
            labelPaint.setTextSize((float) textSize);
            labelPaint.setColor(this.context.getResources().getColor(android.R.color.black));
            labelPaint.setFakeBoldText(false);

            for (int i = 0; i < prices.length; ++i) {
                String priceText = (new DecimalFormat("###.00")).format(prices[i]);
                canvas.drawText((new StringBuilder(String.valueOf(priceText))).toString(), 0.0F, (float) i * verticalGap + (float) textSize, labelPaint);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hands the event to View unless setDefaultTouch(false) was called.
        if (this.defaultTouch) {
            return super.onTouchEvent(event);
        } else {
            int MIN_DISTANCE;
            if (event.getPointerCount() == 1) {
                // One finger ends any pinch, so the next draw rederives visibleCount from the bar
                // width.
                this.zooming = false;
                switch (event.getAction()) {
                    // Action 0 is down, 2 is move and 1 is up; any other single-finger action
                    // returns without a redraw.
                    case 0:
                        this.longPressDetected = false;
                        this.touchX = event.getX();
                        this.downX = event.getX();
                        this.downY = event.getY();
                        this.downTime = event.getDownTime();
                        // a press is handled like a move as well

                    case 2:
                        // A long press is a finger that stays within 10 px on both axes for at
                        // least 500 ms from the down event or the last scroll step. Once it is detected, it holds until
                        // the next down.
                        if (!this.longPressDetected) {
                            long currentTime = event.getEventTime();
                            MIN_DISTANCE = 10;
                            int LONG_PRESS_TIME = 500;
                            float dx = Math.abs(event.getX() - this.downX);
                            float dy = Math.abs(event.getY() - this.downY);
                            boolean distanceOK = dx <= (float) MIN_DISTANCE && dy <= (float) MIN_DISTANCE;
                            boolean timeOK = currentTime - this.downTime >= LONG_PRESS_TIME;
                            this.longPressDetected = distanceOK && timeOK;
                        }

                        // During a long press, the crosshair follows the finger; otherwise both
                        // crosshair flags are cleared and the move may scroll the chart.
                        if (this.longPressDetected) {
                            this.crosshairVisible = true;
                            this.longPressed = true;
                            this.touchX = event.getX();
                        } else {
                            this.crosshairVisible = false;
                            this.longPressed = false;
                            // Scrolling starts only when the finger is right of the price-label
                            // margin.
                            if (event.getX() - this.leftMargin > 0.0F) {
                                // dragging scrolls the chart five bars at a time
                                while (Math.abs(event.getX() - this.downX) > 15.0F) {
                                    // Moving left goes toward newer bars until startIndex reaches
                                    // the newest start; reaching it sets followLatest and, if
                                    // loadingMore was set, posts one EventBusRequestKMIn carrying
                                    // Constans.OutterKCurrentMin to the default EventBus.
                                    if (event.getX() - this.downX < 0.0F) {
                                        if (this.startIndex < this.klines.size() - visibleCount + 1) {
                                            this.startIndex += 5;
                                            if (this.startIndex >= this.klines.size() - visibleCount + 1) {
                                                this.followLatest = true;
                                                if (this.loadingMore) {
                                                    de.greenrobot.event.EventBus.getDefault().post(new EventBusRequestKMIn(Constans.OutterKCurrentMin));
                                                    this.loadingMore = false;
                                                }
                                            }
                                        }
                                    } else {
                                        // Moving right shows 5 older bars; when there are more
                                        // bars than slots, this also stops addKLine from taking
                                        // bars and sets up the request sent on return.
                                        this.startIndex -= 5;
                                        if (this.klines.size() > visibleCount) {
                                            this.followLatest = false;
                                            this.loadingMore = true;
                                        }
                                    }

                                    // Resetting downX to the current x ends the loop, so each
                                    // event scrolls at most one step, and the next step needs
                                    // another 15 px of travel.
                                    this.touchX = event.getX();
                                    this.downX = event.getX();
                                    this.downTime = event.getEventTime();
                                }
                            }
                        }

                        this.postInvalidate();
                        break;

                    // Lifting the finger only triggers the redraw below.
                    case 1:
                        break;

                    default:
                        return true;
                }

                this.postInvalidate();
            } else if (event.getPointerCount() == 2) {
                // While zooming, onDraw keeps the visibleCount set here instead of rederiving it.
                this.zooming = true;
                // Threshold example: a width of 1080 gives 1080 / 40 = 27, which is not below 5,
                // so the threshold is 1080 / 50 = 21 px; a width of 160 gives 4, so the threshold
                // is 5.
                MIN_DISTANCE = super.getWidth() / 40 < 5 ? 5 : super.getWidth() / 50;
                // The action is masked so pointer events compare by type: 5 is a second pointer
                // going down and 2 is a move.
                switch (event.getAction() & 255) {
                    case 2:
                        if (this.pinchState == 1) {
                            this.currentSpan = computeSpan(event);
                            if (this.currentSpan > (float) MIN_DISTANCE && Math.abs(this.currentSpan - this.previousSpan) > (float) MIN_DISTANCE) {
                                // Spreading the fingers shows 35 fewer slots while more than 45
                                // remain; pinching shows 35 more while below maxVisibleCount - 35.
                                // Both jump to the newest bars; e.g. 100 slots become 65, making
                                // each slot about 15.4 px over 1000 px.
                                if (this.currentSpan > this.previousSpan) {
                                    if (visibleCount > 45) {
                                        visibleCount -= 35;
                                        this.barWidth = (float) (this.getWidth() - this.leftMargin - this.rightMargin) / (float) visibleCount * 2.0F / 3.0F;
                                        this.gap = (float) (this.getWidth() - this.leftMargin - this.rightMargin) / (float) visibleCount * 1.0F / 3.0F;
                                        if (this.klines.size() > visibleCount) {
                                            this.startIndex = this.klines.size() - visibleCount + 1;
                                        } else {
                                            this.startIndex = 0;
                                        }
                                    }
                                } else if (visibleCount < this.maxVisibleCount - 35) {
                                    visibleCount += 35;
                                    this.barWidth = (float) (this.getWidth() - this.leftMargin - this.rightMargin) / (float) visibleCount * 2.0F / 3.0F;
                                    this.gap = (float) (this.getWidth() - this.leftMargin - this.rightMargin) / (float) visibleCount * 1.0F / 3.0F;
                                    if (this.klines.size() > visibleCount) {
                                        this.startIndex = this.klines.size() - visibleCount + 1;
                                    } else {
                                        this.startIndex = 0;
                                    }
                                }

                                // previousSpan is updated only after a step, so small moves add up
                                // until they pass the threshold.
                                this.previousSpan = this.currentSpan;
                                super.postInvalidate();
                            }
                        }
                        break;

                    case 5:
                        // Records the starting span; zoom is enabled only when the fingers start
                        // farther apart than the threshold.
                        this.previousSpan = computeSpan(event);
                        if (this.previousSpan > (float) MIN_DISTANCE) {
                            this.pinchState = 1;
                        }
                        break;

                    default:
                        break;
                }
            }

            // Consumes every event while the custom gestures are active.
            return true;
        }
    }

}
