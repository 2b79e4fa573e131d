/*
 * Shows a seek bar's progress times 15 in the text view given at construction; for example,
 * progress 4 shows "60". This happens whether the change came from the user or from code, and the
 * start and end of a touch are ignored.
 */
package com.quarora.futurefinance.future;

import android.widget.SeekBar;
import android.widget.TextView;

final class LossSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final SliverOrderFragment fragment;
	private final TextView valueView;
	
	LossSeekBarListener(SliverOrderFragment fragment,TextView lv){
		this.fragment = fragment;
		this.valueView = lv;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		valueView.setText(String.valueOf(progress*15));
	}
}
