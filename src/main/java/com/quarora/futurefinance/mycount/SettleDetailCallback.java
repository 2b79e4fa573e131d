/*
 * Shows a settlement order's detail on SettleOrderDetailActivity. On success the content state is
 * shown and the SettleDetailRes is handed to showDetail as received; otherwise the error state is
 * shown.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.SettleDetailRes;

/**
 * 获取到结算单的详情，回调方法
 */
final class SettleDetailCallback implements ResultCallback {
	final SettleOrderDetailActivity activity;

	SettleDetailCallback(SettleOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object obj, boolean success) {
		SettleDetailRes res = (SettleDetailRes) obj;
		if (success) {
			activity.showSuccess();
			activity.showDetail(res);
		} else {
			activity.showError();
		}
	}
}
