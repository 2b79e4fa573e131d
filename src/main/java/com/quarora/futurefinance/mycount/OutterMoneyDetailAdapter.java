/*
 * Binds money-change records to the rows of OutterMoneyInfoFragment's list. Each row shows the
 * product and change type, the amount with its currency, the formatted creation time, a remark and
 * the account id. A row view is inflated only when no recycled one is passed. Every text is set on
 * each bind, so a recycled row shows none of its old values.
 */
package com.quarora.futurefinance.mycount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.OutterMoneyDetail;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;
import com.quarora.futurefinance.utils.common.ViewFinder;

final class OutterMoneyDetailAdapter extends
		BaseListAdapter<OutterMoneyDetail> {
	
	final OutterMoneyInfoFragment fragment;
	
	OutterMoneyDetailAdapter(OutterMoneyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment.activity);
			convertView = inflater.inflate(R.layout.outter_money_detail_item,
					parent, false);
		}

		TextView mTVItemType = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_money_info_product_type);
		TextView mTVItemPrice = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_money_info_change_money);
		TextView mTVItemTime = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_money_info_item_time);
		TextView mTVAccountId = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_money_info_account_id);
		TextView mTVItemRemark = (TextView) ViewFinder.get(convertView,
				R.id.tv_outter_money_info_item_remark);

		OutterMoneyDetail moneyItem = (OutterMoneyDetail) getItems().get(position);
		// When a product is present the type reads "product-changeType", such as "Gold-Deposit".
		// An empty or null product shows the change type alone.
		if (!TextUtils.isEmpty(moneyItem.getProduct())) {
			mTVItemType.setText(moneyItem.getProduct() + "-"
					+ moneyItem.getChange_type());
		} else {
			mTVItemType.setText(moneyItem.getChange_type());
		}
		// The amount and currency are joined with no separator, so "100.00" and "USD" give
		// "100.00USD".
		mTVItemPrice.setText(moneyItem.getChange_money()
				+ moneyItem.getCurrency());
		mTVItemTime.setText(ActivityTransition.formatTime(moneyItem.getCreated()));
		// The prefix 备注: means remark. A null remark is shown as the text "null" by string
		// concatenation.
		mTVItemRemark.setText("备注:" + moneyItem.getRemark());
		mTVAccountId.setText(moneyItem.getAccount_id());

		return convertView;
	}
}
