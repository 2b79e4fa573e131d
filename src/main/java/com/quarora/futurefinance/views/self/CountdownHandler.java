/*
 * Runs a VerifyButton countdown at one tick per second. Each 888 message lowers remainSeconds,
 * then either shows the retry text with the remaining count and queues the next tick, or restores
 * the button.
 */
package com.quarora.futurefinance.views.self;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
	final VerifyButton button;

	CountdownHandler(VerifyButton button) {
		this.button = button;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 888:
			button.remainSeconds -= 1;
			if (button.remainSeconds > 0) {
				button.setText(button.getContext().getString(button.againText,
						String.valueOf(button.remainSeconds)));
				button.handler.sendEmptyMessageDelayed(888, 1000);
			} else {
				// stopCountdown also lands here: it sets remainSeconds to 0, so the decrement
				// gives -1 and the button is restored at once.
				button.handler.removeMessages(888);
				button.setEnabled(true);
				button.setClickable(true);
				button.setText(button.getContext().getString(button.normalText));
			}
			break;
		default:

		}
	}
}
