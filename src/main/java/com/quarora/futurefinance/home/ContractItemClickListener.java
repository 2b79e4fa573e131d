/*
 * Opens a web page describing the tapped contract. One Intent is created on the first click, kept
 * on the fragment and reused, and its "tiltle" and "url" extras are overwritten on each click.
 */
package com.quarora.futurefinance.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.futurefinance.home.bean.HomeContractBean;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class ContractItemClickListener implements AdapterView.OnItemClickListener {
    ContractItemClickListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if(this.fragment.webIntent == null) {
            this.fragment.webIntent = new Intent(this.fragment.activity, WebViewActivity.class);
        }

        // position indexes fragment.contracts, the same list the grid adapter shows, so the tapped
        // cell and the bean match.
        Object bean = fragment.contracts.get(position);
        // The title is the contract name plus a fixed suffix; a null name becomes "null".
        this.fragment.webIntent.putExtra("tiltle", String.valueOf(((HomeContractBean)bean).getName()) + "合约介绍");
        this.fragment.webIntent.putExtra("url", ((HomeContractBean)bean).getUrl());
        this.fragment.startActivity(this.fragment.webIntent);
        ActivityTransition.applyTransition(this.fragment.getActivity());
    }

    final HomeFragment fragment;
}
