/*
 * Dismiss listener that showOpenChildAccountDialog attaches after the dialog is shown; when the
 * dialog is dismissed it calls dismiss on it once more and keeps no state of its own.
 */
package com.quarora.futurefinance.future;

import android.content.DialogInterface;

final class DialogDismissListener3 implements DialogInterface.OnDismissListener {
    final MarketDiscAdapter2 owner;

    DialogDismissListener3(MarketDiscAdapter2 adapter) {
        owner = adapter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
