/*
 * Handles the result of a revoke request started from DelegationOrderAdapter. On success it toasts
 * the response message, disables and greys the tapped cancel button, and asks the parent
 * HoldingFragment to refresh its fragments. On failure nothing happens.
 */
package com.quarora.futurefinance.future;

import android.widget.TextView;
import android.widget.Toast;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.fututefinance.R;

final class RevokeOrderCallback implements FragmentResultCallback {
	final DelegationOrderAdapter adapter;
	private final TextView cancelButton;

	RevokeOrderCallback(DelegationOrderAdapter adapter, TextView cancelButton) {
		this.adapter = adapter;
		this.cancelButton = cancelButton;
	}

	@Override
	public final void onResult(Object response, boolean success, int code) {
		ResultRes res = (ResultRes) response;
		if (success) {
			Toast.makeText(adapter.context, res.getResult_msg(), Toast.LENGTH_SHORT).show();
			// Only the enabled state and styling change here. The button's text stays as it was
			// until the row is bound again.
			cancelButton.setEnabled(false);
			cancelButton.setBackgroundDrawable(adapter.context.getResources().getDrawable(R.drawable.common_corner_grey));
			cancelButton.setTextColor(adapter.context.getResources().getColor(R.color.grey_text_color));
			// The parent of the adapter's fragment must be a HoldingFragment, or this cast throws
			// ClassCastException.
			HoldingFragment parentFragment = (HoldingFragment) adapter.fragment.getParentFragment();
			parentFragment.refreshFragments();
		}

	}
}
