/*
 * Runnable whose only step is calling the fragment's onReconnected, so that call can be handed to
 * anything that runs a Runnable.
 */
package com.quarora.futurefinance.future;

final class FullScreenDelayedTask implements Runnable {
	final FullScreenFragment fragment;

	FullScreenDelayedTask(FullScreenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.onReconnected();
	}
}
