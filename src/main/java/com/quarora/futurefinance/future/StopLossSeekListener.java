/*
 * Mirrors a stop-loss seek bar into a TextView as progress times 50; touch start and stop are
 * ignored.
 */
package com.quarora.futurefinance.future;

import android.widget.SeekBar;
import android.widget.TextView;

final class StopLossSeekListener implements SeekBar.OnSeekBarChangeListener {

    final GoldOrderFragment fragment;
    private final TextView valueView;

    StopLossSeekListener(GoldOrderFragment fragment, TextView valueView) {
        this.fragment = fragment;
        this.valueView = valueView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes update the text too. For example,
        // progress 3 shows "150".
        valueView.setText(String.valueOf(progress * 50));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
