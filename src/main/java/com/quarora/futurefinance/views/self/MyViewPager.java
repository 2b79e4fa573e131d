/*
 * ViewPager that drops all user swiping. swipeEnabled starts false and nothing in this class
 * changes it, so both touch hooks return false while setCurrentItem still changes pages. The
 * setCurrentItem and scrollTo overrides only delegate to ViewPager.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    /**
     * 是否可以进行滑动
     */
    private boolean swipeEnabled = false;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Returning false leaves touches to the page's child views instead of letting the pager
        // take them for a drag.
        return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false means the pager does not consume the touch, so the event goes back to
        // its parent.
        return swipeEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {

        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {

        super.setCurrentItem(item);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
