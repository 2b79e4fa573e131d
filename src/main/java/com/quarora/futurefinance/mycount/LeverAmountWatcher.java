/*
 * Recomputes LeverSettingActivity's derived amounts whenever the initial-money input changes. Only
 * afterTextChanged does any work, and it uses the current lever and equityRate.
 */
package com.quarora.futurefinance.mycount;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class LeverAmountWatcher implements TextWatcher {
	final LeverSettingActivity activity;
	
	LeverAmountWatcher(LeverSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty input keeps money at 0, so all three outputs show zero.
		double money = 0;
		String netValue = activity.initialMoneyInput.getText().toString();
		// Non-empty input that does not parse as a double counts as zero.
		if (!TextUtils.isEmpty(netValue)) {
			money = ActivityTransition.parseDouble(netValue);
		}
		// Example: input 1000 with lever 10 and equityRate 0.15 gives a converted initial amount
		// of 150, a converted total of 1500 and a total money of 10000.0. formatDecimal shapes the
		// first two.
		activity.initialExchangeView.setText(ActivityTransition.formatDecimal(String.valueOf(money*activity.equityRate)));
		activity.totalExchangeView.setText(ActivityTransition.formatDecimal(String.valueOf(activity.lever*money*activity.equityRate)));
		// Total money is neither converted nor formatted, so it shows the raw double string, such
		// as "10000.0".
		activity.totalMoneyView.setText(String.valueOf(money*activity.lever));
	}
}
