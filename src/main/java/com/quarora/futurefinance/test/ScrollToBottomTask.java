/*
 * Runnable the session handler posts after each payload; it smooth-scrolls the log scroller down
 * to the bottom edge of the log text view.
 */
package com.quarora.futurefinance.test;

final class ScrollToBottomTask implements Runnable {
	final BroadcastSessionHandler owner;

	ScrollToBottomTask(BroadcastSessionHandler broadcastsessionhandler) {
		super();
		owner = broadcastsessionhandler;
	}

	@Override
	public final void run() {
		BroadcastClientActivity.logScroller.smoothScrollTo(0, BroadcastClientActivity.logView.getBottom());
	}
}
