/*
 * Keeps an EditText to a plain decimal with at most two fractional digits, rewriting the field
 * from onTextChanged and moving the cursor to match; the other two callbacks do nothing.
 */
package com.quarora.futurefinance.mycount;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class DecimalTextWatcher implements TextWatcher {
    private EditText editText;

    public DecimalTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // 最多保留两位小数
        if (sequence.toString().contains(".")) {
            // Digits after the point are length - 1 - index of ".": for "12.345" that is 6 - 1 - 2
            // = 3 > 2, so the text is cut to index + 3 and becomes "12.34".
            if (sequence.length() - 1 - sequence.toString().indexOf(".") > 2) {
                sequence = sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 3);
                this.editText.setText(sequence);
                this.editText.setSelection(sequence.length());
            }
        }

        // 以"."开头时补"0"
        if (sequence.toString().trim().startsWith(".")) {
            // ".5" becomes "0.5", and the cursor goes to position 2, just after the added "0.".
            sequence = "0" + sequence;
            this.editText.setText(sequence);
            this.editText.setSelection(2);
        }

        // 以"0"开头且后面不是"."时只保留"0"
        if (sequence.toString().startsWith("0") && sequence.toString().trim().length() > 1 && !sequence.toString().substring(1, 2).equals(".")) {
            this.editText.setText(sequence.subSequence(0, 1));
            this.editText.setSelection(1);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
