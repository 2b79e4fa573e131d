/*
 * On each click, shows a short toast with fixed text in the wheel view's context; no state
 * changes.
 */
package com.quarora.futurefinance.views.self;

import android.view.View;
import android.widget.Toast;

final class HomeWheelClickListener implements View.OnClickListener {
	final HomeWheelView wheelView;
	HomeWheelClickListener(HomeWheelView wheelView) {
		this.wheelView = wheelView;
	}
	@Override
	public final void onClick(View v) {
		Toast.makeText(wheelView.getContext(), "wheelView click", Toast.LENGTH_SHORT).show();
		
	}
}
