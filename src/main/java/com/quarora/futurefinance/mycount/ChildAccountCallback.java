/*
 * Handles the child-account list response for LeverSettingActivity. On success it stores the list,
 * loads the currency names and selects the first account. It then takes the rate pair that matches
 * that account's currency, reads its lever and shows the account info. On failure it shows the
 * 请求失败 ("request failed") toast.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ChildAccountBean;
import com.quarora.futurefinance.mycount.bean.ChildAccountRes;

final class ChildAccountCallback implements ResultCallback {
	final LeverSettingActivity activity;
	
	ChildAccountCallback(LeverSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result, boolean isSuccess) {
		ChildAccountRes res = (ChildAccountRes) result;
		if (isSuccess) {
			activity.childAccounts = res.getData();
			activity.loadCurrencyNames(activity.childAccounts);
			// A null or empty list leaves childAccount as it was before this call.
			if (activity.childAccounts != null && activity.childAccounts.size() > 0) {
				activity.childAccount = (ChildAccountBean) activity.childAccounts.get(0);
			}
			// The rates are copied here; rates that arrive later are applied by ExchangeRateCallback.
			if ("USD".equals(activity.childAccount.getCurrency())) {
				// A USD account pairs the CNY→USD rate with the USD→CNY rate. An HKD account pairs
				// CNY→HKD with HKD→CNY. Any other currency keeps the previous rates.
				activity.equityRate = activity.totalEquity;
				activity.exchangeRate = activity.initialExchangeRate;
			} else if ("HKD".equals(activity.childAccount.getCurrency())) {
				activity.equityRate = activity.totalExchangeRate;
				activity.exchangeRate = activity.initialEquity;
			}
			// The lever string is parsed as an int, so "10" gives 10. Index 0 is the same account
			// that was chosen above.
			activity.lever = Integer.parseInt(((ChildAccountBean) activity.childAccounts.get(0)).getLever());
			activity.showAccountInfo(activity.childAccount, activity.lever);
			activity.showSuccess();
		} else {
			activity.showToast("请求失败");
		}
	}
}
