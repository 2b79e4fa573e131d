/*
 * Dismiss callback that calls dismiss() on the DialogInterface it receives when that dialog is
 * dismissed; the stored fragment is not read.
 */
package com.quarora.futurefinance.future;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final FuturesFinanceContentFragment fragment;

    DialogDismissListener(FuturesFinanceContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {

        dialog.dismiss();
    }
}
