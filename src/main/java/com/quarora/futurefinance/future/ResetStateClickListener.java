/*
 * Click handler that restarts the socket, shows the loading state and makes the refresh icon
 * unclickable, without closing any dialog.
 */
package com.quarora.futurefinance.future;

import android.view.View;

final class ResetStateClickListener implements View.OnClickListener {
    final FutureFinanceFragment fragment;

    ResetStateClickListener(FutureFinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startSocket();
        fragment.showLoading3();
        fragment.refreshIcon.setClickable(false);
    }
}
