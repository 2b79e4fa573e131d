/*
 * Dismiss listener for SliverContentFragment whose one step is calling dismiss on the dialog
 * passed to onDismiss.
 */
package com.quarora.futurefinance.future;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
final class DialogDismissListener4 implements DialogInterface.OnDismissListener {

	final SliverContentFragment fragment;
	
	DialogDismissListener4(SliverContentFragment paramSliverContentFragment) {
		fragment = paramSliverContentFragment;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		dialog.dismiss();
	}
}
