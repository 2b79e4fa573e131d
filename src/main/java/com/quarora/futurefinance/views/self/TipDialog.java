/*
 * One factory method that passes all its arguments unchanged to DialogFactory.createDialog, so the
 * buttons, the cancel behaviour and the returned Dialog are whatever that method builds.
 */
package com.quarora.futurefinance.views.self;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class TipDialog {

	public static Dialog create(Context context, String title, String msg, String okStr, String cancleStr,
			Boolean cancelable, View.OnClickListener onOkListener) {
		return DialogFactory.createDialog(context, title, msg, okStr, cancleStr, cancelable, onOkListener);
	}
}
