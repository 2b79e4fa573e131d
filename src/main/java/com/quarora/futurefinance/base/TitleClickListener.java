/*
 * Click listener that forwards a retry tap to the base activity's onTitleClick.
 */
package com.quarora.futurefinance.base;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {

	final BaseActivity activity;

	TitleClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onTitleClick();
	}

}
