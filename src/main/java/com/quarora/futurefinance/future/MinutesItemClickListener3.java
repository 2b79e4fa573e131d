/*
 * Handles a choice in the minutes popup. It posts an interval request event on the default
 * EventBus, then either restarts the subscription (when the refresh view is showing) or updates
 * the minute label. It records the choice in Constans.KCurrentMin and closes the popup.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.future.bean.EventBusRequestKMIn;
import com.quarora.futurefinance.net.socket.bean.Constans;

/**
 * Item click listener of the minutes popup of {@link BaseTimeFragment}.
 */
final class MinutesItemClickListener3 implements AdapterView.OnItemClickListener {
    final BaseTimeFragment fragment;
    
    MinutesItemClickListener3(BaseTimeFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // Rows 0, 1 and 2 post requests with 1, 3 and 5. Other rows post nothing but still run the
        // steps below.
        switch (position) {
            case 0:
                de.greenrobot.event.EventBus.getDefault().post(new EventBusRequestKMIn(1));
                break;
            case 1:
                de.greenrobot.event.EventBus.getDefault().post(new EventBusRequestKMIn(3));
                break;
            case 2:
                de.greenrobot.event.EventBus.getDefault().post(new EventBusRequestKMIn(5));
                break;
            default:
                break;
        }
        
        if (fragment.refreshView != null && fragment.refreshView.getVisibility() == View.VISIBLE) {
            fragment.subscribeAction();
            fragment.startRefreshAnimation();
        } else {
            // The label text comes from the fragment's minutesList at the same position, so that
            // list must have an entry for the row.
            fragment.minuteText.setText(fragment.minutesList.get(position).getValue());
        }
        
        // Maps the row to 2*(position+1)-1, which gives 1, 3 and 5 for rows 0 to 2, the same
        // values posted above; row 3 would give 7.
        Constans.KCurrentMin = (position + 1) * 2 - 1;
        
        if (fragment.minutesPopup != null &&fragment.minutesPopup.isShowing()) {
            fragment.minutesPopup.dismiss();
        }
    }
}
