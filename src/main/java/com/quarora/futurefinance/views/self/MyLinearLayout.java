/*
 * LinearLayout that, while isShown() is true (it and every ancestor visible and attached), returns
 * true from dispatchTouchEvent without passing the event on, so its children never get touches and
 * its parent treats them as handled. Once hidden it dispatches normally.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.quarora.futurefinance.utils.common.Logger;

public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isShown()) {
            Logger.log("MyLinearLayout", "dispatchTouchEvent true");
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isShown()) {
            Logger.log("MyLinearLayout", "onInterceptTouchEvent true");
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
