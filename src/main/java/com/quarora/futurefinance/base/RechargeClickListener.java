/*
 * Click handler that opens RechargeWebViewActivity for a result, passing a title, and closes the
 * dialog without running its dismiss listener.
 */
package com.quarora.futurefinance.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.mycount.RechargeWebViewActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 充值的单击事件监听
 * */
final class RechargeClickListener implements View.OnClickListener {
    final TradingCenter center;
    private final Dialog dialog;


    RechargeClickListener(TradingCenter tradingCenter, Dialog dialog1) {
        this.center = tradingCenter;
        this.dialog = dialog1;
    }

    public final void onClick(View view) {
        Intent localIntent = new Intent(this.center,
                RechargeWebViewActivity.class);
        // The key is spelled "tiltle", and the receiving activity must read exactly this string or
        // it will not find the title.
        localIntent.putExtra("tiltle", "充值");
        // Request code 14 brings the result back to TradingCenter.
        this.center.startActivityForResult(localIntent, 14);
        ActivityTransition.applyEnterTransition(this.center);
        // Removing the dismiss listener first keeps this dismissal from triggering it.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
    }
}
