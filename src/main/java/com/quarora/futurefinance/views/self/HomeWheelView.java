/*
 * A LinearLayout hosting a WheelView that cycles backward through string items, next to an
 * indicator view that blinks while cycling runs. startScroll starts the blink and posts message 1
 * to handler after autoScrollDelay. scrollToPrevious steps the wheel back one item, wrapping from
 * the first to the last, and posts message 1 again, so each step schedules the next one.
 * stopScroll clears the blink and the pending message. Both scroll methods do nothing with fewer
 * than two items, so setItems has to come first.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.quarora.futurefinance.views.wheelview.WheelView;
import com.quarora.futurefinance.views.wheelview.adapters.StringWheelAdapter;
import com.quarora.fututefinance.R;

public class HomeWheelView extends LinearLayout {

    private WheelView wheelView;

    // 启动滚动小灯
    private View startView;
    // The scroll delay time
    private int autoScrollDelay = 4000;
    // The dot blinking interval
    private long animationDuration = 2500;
    // The blinking animation
    private AlphaAnimation blinkAnimation;

    // The scroll items;
    private String[] items;

    // 自动滚动控制启动和暂停
    Handler handler = new HomeWheelHandler(this);

    public HomeWheelView(Context context) {
        super(context);
        initView(context);
    }

    public HomeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_wheel_view, this, true);

        this.wheelView = (WheelView) findViewById(R.id.home_wheel_view);
        this.startView = findViewById(R.id.home_wheel_start);
        wheelView.setupWheel();
        wheelView.setOnClickListener(new HomeWheelClickListener(this));

        //动画
        blinkAnimation = new AlphaAnimation(1f, 0.5f);
        // Fades from full to half opacity over 2.5 s on each repeat.
        blinkAnimation.setDuration(animationDuration);
        // Repeats forever, so the dot keeps blinking until stopScroll clears it.
        blinkAnimation.setRepeatCount(Animation.INFINITE);
    }

    // 滚动到上一项, 并延时再次滚动
    protected final void scrollToPrevious() {
        // With fewer than two items, no message is posted, so the cycle ends.
        if (items != null && items.length > 1) {
            //下一个位置
            int nextIndex = wheelView.getCurrentItem() - 1;
            if (nextIndex < 0) {
                // Wraps around. With 5 items, index 0 moves to index 4.
                nextIndex = items.length - 1;
            }
            // The 1000 ms animation finishes well before the 4000 ms delay to the next step.
            wheelView.setCurrentItem(nextIndex, true, 1000);
            //延时再次滚动
            handler.sendEmptyMessageDelayed(1, autoScrollDelay);
        }
    }

    public final void setItems(String[] items) {
        if (items != null) {
            this.items = items;
            StringWheelAdapter adapter = new StringWheelAdapter(getContext(), items);
            adapter.setupTextStyle();
            adapter.setupItemLayout();
            wheelView.setAdapter(adapter);
            // Starts on the last item, so the backward cycle walks from last to first and then
            // wraps.
            wheelView.setCurrentItem(items.length - 1);
        }
    }

    ///启动轮播
    public final void startScroll() {
        startView.startAnimation(blinkAnimation);

        //启动轮播
        if (handler.hasMessages(1)) {
            handler.removeCallbacks(null);
            // Clearing a pending message first keeps repeated startScroll calls from running two
            // cycles at once.
            handler.removeMessages(1);
        }

        if (items != null && items.length > 1) {
            handler.sendEmptyMessageDelayed(1, autoScrollDelay);
            this.wheelView.invalidate();
            this.wheelView.requestLayout();
        }
    }

    //停止轮播
    public final void stopScroll() {
        // Stops the blink and removes the pending step, so no further scrolling is scheduled.
        startView.clearAnimation();
        handler.removeCallbacks(null);
        handler.removeMessages(1);
    }
}
