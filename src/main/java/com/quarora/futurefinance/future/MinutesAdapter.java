/*
 * Backs a ListView of minute-interval choices for MarketDiscAdapter2. Each row is a
 * change_minutes_item layout inflated from owner.context, reused through convertView, and showing
 * one MinutesBean's value text.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ViewFinder;

import java.util.List;

final class MinutesAdapter extends BaseAdapter {

	final MarketDiscAdapter2 owner;
	/**
	 * The raw List from the constructor is kept as given; every element must be a MinutesBean or
	 * getView's cast throws.
	 */
	private List<MinutesBean> minutes;

	public MinutesAdapter(MarketDiscAdapter2 owner, List minutes) {
		super();
		this.owner = owner;
		this.minutes = minutes;
	}

	@Override
	public final int getCount() {
		// Both branches give minutes.size(), so the count is the list length and a null list
		// throws here.
		return minutes.size() == 0 ? 0 : minutes.size();
	}

	@Override
	public final Object getItem(int position) {
		return minutes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Rows have no own ids; the id is simply the position.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(
					R.layout.change_minutes_item, null);
		}
		((TextView) ViewFinder.get(convertView, R.id.tv_values)).setText(((MinutesBean) minutes
				.get(position)).getValue());
		return convertView;
	}
}
