/*
 * Handles a choice in the K-line period popup. Positions 0 to 3 set a 1, 3, 5 or 15 minute period
 * for the selected order's symbol and record those minutes in the shared
 * Constans.OutterKCurrentMin. The popup then closes, the order's shown minute value is taken from
 * minutesList, and the list redraws.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.futurefinance.net.socket.bean.Constans;

/**
 * K线时间切换
 */
final class MinutesItemClickListener2 implements AdapterView.OnItemClickListener {
    final OutterOrderAdapter owner;

    MinutesItemClickListener2(OutterOrderAdapter outterorderadapter) {
        owner = outterorderadapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        switch (i) {
            case 0:
                owner.activity.setPeriod(1, owner.selectedOrder.getSymbol());
                // For positions 0 to 2, i * 2 + 1 matches the minutes passed to setPeriod: 0→1,
                // 1→3, 2→5; position 3 would give 7, so 15 is set directly there.
                Constans.OutterKCurrentMin = i * 2 + 1;
                break;
            case 1:
                owner.activity.setPeriod(3, owner.selectedOrder.getSymbol());
                Constans.OutterKCurrentMin = i * 2 + 1;
                break;
            case 2:
                owner.activity.setPeriod(5, owner.selectedOrder.getSymbol());
                Constans.OutterKCurrentMin = i * 2 + 1;
                break;
            case 3:
                owner.activity.setPeriod(15, owner.selectedOrder.getSymbol());
                Constans.OutterKCurrentMin = 15;
                break;
            // Any other position sets no period, but the steps below still run and read
            // minutesList at that position.
            default:
                break;
        }
        if (owner.minutesPopup != null && owner.minutesPopup.isShowing())
            owner.minutesPopup.dismiss();
        owner.selectedOrder.setShowMinValue(((MinutesBean) owner.minutesList.get(i)).getIndex());
        owner.notifyDataSetChanged();
    }
}
