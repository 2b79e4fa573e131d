/*
 * Applies the exchange-rate response to LeverSettingActivity. Each entry is matched by its from/to
 * pair, and four pairs are parsed into activity fields while every other pair is ignored. If an
 * account is already selected, the account-selection handler then runs again for that account so
 * that the new rates reach equityRate, exchangeRate and the display. On failure it shows the 请求失败
 * ("request failed") toast.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ExchangeRateRes;
import com.quarora.futurefinance.mycount.bean.ExchangeRateRes.ExchangeRateBean;

import java.util.List;

final class ExchangeRateCallback implements ResultCallback {
	final LeverSettingActivity activity;
	
	ExchangeRateCallback(LeverSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result, boolean isSuccess) {
		ExchangeRateRes res = (ExchangeRateRes) result;
		if (isSuccess) {
			List<ExchangeRateBean> data = res.getData();
			// If a pair appears more than once, the later entry overwrites the earlier one, so the
			// last match wins.
			for (int i = 0; i < data.size(); i++) {
				ExchangeRateBean exchangeRateBean = data.get(i);
				// The pairs map as follows: CNY→USD goes to totalEquity, CNY→HKD to
				// totalExchangeRate, HKD→CNY to initialEquity, and USD→CNY to initialExchangeRate.
				// A rate such as "6.45" parses to 6.45. Text that is not numeric throws
				// NumberFormatException.
				if (exchangeRateBean.getFrom_currency().equals("CNY") && exchangeRateBean.getTo_currency().equals("USD")) {
					activity.totalEquity = Double.parseDouble(exchangeRateBean.getRate());
				}
				if (exchangeRateBean.getFrom_currency().equals("CNY") && exchangeRateBean.getTo_currency().equals("HKD")) {
					activity.totalExchangeRate = Double.parseDouble(exchangeRateBean.getRate());
				}
				if (exchangeRateBean.getFrom_currency().equals("HKD") && exchangeRateBean.getTo_currency().equals("CNY")) {
					activity.initialEquity = Double.parseDouble(exchangeRateBean.getRate());
				}
				if (exchangeRateBean.getFrom_currency().equals("USD") && exchangeRateBean.getTo_currency().equals("CNY")) {
					activity.initialExchangeRate = Double.parseDouble(exchangeRateBean.getRate());
				}
			}
			// Rates that come after the account list re-select the shown account with them.
			if (activity.childAccount != null) new ChildAccountItemClickListener(activity).onItemClick(null, null, activity.childAccounts.indexOf(activity.childAccount), 0);
		} else {
			activity.showToast("请求失败");
		}
	}
}
