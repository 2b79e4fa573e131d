/*
 * Handles the reply to clearing the stop-loss and take-profit settings for one product on
 * StopProfitLossActivity. On success it toasts and resets only the product given at construction:
 * the tip text goes back to its fixed default, both values become "0", the clear button hides, the
 * not-set view shows, and the has-setting flag is turned off.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.Toast;

import com.quarora.futurefinance.base.ResultCallback;

final class StopProfitLossClearCallback implements ResultCallback {
    /**
	 * Fields activity : 止损止盈界面
	 */
	final StopProfitLossActivity activity;
	/**
	 * Fields requestType : 产品类型 2=白银，3=黄金
	 */
	private final int requestType;

	StopProfitLossClearCallback(StopProfitLossActivity stopProfitLossActivity,final int requestType) {
		activity = stopProfitLossActivity;
		this.requestType = requestType;
	}

	@Override
    public final void onResult(Object obj, boolean success) {
        if (success) {
            Toast.makeText(activity.appContext, "已清空", Toast.LENGTH_SHORT).show();
            // Any requestType other than 2 or 3 still shows the cleared toast but changes no views
            // or fields.
            if (requestType == 3) {
				activity.goldTipView.setText("止损1800  止盈0");
				activity.goldStopLoss = "0";
				activity.goldStopProfit = "0";
				activity.goldClearView.setVisibility(View.GONE);
				activity.goldNoSettingView.setVisibility(View.VISIBLE);
				
				activity.hasGoldSetting = false;
			} else if (requestType == 2) {
				activity.silverTipView.setText("止损180/540  止盈0");
				activity.silverStopLoss = "0";
				activity.silverStopProfit = "0";
				activity.silverClearView.setVisibility(View.GONE);
				activity.silverNoSettingView.setVisibility(View.VISIBLE);
				
				activity.hasSilverSetting = false;
			}
        } else {
            activity.showToast("请求失败");
        }
    }
}
