/*
 * Turns message code 1 into a call to the view's scrollToPrevious; every other code is ignored.
 */
package com.quarora.futurefinance.views.self;

import android.os.Handler;
import android.os.Message;

final class HomeWheelHandler extends Handler {
	final HomeWheelView view;

	HomeWheelHandler(HomeWheelView view) {
		this.view = view;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 1:
			view.scrollToPrevious();
			break;
		default:

		}
	}
}
