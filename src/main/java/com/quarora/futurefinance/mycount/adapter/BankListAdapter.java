/*
 * Shows each bank card as its bank name followed by the last four characters of its card number,
 * in a recycled single-text row.
 */
package com.quarora.futurefinance.mycount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarora.futurefinance.base.BaseListAdapter;
import com.quarora.futurefinance.mycount.bean.BankBeanItem;
import com.quarora.futurefinance.utils.common.Logger;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

public final class BankListAdapter extends BaseListAdapter<BankBeanItem> {

	private Context context;

	public BankListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bank_list_item, null);
		}
		TextView tvBankName = ViewFinder.findView(convertView,
				R.id.tv_item_bank_name);
		BankBeanItem item = items.get(position);
		String card_num = item.getCard_num();
		// The card number needs at least four characters or substring throws; for example,
		// "12345678" gives "5678", and the row reads the bank name followed by (尾号5678).
		String cardNumTag = item.getCard_num().substring(card_num.length() - 4,
				card_num.length());

		tvBankName.setText(item.getBank_name() + "(尾号" + cardNumTag + ")");
		// Only the first item is logged, each time row 0 is bound.
		if (position == 0) {
			Logger.debug("AdapterBankBeanItem", items.get(0).toString());
		}
		return convertView;
	}

}
