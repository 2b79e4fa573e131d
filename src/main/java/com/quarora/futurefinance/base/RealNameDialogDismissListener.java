package com.quarora.futurefinance.base;

import android.content.DialogInterface;

/**
 * 实名认证对话框消失的监听
 * */
final class RealNameDialogDismissListener implements DialogInterface.OnDismissListener {
    final TradingCenter center;

    RealNameDialogDismissListener(TradingCenter tradingCenter) {
        this.center = tradingCenter;
    }

    /**
     * A cancel or back dismissal finishes TradingCenter; the OK click clears this listener first.
     */
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.center.finish();
    }
}
