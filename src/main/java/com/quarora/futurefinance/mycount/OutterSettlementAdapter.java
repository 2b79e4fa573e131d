/*
 * Binds trade records to the rows of OutterSettlementFragment's list. Each row shows the name,
 * action, open/close label and lot count on one line, then the combined fee, the price and the
 * formatted trade time. A row view is inflated only when no recycled view is passed.
 */
package com.quarora.futurefinance.mycount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.OutterSettle;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;

import java.util.HashSet;

final class OutterSettlementAdapter extends
		BaseListAdapter<OutterSettle> {

	final OutterSettlementFragment fragment;

	HashSet<String> seenIds = new HashSet<String>();

	OutterSettlementAdapter(OutterSettlementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment.activity);
			convertView = inflater.inflate(
					R.layout.outter_settle_account_item, parent, false);
		}

		TextView mTVType = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_settle_item_type);
		TextView mTVFee = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_settle_item_fee);
		TextView mTVPrice = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_settle_item_price);
		TextView mTVTime = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_settle_item_time);

		OutterSettle outterSettle = items.get(position);
		// Flag "1" maps to 平仓 (close) and "0" to 开仓 (open). Any other value, null included, leaves
		// the label empty, so name X, action A and balance 3 give "X/A//3手".
		String open_close_flag = "";
		if ("1".equals(outterSettle.getOpen_close_flag())) {
			open_close_flag = "平仓";
		} else if ("0".equals(outterSettle.getOpen_close_flag())) {
			open_close_flag = "开仓";
		}
		mTVType.setText(outterSettle.getName() + "/"
				+ outterSettle.getAction() + "/" + open_close_flag + "/"
				+ outterSettle.getBalance() + "手");
		// 交易综合费: (combined trading fee) comes before the commission. 成交价格 (deal price) comes
		// before the price with no colon.
		mTVFee.setText("交易综合费:" + outterSettle.getSum_commission());
		mTVPrice.setText("成交价格" + outterSettle.getPrice());
		mTVTime.setText(ActivityTransition.formatTime(outterSettle.getTrade_time()));

		return convertView;
	}
}
