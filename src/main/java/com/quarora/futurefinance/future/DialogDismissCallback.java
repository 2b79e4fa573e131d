/*
 * Dismiss listener whose single action is to call dismiss on the dialog that reported being
 * dismissed.
 */
package com.quarora.futurefinance.future;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
final class DialogDismissCallback implements DialogInterface.OnDismissListener {

	final SliverFragment fragment;
	
	DialogDismissCallback(SliverFragment paramSliverFragment) {
		fragment = paramSliverFragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		dialog.dismiss();
	}
}
