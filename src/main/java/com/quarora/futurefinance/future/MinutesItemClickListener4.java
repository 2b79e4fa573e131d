/*
 * Handles a tap on one of four minute choices for the K line. It posts an
 * EventBusRequestOutterKData with the chosen interval and the fragment's symbol on the default
 * EventBus. It then records the interval in the shared static Constans.OutterKCurrentMin. If the
 * refresh view is visible, it reconnects and restarts the refresh animation; otherwise it writes
 * the chosen label into minuteText. Last, it closes the minutes popup if it is showing.
 */
package com.quarora.futurefinance.future;

import android.view.View;
import android.widget.AdapterView;

import com.quarora.futurefinance.future.bean.EventBusRequestOutterKData;
import com.quarora.futurefinance.future.bean.MinutesBean;
import com.quarora.futurefinance.net.socket.bean.Constans;

import de.greenrobot.event.EventBus;

final class MinutesItemClickListener4 implements AdapterView.OnItemClickListener {
	final FullScreenFragment	fragment;

	MinutesItemClickListener4(FullScreenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			EventBus.getDefault().post(new EventBusRequestOutterKData(EventBusRequestOutterKData.ONE_MIN, fragment.symbol));
			// Positions 0, 1 and 2 give 1, 3 and 5 through position * 2 + 1, matching ONE_MIN,
			// THREE_MIN and FIVE_MIN.
			Constans.OutterKCurrentMin = position * 2 + 1;
			break;
		case 1:
			EventBus.getDefault().post(new EventBusRequestOutterKData(EventBusRequestOutterKData.THREE_MIN, fragment.symbol));
			Constans.OutterKCurrentMin = position * 2 + 1;
			break;
		case 2:
			EventBus.getDefault().post(new EventBusRequestOutterKData(EventBusRequestOutterKData.FIVE_MIN, fragment.symbol));
			Constans.OutterKCurrentMin = position * 2 + 1;
			break;
		case 3:
			EventBus.getDefault().post(new EventBusRequestOutterKData(EventBusRequestOutterKData.FIFTEEN_MIN, fragment.symbol));
			// Position 3 is set directly to 15, because the formula would give 7.
			Constans.OutterKCurrentMin = EventBusRequestOutterKData.FIFTEEN_MIN;
			break;

		}
		if (fragment.getRefreshView() != null && fragment.getRefreshView().getVisibility() == View.VISIBLE) {
			fragment.onReconnected();
			fragment.startRefreshAnimation();
		} else {
			fragment.minuteText.setText(fragment.minutesList.get(position).getValue());
		}

		if (fragment.minutesPopup != null && fragment.minutesPopup.isShowing()) {
			fragment.minutesPopup.dismiss();
		}

	}
}
