/*
 * Opens a contract screen when a market row is tapped. pid 3 sets Constans.KCurrentType to 3 and
 * starts GoldActivity. pid 2 sets it to 2 and starts SliverActivity. In both cases
 * ActivityTransition.forward is then called on the host activity, and any other pid does nothing.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.future.bean.MarketDiscBean;
import com.quarora.futurefinance.net.socket.bean.Constans;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class MarketDiscItemClickListener implements AdapterView.OnItemClickListener {
    final InnerDiscFragment fragment;

    MarketDiscItemClickListener(InnerDiscFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        try {
            // The row's bean comes from the list adapter, which holds every loaded page
            // (discList holds only the last). A click outside the list throws and is swallowed below.
            MarketDiscBean detail = (MarketDiscBean) adapterView.getItemAtPosition(position);
            String type = detail.getPid();
            // Integer.valueOf throws NumberFormatException for a null or non-numeric pid, which
            // lands in the catch below.
            int typNum = Integer.valueOf(type).intValue();

            if (typNum == 3) {
                // The static type is set before startActivity, so the new activity already sees it
                // when it is created.
                Constans.KCurrentType = 3;
                fragment.startActivity(new Intent(this.fragment.activity, GoldActivity.class));
                ActivityTransition.forward(this.fragment.getActivity());
            } else if (typNum == 2) {
                Constans.KCurrentType = 2;
                fragment.startActivity(new Intent(this.fragment.activity, SliverActivity.class));
                ActivityTransition.forward(this.fragment.getActivity());
            }
        }catch (Exception exception){
        }

    }
}
