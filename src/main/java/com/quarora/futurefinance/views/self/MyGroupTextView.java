/*
 * LinearLayout that inflates my_groupview as its single child and hands out that child's main and
 * sub TextViews, so callers set text and style on them directly.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarora.fututefinance.R;

public class MyGroupTextView extends LinearLayout {
    private TextView mainTextView;
    private TextView subTextView;

    public MyGroupTextView(Context context) {
        super(context);
        initView(context);
    }

    public MyGroupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With a null parent the XML root's layout_ attributes are not applied, so addView gives
        // it default LinearLayout params.
        View view = View.inflate(context, R.layout.my_groupview, null);
        mainTextView = (TextView) view.findViewById(R.id.mainTv);
        subTextView = (TextView) view.findViewById(R.id.subTv);
        addView(view);
    }

    public final TextView getMainTextView() {
        return mainTextView;
    }

    public final TextView getSubTextView() {
        return subTextView;
    }
}
