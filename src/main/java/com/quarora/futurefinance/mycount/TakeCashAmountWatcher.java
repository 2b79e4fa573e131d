/*
 * Keeps the withdrawal amount field well-formed and updates the fee and to-account figures while
 * the user types. onTextChanged normalises the text, and beforeTextChanged keeps the text in temp.
 * afterTextChanged then reads temp and the field together, both to refuse amounts above the user's
 * balance and to compute the fee.
 */
package com.quarora.futurefinance.mycount;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class TakeCashAmountWatcher implements TextWatcher {
    final TakeCashActivity activity;
    private CharSequence temp;// 监听前的文本
    private int editStart;// 光标开始位置
    private int editEnd;// 光标结束位置

    TakeCashAmountWatcher(TakeCashActivity takeCashActivity) {
        this.activity = takeCashActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cursor is captured before any edit so the character just typed can be removed if the
        // amount is too high.
        editStart = activity.amountEdit.getSelectionStart();
        editEnd = activity.amountEdit.getSelectionEnd();
        // The balance comes from the logged-in user's money string, so this needs a logged-in user
        // whose money is numeric.
        double total_money = Double.parseDouble(MyApplication.getInstance().getLoginUser().getMoney());
        double money = 0.0;
        // money is parsed only when temp is non-empty and does not start with ".". The to-account
        // value set here is later overwritten unless one of the early returns below fires.
        if (!TextUtils.isEmpty(temp) && temp.toString().indexOf(".") != 0) {
            money = Double.parseDouble(temp.toString());
            if (temp.length() >= 3) {
                if (!TextUtils.isEmpty(activity.amountEdit.getText().toString()) && !activity.amountEdit.getText().toString().equals("0.0")) {
                    activity.toAccountCountView.setText(activity.amountEdit.getText().toString());
                } else {
                    activity.toAccountCountView.setText("0.00");
                }
            } else {
                activity.toAccountCountView.setText("0.00");
            }
        }
        // A lone "0" shows "0" and stops before the fee is computed.
        if (temp.length() == 1) {
            if (temp.toString().equals("0")) {
                activity.toAccountCountView.setText("0");
                return;
            }
        }
        // Text that starts with 0 and has at least two characters, and whose value is below 10,
        // returns early and keeps the figures set above. For example, "0.5" returns early.
        if (temp.toString().startsWith("0") && temp.length() >= 2) {
            if (Double.parseDouble(temp.toString()) < 10.) {
                return;
            }
        }
        if (money > total_money) {
            activity.showToastAlways("提现金额不要超过账户总金额");
            // Deletes from one before the cursor to the selection end, which removes the character
            // just typed when nothing is selected.
            s.delete(editStart - 1, editEnd);
            // setText re-enters this watcher and overwrites editStart, so the position is copied
            // into a local first.
            int tempSelection = editStart;
            activity.amountEdit.setText(s);
            activity.amountEdit.setSelection(tempSelection);
        } else {
            double handlingCharge = 0.0;
            double temp_freeAmount = Double.parseDouble(activity.freeAmount);
            double temp_handling_fee = Double.parseDouble(activity.handlingFee);
            if (!TextUtils.isEmpty(activity.amountEdit.getText().toString().trim())) {
                // fee = freeAmount × (amount − handlingFee), floored at 0. With freeAmount 0.01,
                // handlingFee 100 and amount 600, the fee is 0.01 × 500 = 5 and the to-account
                // value is 595. Any amount up to 100 gives a fee of 0.
                handlingCharge = temp_freeAmount * (Double.parseDouble(activity.amountEdit.getText().toString().trim()) - temp_handling_fee);
                if (handlingCharge <= 0)
                    handlingCharge = 0.0;
            } else {
                // An empty field makes money 0, so both figures show zero.
                money = 0;
            }
            double toAccountCount = money - handlingCharge;
            activity.handlingChargeView.setText(ActivityTransition.formatMoney(handlingCharge));
            activity.toAccountCountView.setText(ActivityTransition.formatMoney(toAccountCount));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // More than two digits after the point are cut to two with the cursor at the end. For
            // "12.345", 6 − 1 − 2 = 3 > 2, which leaves "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                activity.amountEdit.setText(s);
                activity.amountEdit.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.amountEdit.setText(s);
            activity.amountEdit.setSelection(2);
        }

        // A leading 0 may be followed only by ".", so "05" collapses to "0".
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.amountEdit.setText(s.subSequence(0, 1));
                activity.amountEdit.setSelection(1);
            }
        }
    }
}
