/*
 * Keeps a fixed array of texts for a wheel, with the text size, color and left padding used to
 * draw them. setupTextStyle and setupItemLayout take these from the display metrics, and
 * applyTextStyle copies them onto a Paint.
 */
package com.quarora.futurefinance.views.wheelview.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The texts a WheelView shows, with their text style and left padding.
 */
public class StringWheelAdapter {

	private final Context context;
	private final String[] items;
	private float textSize;
	private int textColor = Color.BLACK;
	private int itemPadding;

	public StringWheelAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	public void setupTextStyle() {
		// This is 14 scaled pixels: with a scaledDensity of 2.0 the size is 28 px.
		textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
		textColor = Color.DKGRAY;
	}

	public void setupItemLayout() {
		itemPadding = (int) (8 * context.getResources().getDisplayMetrics().density);
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItemText(int index) {
		return items[index];
	}

	public int getItemPadding() {
		return itemPadding;
	}

	public void applyTextStyle(Paint paint) {
		// Until setupTextStyle runs, textSize stays 0, so the Paint keeps its own size while the
		// color is still set.
		if (textSize > 0) {
			paint.setTextSize(textSize);
		}
		paint.setColor(textColor);
	}
}
