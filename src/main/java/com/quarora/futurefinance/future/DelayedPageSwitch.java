/*
 * Posted by BuyResultCallback one second after a successful buy, it shows page 1 of the content
 * ViewPager and then refreshes the order fragment there.
 */
package com.quarora.futurefinance.future;

/**
 * 刷新订单列表
 */
final class DelayedPageSwitch implements Runnable {
	
	final BuyResultCallback callback;
	
	DelayedPageSwitch(BuyResultCallback paramBuyResultCallback) {
		callback = paramBuyResultCallback;
	}
	
	@Override
	public void run() {
		// 切换到第二页并刷新订单列表
		callback.fragment.viewPager.setCurrentItem(1);
		callback.fragment.sliverOrderFragment.refresh();
	}
}
