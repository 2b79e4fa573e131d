/*
 * On click, re-subscribes the fragment's data and starts its refresh animation, the same steps the
 * minutes popup runs when the refresh view is visible.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class TimeFragmentClickListener implements View.OnClickListener {

	final BaseTimeFragment fragment;
	
	TimeFragmentClickListener(BaseTimeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		fragment.subscribeAction();
		fragment.startRefreshAnimation();
	}

}
