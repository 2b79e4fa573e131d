/*
 * Loads the withdrawal terms and the default card. free_money goes to handlingFee (shown with "元")
 * and rate goes to freeAmount, both of which TakeCashAmountWatcher parses as numbers for the fee.
 * The card's id, bank name and "尾号…储蓄卡" label (card ending in…, debit card) are also filled in.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.TakeCashFavorableInfoResponse;

final class TakeCashFavorableInfoCallback implements ResultCallback {
    final TakeCashActivity activity;

    TakeCashFavorableInfoCallback(TakeCashActivity takeCashActivity) {
        this.activity = takeCashActivity;
    }

    @Override
    public void onResult(Object obj, boolean isSuccess) {
        TakeCashFavorableInfoResponse res = (TakeCashFavorableInfoResponse) obj;
        if (isSuccess) {
            activity.showSuccess();
            activity.handlingFee = res.getFree_money();
            activity.freeMoneyView.setText(activity.handlingFee + "元");
            activity.freeAmount = res.getRate();
            activity.bankId = res.getId();
            activity.bankBindNameView.setText(res.getBank_name());
            activity.bankNumTypeView.setText("尾号" + res.getCard_num() + "    储蓄卡");
            String bank_code = res.getBank_code();

            // The lowercased bank_code is the key into bankIconMap. Any exception during the
            // lookup or while loading the drawable is caught and printed, leaving the current icon
            // in place.
            if (!TextUtils.isEmpty(bank_code)) {

                try {
                    activity.bankIconView.setImageDrawable(activity.getResources().getDrawable(activity.bankIconMap.get(bank_code.toLowerCase())));
                } catch (Exception e) {
                    System.out.print(e);
                }
            }


        } else {
            // Failure shows "请求失败" (request failed) and switches to the error view.
            activity.showToast("请求失败");
            activity.showError();
        }
    }
}
