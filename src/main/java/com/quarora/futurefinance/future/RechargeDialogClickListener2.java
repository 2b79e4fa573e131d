/*
 * Opens the recharge web page from SliverFragment. It builds the intent on the fragment's activity
 * field, puts the title under the "tiltle" key and starts RechargeWebViewActivity. It then applies
 * the shared transition to getActivity() and dismisses the dialog passed at construction.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.mycount.RechargeWebViewActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 充值框点击
 */
final class RechargeDialogClickListener2 implements View.OnClickListener {
	private final Dialog dialog;
	final SliverFragment fragment;

	RechargeDialogClickListener2(SliverFragment paramSliverFragment, Dialog paramDialog) {
		fragment = paramSliverFragment;
		dialog = paramDialog;
	}

	@Override
	public void onClick(View paramView) {
		// 打开充值网页
		Intent localIntent = new Intent(fragment.activity,
				RechargeWebViewActivity.class);
		localIntent.putExtra("tiltle", "充值");
		fragment.startActivity(localIntent);
		ActivityTransition.applyTransition(fragment.getActivity());
		dialog.dismiss();
	}
}
