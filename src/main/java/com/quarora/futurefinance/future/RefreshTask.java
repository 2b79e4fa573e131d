/*
 * Runnable that stops the fragment's refresh animation and then shows its refresh view.
 */
package com.quarora.futurefinance.future;

final class RefreshTask implements Runnable{
	final BaseTimeFragment fragment;
	
	RefreshTask(BaseTimeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
	  fragment.stopRefreshAnimation();
	  fragment.showRefreshView();
    }
}
