/*
 * Closes the fragment's minutes popup when a touch reaches the view this listener is attached to.
 * It returns false, so the event still goes on to the view's normal handling.
 */
package com.quarora.futurefinance.future;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses the minutes popup of {@link BaseTimeFragment} on touch.
 */
final class DismissOnTouchListener implements View.OnTouchListener {

    final BaseTimeFragment fragment;
    
    DismissOnTouchListener(BaseTimeFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(fragment.minutesPopup.isShowing())
            fragment.minutesPopup.dismiss();
        
        return false;
    }

}
