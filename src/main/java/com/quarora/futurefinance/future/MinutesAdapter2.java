/*
 * List adapter for the K-line period choices in OutterOrderAdapter's minutes popup, showing one
 * row per MinutesBean with that bean's value text.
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

/**
 * 分钟适配器
 */
final class MinutesAdapter2 extends BaseAdapter {

    private List<MinutesBean> items;
    final OutterOrderAdapter owner;

    public MinutesAdapter2(OutterOrderAdapter outterorderadapter, List list) {
        owner = outterorderadapter;
        items = list;
    }

    @Override
    public final int getCount() {
        // An empty list yields no rows; otherwise the row count is the list's size.
        if (items.size() == 0)
            return 0;
        else
            return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row position serves as the id, so an id stays tied to a choice only while the list
        // order is unchanged.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        // A recycled row is reused as is; a new row is inflated only when none is passed in, with
        // a null parent so the list's layout params are not applied.
        if (view == null)
            view = LayoutInflater.from(owner.context).inflate(R.layout.change_minutes_item, null);
        TextView textview = (TextView) ViewFinder.findView(view, R.id.tv_values);
        textview.setText(items.get(i).getValue());
        return view;
    }
}
