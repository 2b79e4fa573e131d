/*
 * Handles the contract-info reply for SliverFragment. On success it shows the loaded state and
 * logs the info, marks a refresh as pending, subscribes again and binds the info to the fragment.
 * On failure it shows the error state.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.utils.common.Logger;

/**
 * 合约信息回调
 */
final class FutureInfoCallback2 implements FragmentResultCallback {

	final SliverFragment fragment;
	
	FutureInfoCallback2(SliverFragment paramSliverFragment) {
		fragment = paramSliverFragment;
	}

	@Override
	public void onResult(Object paramObject, boolean paramBoolean, int paramInt) {
		FutureInfo info = (FutureInfo) paramObject;
		
		// 请求操作成功
		if(paramBoolean){
			fragment.showSuccess();
			Logger.log(SliverFragment.TAG, "future info " + info.toString());
			fragment.showSuccess();
			
			// 标记onStart时重新订阅
			fragment.markPendingRefresh();
			
			fragment.subscribeAction();
			
			fragment.onFutureInfoLoaded(info); // 绑定合约信息
		}else{
			fragment.showError();
		}
	}
}
