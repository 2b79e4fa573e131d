/*
 * Closes the dialog given at construction whenever the bound view is clicked; the fragment is kept
 * in a field, but onClick uses only the dialog.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final FutureFinanceFragment fragment;
    private final Dialog dialog;

    DialogDismissClickListener(FutureFinanceFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
