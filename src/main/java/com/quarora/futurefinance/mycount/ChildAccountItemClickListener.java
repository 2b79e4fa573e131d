/*
 * Applies the account tapped in the account popup. It takes the account at that position in
 * childAccounts, picks the cached rates for USD or HKD (other currencies keep the previous ones),
 * parses the lever, redraws the account info and closes the popup. ExchangeRateCallback also calls
 * it directly with null views.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.mycount.bean.ChildAccountBean;

final class ChildAccountItemClickListener implements AdapterView.OnItemClickListener {
	final LeverSettingActivity activity;
	
	ChildAccountItemClickListener(LeverSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.childAccount = (ChildAccountBean) activity.childAccounts.get(position);
		if ("USD".equals(activity.childAccount.getCurrency())) {
			activity.equityRate = activity.totalEquity;
			activity.exchangeRate = activity.initialExchangeRate;
		} else if ("HKD".equals(activity.childAccount.getCurrency())) {
			activity.equityRate = activity.totalExchangeRate;
			activity.exchangeRate = activity.initialEquity;
		}
		activity.lever = Integer.parseInt(activity.childAccount.getLever());
		activity.showAccountInfo(activity.childAccount, activity.lever);
		// The null check lets the method run from a direct call even when no popup has been
		// created.
		if (activity.currencyPopup != null && activity.currencyPopup.isShowing()) {
			activity.currencyPopup.dismiss();
		}
	}
}
