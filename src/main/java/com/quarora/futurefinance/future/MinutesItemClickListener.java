/*
 * Handles a choice in the minute popup. For the tapped position it requests K data for the
 * selected row's symbol at 1, 3, 5 or 15 minutes and stores that value in
 * Constans.OutterKCurrentMin. It then closes the popup, saves the chosen list entry's index on the
 * selected bean and rebinds the list.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.futurefinance.net.socket.bean.Constans;

final class MinutesItemClickListener implements AdapterView.OnItemClickListener {
    final MarketDiscAdapter2 owner;

    MinutesItemClickListener(MarketDiscAdapter2 adapter) {
        owner = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order showMinutePopup builds minutesList in; for example, position
        // 2 gives 2 * 2 + 1 = 5, both here and as that entry's index.
        switch (position) {
            case 0:
                owner.mainActivity.requestOutterKData(1, owner.selectedBean.getSymbol());
                Constans.OutterKCurrentMin = position * 2 + 1;
                break;
            case 1:
                owner.mainActivity.requestOutterKData(3, owner.selectedBean.getSymbol());
                Constans.OutterKCurrentMin = position * 2 + 1;
                break;
            case 2:
                owner.mainActivity.requestOutterKData(5, owner.selectedBean.getSymbol());
                Constans.OutterKCurrentMin = position * 2 + 1;
                break;
            case 3:
                owner.mainActivity.requestOutterKData(15, owner.selectedBean.getSymbol());
                Constans.OutterKCurrentMin = 15;
                break;
            default:
                break;
        }
        if (owner.minutesPopup != null && owner.minutesPopup.isShowing()) {
            owner.minutesPopup.dismiss();
        }
        // selectedBean is set by the adapter's onClick, including the minute-layout tap that opens
        // this popup.
        owner.selectedBean.setShowMinValue(((MinutesBean) owner.minutesList.get(position)).getIndex());
        owner.notifyDataSetChanged();
    }
}
