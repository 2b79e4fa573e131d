/*
 * Click handler that starts real-name authentication for a result with request code 15 and then
 * closes the dialog.
 */
package com.quarora.futurefinance.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.mycount.RealNameAuthenticationActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 设置实名认证的单击事件监听
 * */
final class RealNameClickListener implements View.OnClickListener {
    final TradingCenter center;
    private final Dialog dialog;

    RealNameClickListener(TradingCenter tradingCenter, Dialog dialog1) {
        this.center = tradingCenter;
        this.dialog = dialog1;
    }

    public final void onClick(View view) {
        Intent localIntent = new Intent(this.center, RealNameAuthenticationActivity.class);

        this.center.startActivityForResult(localIntent, 15);
        ActivityTransition.applyEnterTransition(this.center);

        // The dismiss listener is removed before dismiss so that closing the dialog here does not
        // run it, for instance a listener that finishes TradingCenter.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
    }
}
