/*
 * Recomputes the two amount lines in MarketDiscAdapter2's buy popup, the margin to freeze and the
 * trading fee, each time watched text changes. It reads the count from owner.handCountEdit, not
 * from the Editable it is given, and writes HTML with the amount in red followed by
 * owner.currency. Only afterTextChanged does any work.
 */
package com.quarora.futurefinance.future;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;

final class DepositTextWatcher implements TextWatcher {

	final MarketDiscAdapter2 owner;

	DepositTextWatcher(MarketDiscAdapter2 owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// The editable argument is ignored, so the totals always follow owner.handCountEdit
		// whichever field this watcher is attached to.
		String temp = owner.handCountEdit.getText().toString();
		// Each amount is count times owner.margin or owner.fee, e.g. 3 hands at a margin of 500
		// shows 1500. Empty text, or a count that is not an int, shows 0.
		if (!TextUtils.isEmpty(temp)) {
			long count;
			try {
				count = Integer.parseInt(temp);
			} catch (NumberFormatException e) {
				count = 0;
			}
			owner.freezeMoneyView.setText(Html
					.fromHtml("冻结保证金<font  color=\"red\">"
							+ count * owner.margin
							+ "</font> " + owner.currency));
			owner.payFeeView.setText(Html
					.fromHtml("支付交易综合费<font  color=\"red\">"
							+ count * owner.fee + "</font> "
							+ owner.currency));
		} else {
			// The zero case is written out directly rather than computed, giving the same red 0
			// and currency as a parsed count of 0.
			owner.freezeMoneyView.setText(Html
					.fromHtml("冻结保证金<font  color=\"red\">0</font> "
							+ owner.currency));
			owner.payFeeView.setText(Html
					.fromHtml("支付交易综合费<font  color=\"red\">0</font> "
							+ owner.currency));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence sequence,
			int start, int before, int count) {
	}
}
