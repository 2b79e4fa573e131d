/*
 * Fills the list inside the fragment's minutes popup from the list given at construction, with one
 * row per item showing that item's value text.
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

/**
 * Adapter for the minutes popup of {@link BaseTimeFragment}.
 */
final class MinutesAdapter3 extends BaseAdapter{

    final BaseTimeFragment fragment;
    private List<MinutesBean> items;
    
    public MinutesAdapter3(BaseTimeFragment fragment,List list) {  
        this.fragment = fragment;
        items = list;  
    }  

    @Override
    public final int getCount() {
        // Equals the list size, so an empty list gives no rows.
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position is used as the item id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // New rows are inflated with the fragment's activity and no parent. A recycled view is
            // reused as it is, and only its text is replaced.
            convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.change_minutes_item, null);
        }
        
        // The text view is looked up on every bind, since no holder is kept.
        TextView tvContent = ViewFinder.findView(convertView,R.id.tv_values);
        tvContent.setText(items.get(position).getValue());
        
        return convertView;
    }
}
