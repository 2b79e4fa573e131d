/*
 * Handles a pick in the currency popup. It copies the chosen name into three labels and switches
 * the activity's exchangeRate to one of the two rates that ExchangeRateCallback2 stored. It then
 * redoes the converted and total figures from the current initial money and lever, and closes the
 * popup. Because exchangeRate lives on the activity, later amount edits and lever picks use the
 * rate chosen here.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class AddChildAccountCurrencyClickListener implements AdapterView.OnItemClickListener {
    final AddChildAccountActivity activity;

    AddChildAccountCurrencyClickListener(AddChildAccountActivity addChildAccountActivity) {
        this.activity = addChildAccountActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // pos indexes currencyList directly, so the list order must match the popup rows.
        activity.initialCurrencyNameView.setText(activity.currencyList.get(pos));
        activity.totalCurrencyNameView.setText(activity.currencyList.get(pos));
        activity.currencyView.setText(activity.currencyList.get(pos));
        String money = activity.initialMoneyEdit.getText().toString();
        int initialMoney = 0;
        if (!TextUtils.isEmpty(money)) {
            initialMoney = Integer.parseInt(money);
        }
        // Row 0 takes totalAmount, the CNY to USD rate, and row 1 takes changeAmount, the CNY to
        // HKD rate. Any other row leaves exchangeRate and the info line unchanged.
        if (pos == 0) {
            activity.exchangeRate = activity.totalAmount;
            activity.changeInfoView.setText("1人民币 = " + activity.exchangeRate + "美元");
        } else if (pos == 1) {
            activity.exchangeRate = activity.changeAmount;
            activity.changeInfoView.setText("1人民币 = " + activity.exchangeRate + "港币");
        }
        // These use the same formulas as the amount watcher, redone because the rate just changed.
        // The plain total below does not use the rate.
        activity.initialCurrencyCountView.setText(ActivityTransition.formatAmount(String.valueOf(initialMoney * activity.exchangeRate)));
        activity.totalCurrencyCountView.setText(ActivityTransition.formatAmount(String.valueOf(initialMoney * activity.lever * activity.exchangeRate)));
        activity.totalMoneyView.setText(String.valueOf(initialMoney * activity.lever));
        // The null check lets this run even if the popup was never built.
        if (activity.currencyPopup != null && activity.currencyPopup.isShowing()) {
            activity.currencyPopup.dismiss();
        }
    }
}
