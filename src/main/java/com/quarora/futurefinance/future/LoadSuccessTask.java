/*
 * Runnable that marks the fragment's second loading view as successful, tells the fragment the
 * network is back, stops the refresh animation and hides the refresh view.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.views.self.LoadingState;

final class LoadSuccessTask implements Runnable{
	final BaseTimeFragment fragment;
	
	LoadSuccessTask(BaseTimeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		fragment.loadingView2.setState(LoadingState.SUCCESS);
		fragment.onNetworkRestored();
		fragment.stopRefreshAnimation();
		fragment.hideRefreshView();
	}
}
