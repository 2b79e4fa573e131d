/*
 * Dismiss listener used by FuturesFragment that responds to a dialog closing by calling dismiss on
 * that same dialog.
 */
package com.quarora.futurefinance.future;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    final FuturesFragment fragment;

    DialogDismissListener2(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
