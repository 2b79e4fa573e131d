/*
 * Reports the lever-submit response. On success it toasts the server's result message through
 * appContext. On failure it shows the fixed 请求失败 text through showToast.
 */
package com.quarora.futurefinance.mycount;

import android.widget.Toast;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;

final class LeverSubmitCallback implements ResultCallback {
	final LeverSettingActivity activity;
	
	LeverSubmitCallback(LeverSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result, boolean isSuccess) {
		ResultRes res = (ResultRes) result;
		if (isSuccess) {
			Toast.makeText(activity.appContext, res.getResult_msg(), Toast.LENGTH_SHORT).show();
		} else {
			activity.showToast("请求失败");
		}
	}
}
