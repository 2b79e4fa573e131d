/*
 * Binds settlement records to the rows of InnerSettlementFragment's list. Each row shows the
 * instrument, direction and volume on one line, then the total profit, the formatted close time
 * and the distributed profit. Both profit figures are coloured by their sign. A row view is
 * inflated only when no recycled view is passed, and ViewFinder finds the text views on every
 * bind.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.Settle;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;

import java.util.HashSet;

final class InnerSettlementAdapter extends BaseListAdapter<Settle> {

	final InnerSettlementFragment fragment;

	HashSet<String> seenIds = new HashSet<String>();

	InnerSettlementAdapter(InnerSettlementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment.activity);
			convertView = inflater.inflate(R.layout.settle_account_item, parent, false);
		}
			
		TextView mTVType = (TextView) ViewFinder.get(convertView, R.id.tv_settle_item_type);
		TextView mTVCount = (TextView) ViewFinder.get(convertView, R.id.tv_settle_item_count);
		TextView mTVTime = (TextView) ViewFinder.get(convertView, R.id.tv_settle_item_time);
		TextView mTVDistribution = (TextView) ViewFinder.get(convertView, R.id.tv_settle_item_distribution_count);
		
		Settle settle = items.get(position);
		String buy;
		// Direction "0" reads as 买涨 (buy up). Any other value, null included, reads as 买跌 (buy
		// down).
		if("0".equals(settle.getDirection())){
			buy = "买涨";
		}else{
			buy = "买跌";
		}
		// For example, instrument "IF1", direction "0" and volume "2" give "IF1/买涨/2手".
		mTVType.setText(settle.getInstrument_id()+"/"+buy+"/"+settle.getVolume()+"手");
				
		String totalProfit = settle.getTotal_profit();
		mTVCount.setText(totalProfit);
		mTVTime.setText(ActivityTransition.formatTime(settle.getClose_date()));
		mTVDistribution.setText(settle.getProfit());
		// A total profit that contains a minus sign, such as "-12.5", turns both figures green. An
		// empty, null or non-negative value turns them red. The colour is set on every bind
		// because a recycled row would otherwise keep the previous row's colour.
		if (!TextUtils.isEmpty(totalProfit) && totalProfit.contains("-")) {
			mTVCount.setTextColor(fragment.activity.getResources().getColor(R.color.time_price_green));
			mTVDistribution.setTextColor(fragment.activity.getResources().getColor(R.color.time_price_green));
		} else {
			mTVCount.setTextColor(fragment.activity.getResources().getColor(R.color.time_price_red));
			mTVDistribution.setTextColor(fragment.activity.getResources().getColor(R.color.time_price_red));
		}

		return convertView;
	}
}
