/*
 * Opens the recharge web page from MyCountFragment. It closes the fragment's dialog if one is set,
 * starts RechargeWebViewActivity titled 充值 (recharge) and applies the shared transition.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class RechargeClickListener implements View.OnClickListener {
	
	final MyCountFragment fragment;
		
	RechargeClickListener(MyCountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.dialog != null) {
			fragment.dialog.dismiss();
		}
		Intent rechargeIntent = new Intent(fragment.getActivity(), RechargeWebViewActivity.class);
		// The extra key "tiltle" must match the key that RechargeWebViewActivity reads.
		rechargeIntent.putExtra("tiltle", "充值");
		fragment.startActivity(rechargeIntent);
		ActivityTransition.applyTransition(fragment.getActivity());
	}
}
