/*
 * Click handler that opens PayPasswordActivity for a result and closes the dialog without running
 * its dismiss listener.
 */
package com.quarora.futurefinance.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.mycount.PayPasswordActivity;
import com.quarora.fututefinance.R;

/**
 * 设置交易密码的单击事件监听
 * */
final class PayPasswordClickListener implements View.OnClickListener {
    final TradingCenter center;
    private final Dialog dialog;

    PayPasswordClickListener(TradingCenter tradingCenter, Dialog dialog1) {
        this.center = tradingCenter;
        this.dialog = dialog1;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.center,
                PayPasswordActivity.class);
        // Request code 16 returns the result to TradingCenter's onActivityResult.
        this.center.startActivityForResult(intent, 16);
        this.center.overridePendingTransition(R.anim.activity_push_in, 0);
        // Clearing the dismiss listener first means this dismissal does not trigger it, so a
        // listener that finishes TradingCenter cannot close the screen awaiting the result.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
    }
}
