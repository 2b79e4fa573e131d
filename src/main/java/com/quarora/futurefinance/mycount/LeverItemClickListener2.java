/*
 * Handles a lever pick. It shows the lever label, stores the lever value on the activity, redoes
 * the two lever-dependent figures from the current initial money and exchangeRate, and closes the
 * popup. The converted initial amount does not involve the lever, so it is left as it was.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.mycount.bean.LeverBean;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class LeverItemClickListener2 implements AdapterView.OnItemClickListener {
    final AddChildAccountActivity activity;

    LeverItemClickListener2(AddChildAccountActivity addChildAccountActivity) {
        this.activity = addChildAccountActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        activity.leverView.setText(((LeverBean) activity.leverList.get(pos)).getContent());
        String money = activity.initialMoneyEdit.getText().toString();// 本金
        int initialMoney = 0;
        if (!TextUtils.isEmpty(money)) {
            initialMoney = Integer.parseInt(money);
        }
        // Example: money 2000, lever value 3 and rate 0.14 give a converted total of 2000 × 3 ×
        // 0.14 = 840 and a total money of 6000.
        activity.lever = ((LeverBean) activity.leverList.get(pos)).getValue();
        activity.totalCurrencyCountView.setText(ActivityTransition.formatAmount(String.valueOf(initialMoney * activity.lever * activity.exchangeRate)));
        activity.totalMoneyView.setText(String.valueOf(initialMoney * activity.lever));
        if (activity.leverPopup != null && activity.leverPopup.isShowing()) {
            activity.leverPopup.dismiss();
        }
    }
}
