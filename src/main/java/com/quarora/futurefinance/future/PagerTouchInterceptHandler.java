/*
 * Blocks touch interception by the content fragment's ViewPager and its parents while a finger
 * moves, and lifts the block again on up or cancel.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;

/**
 * 处理Fragment的手势滑动事件 用于拦截viewpager 左右滑动事件
 */
final class PagerTouchInterceptHandler implements OnTouchEventListener {

    final FuturesFinanceContentFragment fragment;

    PagerTouchInterceptHandler(FuturesFinanceContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dispatchTouch(MotionEvent ev) {
        // getAction() is compared without masking, so pointer events that carry a pointer index
        // match no case and change nothing.
        int action = ev.getAction();
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_MOVE: {
            fragment.viewPager.requestDisallowInterceptTouchEvent(true);
            break;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
            fragment.viewPager.requestDisallowInterceptTouchEvent(false);
            break;
        }
        }

    }
}
