/*
 * A TextView subclass whose three constructors only pass their arguments to the matching TextView
 * constructors, plus a fixed Chinese label string kept as a final field.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FormatMoneyTextView extends TextView {

    private final String noIncomeText = "暂无收益";

    public FormatMoneyTextView(Context context) {
        super(context);
    }

    public FormatMoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormatMoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
