/*
 * Base for list adapters that keep their rows in one List; the count, the item lookup and the id
 * all come from that list, and each id equals its position.
 */
package com.quarora.futurefinance.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected List<T> items = new ArrayList<T>();

	/**
	 * getItems, getData and getList return the same list object itself, not a copy.
	 */
	public List<T> getItems() {
		return items;
	}

	public List<T> getData() {
		return items;
	}

	public List<T> getList() {
		return items;
	}

	/**
	 * Stores the given list as is; it must not be null, because getCount calls size on it.
	 */
	public void setItems(List<T> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
