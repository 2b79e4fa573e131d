/*
 * Shows plain strings, one per row, in the lv_bank_list_item layout; recycled rows only have their
 * text replaced.
 */
package com.quarora.futurefinance.mycount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, so the caller's later edits show after notifyDataSetChanged.
	 */
	private List<String> items;

	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions and so are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row view is inflated only when no recycled view is offered.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.lv_bank_list_item, null);
		}
		TextView tv_bank_item_name = ViewFinder.findView(convertView,
				R.id.tv_bank_item_name);
		tv_bank_item_name.setText(items.get(position));
		return convertView;
	}

}
