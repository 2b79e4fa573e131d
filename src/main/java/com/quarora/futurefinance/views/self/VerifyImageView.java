/*
 * A plain Button subclass with no added behaviour. Its only constructors take an AttributeSet, as
 * layout inflation supplies.
 */
package com.quarora.futurefinance.views.self;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class VerifyImageView extends Button {

	public VerifyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public VerifyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}
	
}
