/*
 * Applies the lever picked in the lever popup. It shows the item's label, stores its numeric value
 * as the activity's lever, redraws the account info and closes the popup.
 */
package com.quarora.futurefinance.mycount;

import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.mycount.bean.LeverBean;

final class LeverItemClickListener implements AdapterView.OnItemClickListener {
	
	final LeverSettingActivity activity;
	
	LeverItemClickListener(LeverSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.leverView.setText(((LeverBean) activity.leverBeans.get(position)).getContent());
		activity.lever = ((LeverBean) activity.leverBeans.get(position)).getValue();
		// The current childAccount and its rates stay as they are; only the lever changes.
		activity.showAccountInfo(activity.childAccount, activity.lever);
		if (activity.leverPopup != null && activity.leverPopup.isShowing()) {
			activity.leverPopup.dismiss();
		}
	}
}
