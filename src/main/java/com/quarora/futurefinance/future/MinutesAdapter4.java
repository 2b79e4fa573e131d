/*
 * Backs a list of MinutesBean items, showing each item's value string in the row's single
 * TextView. Rows are inflated through the owning fragment's activity and reused when a convertView
 * is passed in. The list is kept by reference, so this adapter sees whatever changes its holder
 * makes to it.
 */
package com.quarora.futurefinance.future;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

import java.util.List;

final class MinutesAdapter4 extends BaseAdapter {
	final FullScreenFragment	fragment;
	/**
	 * Raw List from the constructor, assigned without copying. Its elements are treated as
	 * MinutesBean, and an element of another type fails with ClassCastException in getView.
	 */
	private List<MinutesBean>	minutes;

	public MinutesAdapter4(FullScreenFragment fullscreenfragment, List minutes) {
		this.fragment = fullscreenfragment;
		this.minutes = minutes;
	}

	@Override
	public final int getCount() {
		return minutes.size() == 0 ? 0 : minutes.size();
	}

	@Override
	public final Object getItem(int position) {
		return minutes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Item ids are simply row positions.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.change_minutes_item, null);
		}
		TextView tvValues = ViewFinder.findView(convertView, R.id.tv_values);
		tvValues.setText(minutes.get(position).getValue());
		return convertView;
	}
}
