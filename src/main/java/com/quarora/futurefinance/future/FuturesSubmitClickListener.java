/*
 * Submit button of FuturesFragment's input dialog. It closes the dialog, then calls placeOrder
 * with "2" and the text typed into the EditText.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class FuturesSubmitClickListener implements View.OnClickListener {
    final FuturesFragment fragment;
    private final Dialog dialog;
    private final EditText input;

    FuturesSubmitClickListener(FuturesFragment fragment, Dialog dialog, EditText input) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The text is passed as typed, without parsing or trimming; an empty field gives an empty
        // string.
        fragment.placeOrder("2", input.getText().toString());
    }
}
