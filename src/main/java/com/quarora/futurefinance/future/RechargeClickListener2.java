/*
 * Opens the recharge web page from SliverContentFragment. It builds an intent for
 * RechargeWebViewActivity that carries the page title under the "tiltle" key and starts it from
 * the fragment. It then applies the shared activity transition to the host activity and dismisses
 * the dialog it was given.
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
final class RechargeClickListener2 implements View.OnClickListener {
	
	private final Dialog dialog;
	final SliverContentFragment fragment;

	RechargeClickListener2(SliverContentFragment paramSliverContentFragment, Dialog paramDialog) {
		fragment = paramSliverContentFragment;
		dialog = paramDialog;
	}

	@Override
	public void onClick(View paramView) {
		// 打开充值网页
		Intent localIntent = new Intent(fragment.getActivity(), RechargeWebViewActivity.class);
		localIntent.putExtra("tiltle", "充值");
		fragment.startActivity(localIntent);
		ActivityTransition.applyTransition(fragment.getActivity());
		dialog.dismiss();
	}
}
