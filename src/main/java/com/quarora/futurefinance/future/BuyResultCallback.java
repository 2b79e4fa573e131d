/*
 * Handles the reply to a buy request made from SliverContentFragment. A successful reply with
 * result code "0" shows a toast and, one second later, runs DelayedPageSwitch to show page 1 and
 * refresh the order list. Status 100051 opens the recharge dialog instead. Any other non-null
 * result shows its own message and switches to page 1; with no result, a generic failure toast
 * appears.
 */
package com.quarora.futurefinance.future;

import android.os.Handler;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.base.bean.Result;

/**
 * 购买请求响应
 */
final class BuyResultCallback implements FragmentResultCallback {

	final SliverContentFragment fragment;

	BuyResultCallback(SliverContentFragment paramSliverContentFragment) {
		this.fragment = paramSliverContentFragment;
	}

	@Override
	public void onResult(Object paramObject, boolean paramBoolean, int paramInt) {
		Result result = (Result) paramObject;
		
		// 请求操作成功
		if(paramBoolean && "0".equals(result.getResult())){
			Toast.makeText(this.fragment.activity, "恭喜，购买成功！", Toast.LENGTH_SHORT).show();
			
			// 延迟1秒后切换页面并刷新
			new Handler().postDelayed(new DelayedPageSwitch(this), 1000);
		}else if(100051 == paramInt){
			// Status 100051 offers the recharge page and shows no message.
			fragment.showRechargeDialog();
		}else if(result != null){
			Toast.makeText(this.fragment.activity, result.getResult_msg(), Toast.LENGTH_LONG).show();
			
			fragment.viewPager.setCurrentItem(1);
		}else{
			fragment.showToast("请求失败，请稍后再试", 0);
		}
	}
}
