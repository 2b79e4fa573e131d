/*
 * Returns the tapped list entry to the caller: the name at the clicked position goes back as
 * "dataBack", then the activity finishes with result code 3 and plays its exit animation.
 */
package com.quarora.futurefinance.mycount;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.utils.common.ActivityTransition;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
    final EditBankCardCommonActivity activity;

    CityItemClickListener(EditBankCardCommonActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("dataBack", activity.names.get(position));
		if(activity.mode==2){
			// In mode 2 this relies on provinces being index-aligned with names, so the same
			// position picks the matching getCant_code() value.
			intent.putExtra("cantCode", activity.provinces.get(position).getCant_code());
		}
		activity.setResult(3, intent);
		activity.finish();
        ActivityTransition.finishAnimation(activity);

	}
}
