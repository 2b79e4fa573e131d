package com.quarora.futurefinance.base;

import android.content.DialogInterface;

/**
 * 充值对话框消失的监听
 * */
final class RechargeDialogDismissListener implements DialogInterface.OnDismissListener {
    final TradingCenter center;

    RechargeDialogDismissListener(TradingCenter tradingCenter) {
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
