/*
 * Shows a list of LeverBean entries, one content string per row, in the change_minutes_item layout
 * that MinutesAdapter also uses.
 */
package com.quarora.futurefinance.mycount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarora.futurefinance.mycount.bean.LeverBean;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

import java.util.List;

public final class LeverAdapter extends BaseAdapter{

	/**
	 * Held by reference, not copied, so the caller's later edits show after notifyDataSetChanged.
	 */
	private List<LeverBean> items;
	private Context context;
	
	public LeverAdapter(List<LeverBean> items,Context context) {
		this.items = items;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// Both branches give items.size(), so an empty list yields 0 either way.
		return items.size()==0?0:items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.change_minutes_item, null);
		}
		TextView tv_values=ViewFinder.findView(convertView, R.id.tv_values);
		// Recycled rows keep their view and only have their text replaced.
		tv_values.setText(items.get(position).getContent());
		return convertView;
	}
}
