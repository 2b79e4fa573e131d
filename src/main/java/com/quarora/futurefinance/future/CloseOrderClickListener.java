/*
 * One click listener serves every control of OutterOrderAdapter's partial-close popup and
 * dispatches on the clicked view's id. The minus and plus buttons step the hand count held in
 * handCountEdit. The market and limit rows keep exactly one of the two price check boxes ticked.
 * The confirm button asks the adapter to build a CloseReq and sends it only when one comes back.
 */
package com.quarora.futurefinance.future;

import android.text.TextUtils;
import android.view.View;

import com.quarora.futurefinance.future.bean.CloseReq;
import com.quarora.fututefinance.R;

/**
 * 平仓订单点击
 */
final class CloseOrderClickListener implements View.OnClickListener {
    final OutterOrderAdapter owner;

    CloseOrderClickListener(OutterOrderAdapter outterorderadapter) {
        owner = outterorderadapter;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // 关闭部分平仓框
            case R.id.iv_close_part_dismiss: {
                if (owner.closePartPopup != null && owner.closePartPopup.isShowing())
                    owner.closePartPopup.dismiss();
                break;
            }

            // 缩减手数
            case R.id.iv_close_part_hand_minus: {
                // Empty text counts as 0, so minus leaves the field untouched, while text that
                // does not parse as an integer leaves the switch early.
                int iMinus = 0;

                // 当前手数
                if (!TextUtils.isEmpty(owner.handCountEdit.getText().toString())) {
                    // Text that is not a plain integer leaves the field as it is.
                    try {
                        iMinus = Integer.parseInt(owner.handCountEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        break;
                    }
                }

                // 设置减一的手数
                if (iMinus > 1) {
                    // Reached only when the count is above 1, so the field never drops below 1:
                    // "2" becomes "1", but "1", "0" or empty text stay as they are.
                    owner.handCountEdit.setText(String.valueOf(iMinus - 1));
                    // Puts the cursor after the new number so further typing appends to it.
                    owner.handCountEdit.setSelection(owner.handCountEdit.length());
                }
                break;
            }

            // 增加手数
            case R.id.iv_close_part_hand_add: {
                // Starting from 0 means empty text becomes "1" after the increment, and "5"
                // becomes "6"; unparsable text leaves the field unchanged.
                int iAdd = 0;

                // 当前手数
                if (!TextUtils.isEmpty(owner.handCountEdit.getText().toString())) {
                    try {
                        iAdd = Integer.parseInt(owner.handCountEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        break;
                    }
                }

                // 设置加一的手数
                owner.handCountEdit.setText(String.valueOf(iAdd + 1));
                owner.handCountEdit.setSelection(owner.handCountEdit.length());
                break;
            }

            // 选择市价选择框
            case R.id.ll_close_part_market_price_trade:
            case R.id.cb_close_part_market_price:
                // Clicking either the row or the box itself selects market price and clears limit
                // price, so the two boxes act as a radio pair.
                owner.marketPriceCheck.setChecked(true);
                owner.limitPriceCheck.setChecked(false);
                break;

            // 选择限价选择框
            case R.id.ll_close_part_limit_price_trade:
            case R.id.cb_close_part_limit_price:
                owner.marketPriceCheck.setChecked(false);
                owner.limitPriceCheck.setChecked(true);
                break;

            // 部分平仓请求服务
            case R.id.bt_close_part_ok: {
                // buildCloseRequest may return null, and then no close request is sent.
                CloseReq closereq = owner.buildCloseRequest();
                if (closereq != null)
                    owner.closePosition(closereq);
                break;
            }
        }
    }
}
