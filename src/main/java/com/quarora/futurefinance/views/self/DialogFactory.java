/*
 * Builds the confirm dialogs used by these views. The one-argument createDialog inflates the
 * dialog_upgrade layout into a Dialog using the dialog style, sized to the display width. The
 * seven-argument createDialog takes that dialog and fills in its title, message, ok and cancel
 * text views. The caller's listener goes on the ok button, and the cancel button gets a
 * DismissOnClickListener. create and createConfirmDialog add nothing and simply pass every
 * argument on.
 */
package com.quarora.futurefinance.views.self;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarora.fututefinance.R;

public final class DialogFactory {

	public static Dialog createDialog(Context context) {
		Dialog dialog = new Dialog(context, R.style.dialog);
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The dialog is 90% of the display width: a 1080 px display gives 972 px. The height wraps
		// the content.
		lp.width = (int) (display.getWidth() * 0.9);
		lp.alpha = 1.0f;
		lp.dimAmount = 0.6f;
		View view = View.inflate(context, R.layout.dialog_upgrade, null);
		dialog.setContentView(view, lp);
		return dialog;
	}

	public static Dialog create(Context context, String title, String msg, String okStr, String cancleStr,
			Boolean cancelable, View.OnClickListener onOkListener) {
		return createDialog(context, title, msg, okStr, cancleStr, cancelable, onOkListener);
	}

	public static Dialog createConfirmDialog(Context context, String title, String msg, String okStr,
			String cancleStr, Boolean cancelable, View.OnClickListener onOkListener) {
		return createDialog(context, title, msg, okStr, cancleStr, cancelable, onOkListener);
	}

	public static Dialog createDialog(Context context, String title,
			String msg, String okStr, String cancleStr, Boolean cancelable,
			View.OnClickListener onOkListener) {
		Dialog dialog = createDialog(context);

		TextView tvTitle = (TextView) dialog
				.findViewById(R.id.dialog_title_text);
		tvTitle.setText(title);

		TextView tvMsg = (TextView) dialog
				.findViewById(R.id.dialog_title_msg_text);
		tvMsg.setText(msg);

		TextView tvOk = (TextView) dialog.findViewById(R.id.tv_ok);
		tvOk.setText(okStr);
		tvOk.setOnClickListener(onOkListener);

		TextView tvCancle = (TextView) dialog.findViewById(R.id.tv_cancle);
		tvCancle.setText(cancleStr);
		// Cancel dismisses only when cancelable is true, and cancelable must not be null because
		// the listener unboxes it on click. Ok never dismisses here: closing the dialog is left to
		// onOkListener.
		tvCancle.setOnClickListener(new DismissOnClickListener(cancelable,
				dialog));

		return dialog;
	}

}
