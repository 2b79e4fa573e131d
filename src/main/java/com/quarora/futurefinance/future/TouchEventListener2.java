package com.quarora.futurefinance.future;

import android.view.MotionEvent;

/**
 * Receives forwarded touch events.
 */
public interface TouchEventListener2 {
	
	/**
	 * Takes each forwarded event and returns nothing, so it cannot consume it.
	 */
	void dispatchTouch(MotionEvent event);
}
