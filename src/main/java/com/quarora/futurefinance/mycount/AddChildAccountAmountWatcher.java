/*
 * Recomputes the add-child-account figures each time the initial-money field changes, using the
 * exchangeRate and lever that the activity's currency and lever listeners keep current. Only
 * afterTextChanged does any work.
 */
package com.quarora.futurefinance.mycount;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class AddChildAccountAmountWatcher implements TextWatcher {
    final AddChildAccountActivity activity;

    AddChildAccountAmountWatcher(AddChildAccountActivity addChildAccountActivity) {
        this.activity = addChildAccountActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field is read directly, not through s, and an empty field counts as 0, which zeroes
        // all three figures. Example: 1000 with lever 5 and rate 0.14 gives 140 converted, 700
        // converted total and a total money of 5000. Integer.parseInt throws on text that is not
        // an integer.
        String money = activity.initialMoneyEdit.getText().toString();
        int initialMoney = 0;
        if (!TextUtils.isEmpty(money)) {
            initialMoney = Integer.parseInt(money);
        }
        activity.initialCurrencyCountView.setText(ActivityTransition.formatAmount(String.valueOf(initialMoney * activity.exchangeRate)));
        activity.totalCurrencyCountView.setText(ActivityTransition.formatAmount(String.valueOf(initialMoney * activity.lever * activity.exchangeRate)));
        activity.totalMoneyView.setText(String.valueOf(initialMoney * activity.lever));
    }
}
