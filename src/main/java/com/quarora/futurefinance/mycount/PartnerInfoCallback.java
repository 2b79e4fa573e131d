/*
 * Handles the partner-info response for PartnerActivity. It leaves the loading state in every
 * case. On success it logs the response and shows the info; on failure it switches to the error
 * view.
 */
package com.quarora.futurefinance.mycount;

import com.quarora.futurefinance.base.ResultCallback;
import com.quarora.futurefinance.mycount.bean.PartnerInfoResponse;
import com.quarora.futurefinance.utils.common.Logger;

final class PartnerInfoCallback implements ResultCallback {
	final PartnerActivity activity;
	
	PartnerInfoCallback(PartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result, boolean isSuccess) {
		PartnerInfoResponse response = (PartnerInfoResponse) result;
		// This runs before the branch, so on failure the error view set next replaces it.
		activity.showSuccess();
		if(isSuccess) {
			Logger.debug("partnerInfo", response.toString());
			activity.showPartnerInfo(response);
		} else {
			activity.showError();
		}
	}
}
