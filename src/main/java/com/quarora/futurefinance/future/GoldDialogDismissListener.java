/*
 * Dismiss listener used by GoldFragment that responds to a dialog closing by calling dismiss on
 * that same dialog.
 */
package com.quarora.futurefinance.future;

import android.content.DialogInterface;

final class GoldDialogDismissListener implements DialogInterface.OnDismissListener {
    final GoldFragment fragment;

    GoldDialogDismissListener(GoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
