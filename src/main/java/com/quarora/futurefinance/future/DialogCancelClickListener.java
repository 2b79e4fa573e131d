/*
 * Click listener that closes the dialog it was built with; the fragment passed in is stored in a
 * field, but the click handler reads only the dialog.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
    final FutureFinanceFragment fragment;
    private final Dialog dialog;

    DialogCancelClickListener(FutureFinanceFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
