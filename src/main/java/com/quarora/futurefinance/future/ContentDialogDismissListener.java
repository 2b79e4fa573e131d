/*
 * Dismiss listener used by GoldContentFragment that responds to a dialog closing by calling
 * dismiss on that same dialog.
 */
package com.quarora.futurefinance.future;

import android.content.DialogInterface;

final class ContentDialogDismissListener implements DialogInterface.OnDismissListener {
    final GoldContentFragment fragment;

    ContentDialogDismissListener(GoldContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
