/*
 * Handles clicks in MarketDiscAdapter2's buy popup, reading and writing that adapter's fields. It
 * dismisses the popup and keeps the market and limit checkboxes exclusive. It steps the hand count
 * up or down, and for buy or sell sets owner.action before building a request and starting
 * TradingCenter for a result. It also opens the agreement page and either lever settings or the
 * open-child-account dialog.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quarora.futurefinance.MyApplication;
import com.quarora.futurefinance.base.TradeType;
import com.quarora.futurefinance.base.TradingCenter;
import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.futurefinance.mycount.LeverSettingActivity;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class TradeClickListener implements View.OnClickListener {

	final MarketDiscAdapter2 owner;

	TradeClickListener(MarketDiscAdapter2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Starting at 0 makes an empty count field act as 0 in both the add and minus branches.
		int i = 0;
		switch (v.getId()) {

		case R.id.iv_popu_dismiss:
			// A tap before the popup exists, or after it is closed, does nothing.
			if (owner.buyPopup != null && owner.buyPopup.isShowing()) {
				owner.buyPopup.dismiss();
			}
			break;

		case R.id.ll_market_price_trade:
		case R.id.cb_market_price:
			owner.marketPriceBox.setChecked(true);
			owner.limitPriceBox.setChecked(false);
			break;

		case R.id.ll_limit_price_trade:
		case R.id.cb_limit_price:
			owner.marketPriceBox.setChecked(false);
			owner.limitPriceBox.setChecked(true);
			break;

		// An empty count counts as 0, so adding gives 1. A count that is not an int leaves the
		// field as it is.
		case R.id.iv_hand_add:
			if (!TextUtils.isEmpty(owner.handCountEdit.getText().toString())) {
				try {
					i = Integer.parseInt(owner.handCountEdit.getText().toString());
				} catch (NumberFormatException e) {
					break;
				}
			}
			owner.handCountEdit.setText(String.valueOf(i + 1));
			owner.handCountEdit.setSelection(owner.handCountEdit.length());
			break;
		// The count never drops below 1: 3 becomes 2, while 1, 0 or an empty field stays as it is.
		case R.id.iv_hand_minus:
			if (!TextUtils.isEmpty(owner.handCountEdit.getText().toString())) {
				try {
					i = Integer.parseInt(owner.handCountEdit.getText().toString());
				} catch (NumberFormatException e) {
					break;
				}
			}
			if (i > 1) {
				owner.handCountEdit.setText(String.valueOf(i - 1));
				owner.handCountEdit.setSelection(owner.handCountEdit.length());
			}
			break;

		case R.id.bt_popu_buy:
			// owner.action is set before buildBuyRequest runs, with "0" for buy and "1" for sell.
			owner.action = "0";
			if (owner.agreementBox.isChecked()) {
				// buildBuyRequest is called twice, once as a check and again for the extra, so the
				// request sent is the second one built.
				if (owner.buildBuyRequest() != null) {
					Intent intent = new Intent(owner.fragment.getActivity(),
							TradingCenter.class);
					intent.putExtra("buyRequestBean", owner.buildBuyRequest());
					// Buy and sell both pass the TRADETYPE_BUY ordinal; only the request codes
					// 2065 and 2066 tell them apart in the result. Starting from the parent
					// fragment sends the result to that fragment.
					intent.putExtra("trade_type", TradeType.TRADETYPE_BUY.ordinal());
					owner.fragment.getParentFragment().startActivityForResult(
							intent, 2065);
				}

			} else {
				Toast.makeText(owner.context, "请选择交易协议", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.bt_popu_sell:
			owner.action = "1";
			if (owner.agreementBox.isChecked()) {
				if (owner.buildBuyRequest() != null) {
					Intent intent = new Intent(owner.fragment.getActivity(),
							TradingCenter.class);
					intent.putExtra("buyRequestBean", owner.buildBuyRequest());
					intent.putExtra("trade_type", TradeType.TRADETYPE_BUY.ordinal());
					owner.fragment.getParentFragment().startActivityForResult(
							intent, 2066);
				}
			} else {
				Toast.makeText(owner.context, "请选择交易协议", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case R.id.tv_outsize_agreement:
			// Opens the trading agreement page in WebViewActivity, passing the extras "tiltle" and
			// "url".
			Intent intent = new Intent(owner.context, WebViewActivity.class);
			intent.putExtra("tiltle", "合约交易合作协议");
			intent.putExtra("url",
					"http://www.futures-app.example/protocol/tradeagreement.html");
			owner.context.startActivity(intent);
			ActivityTransition.startTransition(owner.mainActivity);
			break;
		case R.id.tv_money_lever:

			// Only users whose have_child is "1" open lever settings. Others go through
			// showOpenChildAccountDialog.
			if ("1".equals(MyApplication.getInstance().getLoginUser()
					.getHave_child())) {
				Intent leverIntent = new Intent(owner.context, LeverSettingActivity.class);
				owner.context.startActivity(leverIntent);
				ActivityTransition.startTransition(owner.fragment.getActivity());
			} else {
				MarketDiscAdapter2.showOpenChildAccountDialog(owner);
			}
			break;
		}
	}
}
