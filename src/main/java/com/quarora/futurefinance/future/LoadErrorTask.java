/*
 * Runnable that switches the fragment's second loading view to the error state when it runs.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.views.self.LoadingState;

final class LoadErrorTask implements Runnable{
	final BaseTimeFragment fragment;
	
	LoadErrorTask(BaseTimeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
	  fragment.loadingView2.setState(LoadingState.ERROR);
    }
}
