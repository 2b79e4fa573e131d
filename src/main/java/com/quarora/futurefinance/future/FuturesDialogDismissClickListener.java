/*
 * Click listener for FuturesFragment that closes the dialog it was built with; the stored fragment
 * reference is not used by onClick.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.view.View;

final class FuturesDialogDismissClickListener implements View.OnClickListener {

    final FuturesFragment fragment;
    private final Dialog dialog;

    FuturesDialogDismissClickListener(FuturesFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

    }

}
