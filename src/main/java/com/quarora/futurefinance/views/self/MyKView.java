/*
 * Draws a scrollable candlestick chart of KlineEntity bars over a dashed 8 by 8 grid, with each
 * bar in a 20 px slot. setKLines or addKLine fill the list and recompute the price range, and
 * addKLine also merges ticks into the last bar until the period in Constans.KCurrentMin rolls
 * over. onDraw derives visibleCount and priceScale from the view size, then draws the grid, the
 * candles and, after a long press, a crosshair and a price box. onTouchEvent moves startIndex one
 * bar per 20 px of drag and, once the user drags back to the newest bar after viewing older ones,
 * posts an EventBusRequestKMIn.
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
import android.view.MotionEvent;
import android.view.View;

import com.quarora.futurefinance.future.bean.EventBusRequestKMIn;
import com.quarora.futurefinance.kline.KlineEntity;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.utils.common.ActivityTransition;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class MyKView extends View {
    /**
     * Dashes of 6 px on and 6 px off, with a phase of 1, shared by both grid directions.
     */
    private static final PathEffect dashEffect = new DashPathEffect(new float[]{6, 6, 6, 6}, 1);
    /**
     * Static, so every MyKView shares it; each onDraw overwrites it with the number of 20 px slots
     * that fit the width.
     */
    private static int visibleCount = 46;
    /**
     * barGap plus barSize gives the 20 px slot per bar that the touch and crosshair arithmetic
     * assumes.
     */
    private final float barGap = 7;
    private final double barSize = 13;
    private Context context;
    private int backgroundColor;
    private PathEffect gridLineEffects;
    /**
     * Oldest bar first; startIndex picks the first bar drawn at the left edge.
     */
    private List<KlineEntity> klines;
    /**
     * Top and bottom of the price range; onDraw maps maxPrice to y 0 and minPrice to about height
     * minus 4.
     */
    private double maxPrice;
    private double minPrice;
    /**
     * Lets drawCandles jump to the newest bars only once, on the first draw that has more bars
     * than fit.
     */
    private boolean initialScroll = true;
    /**
     * Set by a rightward drag over a list longer than the screen, and cleared once the request is
     * posted on the return to the newest bar.
     */
    private boolean pendingRequest = false; // 是否在等待请求历史正K数据
    private float cellWidth;
    private float cellHeight;

    private boolean showDetailBox;
    /**
     * While false, addKLine drops incoming bars so that live data does not move the history being
     * viewed.
     */
    private boolean followLatest = true;
    /**
     * Reset on every ACTION_DOWN; once set, the rest of the gesture moves the crosshair instead of
     * scrolling.
     */
    private boolean isLongPress = false;
    private float touchX = 0;
    /**
     * Anchor of the current drag step; it moves to the current x after each one-bar shift.
     */
    private float downX = 0;
    private float startX = 0;
    private float downY = 0;
    private long downTime = 0;
    /**
     * Public and static, so other classes read the last drawn grid height: 1 plus 8 cells.
     */
    public static float chartHeight;

    /**
     * Index into klines of the bar drawn in the first slot.
     */
    private int startIndex;

    /**
     * Pixels per price unit, recomputed on every onDraw.
     */
    private double priceScale;


    /**
     * Public static text size in px, shared by all instances; the detail box size and its row
     * spacing scale with it.
     */
    public static int textSize = 24;

    private boolean showCrosshair;

    public MyKView(Context context) {
        super(context);
        this.context = context;
        resetState();
    }

    public MyKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resetState();
    }

    public MyKView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        resetState();
    }

    /**
     * maxPrice -1 and minPrice Integer.MAX_VALUE are sentinels, so the first bar's bounds replace
     * them. setKLines, which addKLine ends with, resets them.
     */
    private void resetState() {
        maxPrice = -1;
        minPrice = Integer.MAX_VALUE;
        backgroundColor = 0x00000000;
        gridLineEffects = dashEffect;
        showDetailBox = false;
        showCrosshair = false;
        startIndex = 0;
        klines = new ArrayList<KlineEntity>();
    }

    /**
     * Draws 7 dashed vertical lines that split the width inside the 1 px border into 8 equal
     * columns.
     */
    private void drawVerticalGrid(Canvas canvas) {
        Paint paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(gridLineEffects);
        paint.setAntiAlias(true);
        paint.setARGB(0xff, 201, 202, 202); // 灰色

        Path path = new Path();
        for (int i = 1; i <= 7; i++) {
            path.reset();
            // Example: width 1082 gives m = 135, so the lines sit at x = 136, 271 and onward up to
            // 946.
            float m = ((getWidth() - 2) * 1.0f) / 8f;
            path.moveTo((float) (i * 1 * m + 1), (float) 2);
            path.lineTo((float) (i * 1 * m + 1), (float) (getHeight() - 2));
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Snaps touchX to the centre of the bar slot it falls in: slot i spans barGap + i*20 to barGap
     * + barSize + i*20, so its centre is 13.5 + 20i. Example: touchX 50 passes the test for i = 0
     * and i = 1 (50 - 13.5 - 20 - 10 = 6.5) and fails at i = 2, so it returns 53.5, the centre of
     * slot 2.
     */
    private float getCrosshairX() {
        float x = touchX;
        int i;
        // 对齐到最近的K线中心
        for (i = 0; x - 13.5F - i * 20.0 - 10.0 >= 0.0; i++) {
        }
        return (float) (13.5 + i * 20.0);
    }

    private void drawHorizontalGrid(Canvas canvas) {
        Paint paint = new Paint();
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(gridLineEffects);
        paint.setAntiAlias(true);
        paint.setARGB(0xff, 201, 202, 202); // 灰色

        Path path = new Path();
        for (int i = 1; i <= 7; i++) {
            path.reset();
            // Uses height minus 4 with a 2 px offset, matching the vertical range that priceScale
            // maps prices into.
            float m = ((getHeight() - 4) * 1.0f) / 8f;
            path.moveTo((float) 1, (float) (i * 1 * m + 2));
            path.lineTo((float) (getWidth() - 1), (float) (i * 1 * m + 2));
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Rising bars (close above open) are red and falling bars green, in 0xAARRGGBB form; a larger
     * y means a lower price.
     */
    private void drawCandles(Canvas canvas) {
        Paint fillPaint = new Paint(); // 阳线填充画笔
        fillPaint.setColor(0xffff0000);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);

        Paint negativeFillPaint = new Paint(); // 阴线填充画笔
        negativeFillPaint.setColor(0xff00ff00);
        negativeFillPaint.setStyle(Paint.Style.FILL);
        negativeFillPaint.setStrokeWidth(2);

        // Happens only once per instance; later resets of startIndex come from setKLines or from
        // dragging.
        if (initialScroll && klines.size() > visibleCount) {
            startIndex = klines.size() - visibleCount;
            initialScroll = false;
        }
        for (int i = 0; i < klines.size(); i++) {
            // Stops at the end of the list, so a startIndex near the end draws fewer bars than
            // there are slots.
            if (startIndex + i >= klines.size()) {
                return;
            }
            // A rightward drag can leave startIndex negative, so it is clamped to 0 here before
            // indexing.
            if (startIndex < 0) startIndex = 0;
            KlineEntity entity = klines.get(startIndex + i);
            // Slot i covers x = 7 + 20i to x = 20 + 20i; for example, i = 2 covers 47 to 60, with
            // its wick at 53.5.
            float x1 = (float) (barGap + i * (barGap + barSize));
            float x2 = (float) (barSize + barGap + i * (barGap + barSize));
            float otherX1 = (float) (x1 + (x2 - x1) / 2);
            // y = (maxPrice - price) * priceScale; for example, max 110 and scale 40 put price 105
            // at y = 200.
            float open = (float) ((maxPrice - entity.getOpen()) * priceScale);
            float close = (float) ((maxPrice - entity.getClose()) * priceScale);
            float high = (float) ((maxPrice - entity.getHigh()) * priceScale);
            float low = (float) ((maxPrice - entity.getLow()) * priceScale);
            // 画一条最高到最低价的线
            if (open > close) { // 阳线
                // Here open has the larger y, so close is the higher price, and the body runs from
                // close down to open.
                canvas.drawRect(x1, close, x2, open, fillPaint);
                canvas.drawLine(otherX1, high, otherX1, low, fillPaint);
            } else if (open < close) { // 阴线
                canvas.drawRect(x1, open, x2, close, negativeFillPaint);
                canvas.drawLine(otherX1, high, otherX1, low, negativeFillPaint);
            } else { // 不涨不跌
                // For equal open and close, the body is padded 2 px each way so that it stays
                // visible as a 4 px bar.
                canvas.drawRect(x1, open - 2, x2, close + 2, fillPaint);
                canvas.drawLine(otherX1, high, otherX1, low, fillPaint);
            }
        }
    }

    /**
     * 这是一个记录时间的方法，主要用途如下：<br/>
     * 在未到时间段节点的时候不要进行K线的刷新<br/>
     * 1分钟：每分钟进行一次K线的刷新操作<br/>
     * 3分钟：每隔3分钟进行刷新操作<br/>
     * 5分钟：每隔5分钟进行刷新操作<br/>
     */
    public final void addKLine(KlineEntity k, int tempCount) {
        // Bars are dropped rather than queued while the user views history; the next setKLines
        // supplies the full list.
        if (!followLatest) return;
        // A null bar is ignored; a null list is recreated, so the merge below always has a list to
        // work on.
        if (k == null) return;
        if (klines == null) klines = new ArrayList<KlineEntity>();
        // A date key above the caller's tempCount discards all held bars, so the chart restarts
        // from this one.
        if(k.getDateKey() > tempCount){
            klines.clear();
        }
        if (klines.size() > 0) {
            String LaskTime = klines.get(klines.size() - 1).getTime();
            String time = k.getTime();
            LaskTime = ActivityTransition.toHourMinute(String.valueOf(LaskTime));
            time = ActivityTransition.toHourMinute(String.valueOf(time));
            // Takes the text after the first colon as the minute, so toHourMinute must yield an
            // H:mm style string or parseInt throws.
            int omTime = Integer.parseInt(time.split("\\:")[1]);
            boolean b = false;
            // For periods 3 and 5, a bar starts only on a minute divisible by the period. Example:
            // period 5 with the last bar at 10:03 merges a 10:04 tick and starts a new bar at
            // 10:05. Any other KCurrentMin value leaves b false, so every tick merges.
            switch (Constans.KCurrentMin) {
                case 1:
                    if (!LaskTime.equals(time))
                        b = true;
                    break;
                case 3:
                    if (omTime % 3 == 0 && !LaskTime.equals(time))
                        b = true;
                    break;
                case 5:
                    if (omTime % 5 == 0 && !LaskTime.equals(time))
                        b = true;
                    break;
            }
            // A merge keeps the old bar's open and widens high, low, maxPrice and minPrice. The
            // merged bar takes the new tick's time, which the next comparison then uses.
            if (!b) {
                KlineEntity oK = klines.get(klines.size() - 1);
                k.setOpen(oK.getOpen());
                k.setHigh(k.getHigh() > oK.getHigh() ? k.getHigh() : oK.getHigh());
                k.setLow(k.getLow() < oK.getLow() ? k.getLow() : oK.getLow());
                k.setMaxPrice(k.getMaxPrice() > oK.getMaxPrice() ? k.getMaxPrice()
                        : oK.getMaxPrice());
                k.setMinPrice(k.getMinPrice() < oK.getMinPrice() ? k.getMinPrice()
                        : oK.getMinPrice());

                klines.remove(klines.size() - 1);
                klines.add(k);
            } else {
                klines.add(k);
            }
        } else {
            klines.add(k);
        }
        // Passes the same list back, so its start index and price range are recomputed and a
        // redraw is posted.
        setKLines(klines);
    }

    public final void setKLines(List<KlineEntity> klines) {
        // An empty or null list leaves the current bars, range and scroll on screen.
        if (klines == null || klines.size() <= 0) return;

        // Keeps the given list object, not a copy, so later addKLine calls change the caller's
        // list.
        this.klines = klines;
        // Scrolls to show the newest visibleCount bars, using the width from the most recent
        // onDraw.
        if (this.klines.size() > visibleCount) {
            startIndex = this.klines.size() - visibleCount;
        } else {
            startIndex = 0;
        }
        this.showDetailBox = false;
        this.showCrosshair = false;
        this.maxPrice = -1;
        this.minPrice = Integer.MAX_VALUE;
        // The range comes from each bar's getMaxPrice and getMinPrice rather than from its high
        // and low.
        for (int i = 0; i < this.klines.size(); i++) {
            this.maxPrice = (maxPrice > this.klines.get(i).getMaxPrice() ? maxPrice : this.klines.get(i).getMaxPrice());
            this.minPrice = (minPrice < this.klines.get(i).getMinPrice() ? minPrice : this.klines.get(i).getMinPrice());
        }
        // postInvalidate lets this run off the UI thread; drawing happens later, on the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        setBackgroundColor(backgroundColor);
        int h = getHeight();
        int w = getWidth();
        // Example: width 1080 gives floor(1080 / 20) = 54 bars. Being static, this also changes
        // what setKLines and dragging use in every instance.
        visibleCount = (int) Math.floor(w / (barGap + barSize)); // 向下取整
        // Example: height 404 and a range of 100 to 110 give 40 px per price unit.
        priceScale = (getHeight() - 4) / (maxPrice - minPrice);
        // w and h are ints, so this divides as integers: width 1080 gives 134, not 134.75.
        cellWidth = (float) ((w - 2) / 8);
        cellHeight = (float) ((h - 4) / 8);
        // Example: height 404 gives cellHeight 50 and chartHeight 401.
        chartHeight = 1 + 8 * cellHeight;
        Paint rect = new Paint();
        rect.setARGB(0xff, 201, 202, 202); // 灰色
        rect.setStrokeWidth(2);
        // The border is drawn 1 px inside each edge with a 2 px stroke.
        canvas.drawLine(1, 1, w - 1, 1, rect); // 上
        canvas.drawLine(1, 1, 1, h - 1, rect); // 左
        canvas.drawLine(w - 1, h - 1, w - 1, 1, rect); // 右
        canvas.drawLine(w - 1, h - 1, 1, h - 1, rect); // 下
        cellWidth = 0;
        cellWidth = (float) ((w - 2) / 8) * 1;
        drawVerticalGrid(canvas);
        cellHeight = 0;
        cellHeight = (float) ((h - 4) / 8) * 1;
        drawHorizontalGrid(canvas);

        // With no bars only the border and grid are drawn, and touches change nothing visible.
        if (klines != null && klines.size() > 0) {
            if (showCrosshair) {
                Paint crosshairPaint = new Paint();
                crosshairPaint.setARGB(0xff, 201, 202, 202); // 灰色
                crosshairPaint.setStrokeWidth(2);

                float topY = 2;
                float bottomY = getHeight() - topY;

                // The crosshair is drawn only when the touch lies within the view and within the
                // 20 px slots of the bars shown.
                if (touchX != 0 && !(touchX > getWidth()) && !(touchX > (klines.size() - startIndex) * 20.0)) {
                    // The crosshair is drawn before the candles, so the bars paint over it.
                    canvas.drawLine(getCrosshairX(), 1, getCrosshairX(),
                            bottomY, crosshairPaint); // 十字光标竖线
                }
            }

            // The candles are drawn before the detail box, so the box covers any bars beneath it.
            drawCandles(canvas);

            if (showDetailBox) {
                float w2 = getWidth();
                // At textSize 24 the box is 192 px wide and 152 px tall.
                float boxWidth = textSize * 8;
                float boxLeft = 3;
                float boxRight = boxLeft + boxWidth;
                float boxH = 8 + textSize * 6;

                float x = getCrosshairX();
                // Puts the box on the half away from the crosshair. Example: x = 53.5 on a 1080 px
                // view puts it from 884 to 1076.
                if (x < w2 / 2f) {
                    boxRight = w2 - 4;
                    boxLeft = boxRight - boxWidth;
                } else {
                    boxLeft = 3;
                    boxRight = boxLeft + boxWidth;
                }

                // Turns the snapped x back to a list index. Example: 53.5 gives slot 2, plus
                // startIndex.
                int n = (int) ((x - 13.5) / 20 + startIndex);
                if (n < 0)
                    n = 0;
                // If the index is past the end of the list, no box or text is drawn.
                if (n < klines.size()) {
                    Paint boxPaint = new Paint();
                    boxPaint.setStrokeWidth(2);
                    boxPaint.setColor(Color.LTGRAY);
                    boxPaint.setAlpha(1000);
                    // 画一根竖线
                    float verticalToppX = x;
                    float verticalTopY = 0;
                    float verticalBottomX = x;
                    float verticalToBottomY = verticalTopY;
                    canvas.drawLine(verticalToppX, verticalTopY, verticalBottomX, verticalToBottomY, boxPaint);
                    float verticalLineToTopX = x;
                    float verticalLineToTopY = getHeight() - 2;
                    float verticalLineToBottomY = 0;
                    canvas.drawLine(verticalLineToTopX, verticalLineToTopY, verticalLineToTopX, verticalLineToBottomY, boxPaint);

                    canvas.drawRect(boxLeft, 5f, boxRight, boxH, boxPaint);
                    Paint rectPaint = new Paint();
                    rectPaint.setColor(Color.GRAY);
                    rectPaint.setStrokeWidth(2);
                    canvas.drawLine(boxLeft, 5f, boxLeft, boxH, rectPaint); // 左
                    canvas.drawLine(boxLeft, 5f, boxRight, 5f, rectPaint); // 上
                    canvas.drawLine(boxRight, boxH, boxRight, 5f, rectPaint); // 右
                    canvas.drawLine(boxRight, boxH, boxLeft, boxH, rectPaint); // 下

                    // At textSize 24 the rows sit at y = 29, 53, 77, 101 and 125, with the values
                    // starting 60 px right of the labels.
                    float textLeft = (float) (1.0 + boxLeft);
                    float week = (float) (5.0 + textSize);
                    float open = (float) (5.0 + textSize * 2.0);
                    float high = (float) (5.0 + textSize * 3.0);
                    float low = (float) (5.0 + textSize * 4.0);
                    float col = (float) (5.0 + textSize * 5.0);

                    // panalHeight below equals the open row's y, so the open value lines up with
                    // its label.
                    float price = (float) (textLeft + textSize * 2.5);

                    float panalHeight = (float) (5.0 + textSize * 2.0);

                    Paint textPaint = new Paint();
                    textPaint.setTextSize(textSize);
                    textPaint.setColor(Color.BLACK);
                    textPaint.setFakeBoldText(false);
                    //时间
                    String time = ActivityTransition.formatKLineTime(klines.get(n).getTime());
                    canvas.drawText(time, textLeft, week, textPaint);
                    // 开盘
                    canvas.drawText("开盘:", textLeft, open, textPaint);
                    double openPrice = klines.get(n).getOpen();
                    try {
                        textPaint.setColor(Color.BLACK);
                        canvas.drawText(new DecimalFormat("###.00").format(openPrice),
                                price, panalHeight, textPaint);
                    } catch (Exception e) {
                        canvas.drawText(new DecimalFormat("###.00").format(openPrice),
                                price, panalHeight, textPaint);
                    }
                    // 最高
                    textPaint.setColor(Color.BLACK);
                    canvas.drawText("最高:", textLeft, high, textPaint);
                    double highPrice = klines.get(n).getHigh();
                    // The high value is drawn in red and the low value in green, matching the
                    // candle colours.
                    textPaint.setColor(Color.RED);
                    canvas.drawText((new DecimalFormat("###.00")).format(highPrice),
                            price, high, textPaint);

                    // 最低
                    textPaint.setColor(Color.BLACK);
                    canvas.drawText("最低:", textLeft, low, textPaint);
                    double lowPrice = klines.get(n).getLow();
                    try {
                        textPaint.setColor(Color.GREEN);
                    } catch (Exception e) {
                    }
                    canvas.drawText(
                            (new DecimalFormat("###.00")).format(lowPrice), price,
                            low, textPaint);

                    // 收盘
                    textPaint.setColor(Color.BLACK);
                    canvas.drawText("收盘:", textLeft, col, textPaint);
                    double closePrice = klines.get(n).getClose();
                    try {
                        textPaint.setColor(Color.BLACK);
                        canvas.drawText(
                                (new DecimalFormat("###.00")).format(closePrice), price,
                                col, textPaint);
                    } catch (Exception e) {
                        canvas.drawText(
                                (new DecimalFormat("###.00")).format(closePrice), price,
                                col, textPaint);
                    }
                }
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() includes the pointer index bits, so multi-touch actions reach default.
        int action = event.getAction();
        switch (action) {
            // ACTION_DOWN has no break and falls into the move handling, with zero offset and zero
            // elapsed time.
            case MotionEvent.ACTION_DOWN:
                isLongPress = false;
                touchX = event.getX();
                startX = downX = event.getX();
                downY = event.getY();
                downTime = event.getDownTime();
            case MotionEvent.ACTION_MOVE:
                if (!isLongPress) {
                    float mDownX = downX;
                    float mDownY = downY;
                    float mCurX = event.getX();
                    float mCurY = event.getY();
                    long mDownTime = downTime;
                    long mCurTime = event.getEventTime();
                    float mKeepOffset = 10F;
                    float mKeepTime = 500F;
                    float deltaX = Math.abs(mCurX - mDownX);
                    float deltaY = Math.abs(mCurY - mDownY);
                    long time = mCurTime - mDownTime;
                    // A long press is a drift of at most 10 px on each axis for at least 500 ms
                    // since downTime. Example: 6 px after 600 ms qualifies.
                    if (deltaX <= mKeepOffset && deltaY <= mKeepOffset && time >= mKeepTime)
                        isLongPress = true;
                }
                // A plain drag hides the crosshair and box and scrolls instead.
                if (!isLongPress) { // 移动K线
                    showDetailBox = false;
                    showCrosshair = false;

                    // downX is moved to the current x after one step, so this runs at most once
                    // per event and a drag moves at most one bar per event. Example: downX 100
                    // with x 75 moves one bar toward newer data.
                    while (Math.abs(event.getX() - downX) > 20) {
                        if (event.getX() - downX < 0) { // 向左
                            // startIndex stops at size minus visibleCount, so the newest bar stays
                            // at the right edge.
                            if (startIndex < klines.size() - visibleCount) {
                                startIndex += 1;

                                if (startIndex == klines.size() - visibleCount) { // 已经到达最后的数据
                                    followLatest = true;
                                    // Reaching the newest bar after scrolling back posts one
                                    // refresh request for the current period.
                                    if (pendingRequest) {
                                        EventBus.getDefault().post(new EventBusRequestKMIn(Constans.KCurrentMin));
                                        pendingRequest = false;
                                    }
                                }
                            }
                        } else { // 向右
                            // No lower bound here; drawCandles clamps a negative value to 0 when
                            // it draws.
                            startIndex -= 1;

                            if (klines.size() > visibleCount) {
                                followLatest = false;
                                pendingRequest = true;
                            }
                        }
                        touchX = event.getX();
                        downX = event.getX();
                        // Resetting downTime after a scroll step restarts the long-press timer.
                        downTime = event.getEventTime();
                    }

                    postInvalidate();
                } else { // 显示十字光标和信息
                    showDetailBox = true;
                    showCrosshair = true;
                    touchX = event.getX();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                // Other actions return true at once without a redraw, which keeps the gesture
                // coming to this view.
                return true;
        }
        postInvalidate();
        return true;
    }

}
