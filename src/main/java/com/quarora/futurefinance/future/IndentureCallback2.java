/*
 * Handles the reply to an indenture request made for MarketDiscAdapter2. On success it logs the
 * IndentureResponse, opens the buy popup anchored at the stored view, and stores the response's
 * max quantity in owner.tradeFlag. On failure it shows a request-failed toast.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.future.bean.IndentureResponse;
import com.quarora.futurefinance.utils.common.Logger;

final class IndentureCallback2 implements FragmentResultCallback {

	private final View view;
	final MarketDiscAdapter2 owner;

	IndentureCallback2(MarketDiscAdapter2 owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public final void onResult(Object response, boolean success, int code) {
		// The cast runs before success is checked, so response must be an IndentureResponse or
		// null on every path.
		IndentureResponse response2 = (IndentureResponse) response;
		if (success) {
			Logger.log("IndentureResponse", response2.toString());
			MarketDiscAdapter2.showBuyPopup(owner, view, response2);
			// The max quantity must be an integer string, or parseInt throws after showBuyPopup has
			// already run.
			owner.tradeFlag = Integer.parseInt(response2.getInfo()
					.getMax_quantity());
		} else {
			Toast.makeText(owner.context, "请求失败", Toast.LENGTH_SHORT).show();
		}
	}
}
