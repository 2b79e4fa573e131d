/*
 * Feeds the home contract list into a grid, one cell per contract showing its symbol, name and
 * description. The list is kept by reference, not copied, so callers change it and then call
 * notifyDataSetChanged to redraw.
 */
package com.quarora.futurefinance.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarora.futurefinance.home.bean.HomeContractBean;
import com.quarora.futurefinance.utils.common.ViewFinder;
import com.quarora.fututefinance.R;

import java.util.List;

public final class ContractAdapter extends BaseAdapter {
    private Context context;
    private List<HomeContractBean> contracts;

    public ContractAdapter(Context context, List<HomeContractBean> contracts) {
        super();
        this.context = context;
        this.contracts = contracts;
    }

    @Override
	public final int getCount() {
        // The count follows the shared list, so it changes as soon as HomeFragment refills it.
        return this.contracts.size();
    }

    @Override
	public final Object getItem(int position) {
        return this.contracts.get(position);
    }

    @Override
	public final long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list order changes.
        return ((long)position);
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
    	// A recycled cell is reused as it is; a new one is inflated with no parent, so the
    	// layout's root parameters from XML are not applied.
    	if(convertView==null)
    		convertView = LayoutInflater.from(this.context).inflate(R.layout.home_gv_item, null);
        TextView tag = (TextView) ViewFinder.find(convertView, R.id.tv_indenture_tag);
        TextView name = (TextView) ViewFinder.find(convertView, R.id.tv_indenture_name);
        TextView introduction = (TextView) ViewFinder.find(convertView, R.id.tv_indenture_introduction);
        HomeContractBean contract = contracts.get(position);
        tag.setText(contract.getSymbol());
        name.setText(contract.getName());
        introduction.setText(contract.getDes());
        return convertView;
    }
}
