/*
 * When the popup is dismissed, by any means, calls GoldOrderFragment.clearPopupWindow for the
 * owning fragment.
 */
package com.quarora.futurefinance.future;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    final GoldOrderFragment fragment;

    PopupDismissListener(GoldOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        GoldOrderFragment.clearPopupWindow(this.fragment);
    }


}
