/*
 * Touch listener for the profit-share list that closes the query popup if it is showing. It
 * returns false, so the touch is not consumed and the list still receives it.
 */
package com.quarora.futurefinance.mycount;

import android.view.MotionEvent;
import android.view.View;

/**
 * 收益分成 列表 触摸时关闭查询弹窗
 */
final class ProfitDivideTouchListener implements View.OnTouchListener {
    final ProfitDivideListActivity activity;

    ProfitDivideTouchListener(ProfitDivideListActivity profitDivideListActivity) {
        activity = profitDivideListActivity;
    }

	@Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.queryPopup.isShowing()) {
            activity.queryPopup.dismiss();
        }
        return false;
    }
}
