/*
 * Cancel button of the date dialog on SettleQueryActivity. It only dismisses activity.dateDialog
 * and leaves selectedDate and the date fields as they were.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;

/**
 * 结算 查询条件 取消监听
 */
final class SettleQueryCancelListener implements View.OnClickListener {
    /**
	 * Fields activity : 结算查询界面
	 */
	final SettleQueryActivity activity;

	SettleQueryCancelListener(SettleQueryActivity settleQueryActivity) {
		activity = settleQueryActivity;
	}

	@Override
    public final void onClick(View view) {
        activity.dateDialog.dismiss();
    }
}
