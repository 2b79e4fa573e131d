/*
 * Handles the result of a sell request for the fragment. When a successful call returns result
 * "0", it refreshes the fragment and opens SettlementActivity with the app's transition; every
 * other outcome shows a failure toast.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.SettlementActivity;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.Utils;

final class SellOrderCallback implements FragmentResultCallback{
	final SliverOrderFragment fragment;
	
	SellOrderCallback(SliverOrderFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onResult(Object t, boolean isSuccess, int loadCount) {
		ResultRes res = (ResultRes)t;
	
		// A successful call whose result is not "0" shows the server message.
		if(isSuccess && res != null){
			if("0".equals(res.getResult())){
				fragment.refresh();
				fragment.startActivity(new Intent(fragment.activity,SettlementActivity.class));
				Utils.applyTransition(fragment.getActivity());
			}else{
				fragment.showToast("卖出失败"+res.getResult_msg(), 0);
			}
		}else if(res != null){
			// A failed call that still returned a body shows that body's message; when there is no
			// body at all, a generic try-again message is shown.
			fragment.showToast("卖出失败"+res.getResult_msg(), 0);
		}else{
			fragment.showToast("卖出失败,请稍后再试", 0);
		}
    }
}
