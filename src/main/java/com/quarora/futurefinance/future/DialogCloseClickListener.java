/*
 * Click handler that only closes the dialog it was constructed with, taking no other action when
 * the attached view is tapped.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.view.View;

/**
 * 点击关闭对话框
 */
final class DialogCloseClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final SliverFragment fragment;

	DialogCloseClickListener(SliverFragment paramSliverFragment, Dialog paramDialog) {
		fragment = paramSliverFragment;
		dialog = paramDialog;
	}

	@Override
	public void onClick(View paramView) {
		dialog.dismiss();
	}
}
