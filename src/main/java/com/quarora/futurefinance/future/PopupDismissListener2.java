/*
 * Sets the fragment's popupWindow reference to null once the popup is dismissed, so later checks
 * see null rather than a closed window.
 */
package com.quarora.futurefinance.future;

import android.widget.PopupWindow;

final class PopupDismissListener2 implements PopupWindow.OnDismissListener{
	final SliverOrderFragment fragment;
	
	PopupDismissListener2(SliverOrderFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onDismiss() {
		fragment.popupWindow = null;
	}

}
