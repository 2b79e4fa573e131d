/*
 * Recharge button in the dialog: it starts RechargeWebViewActivity with a title extra, applies the
 * app's start transition, then dismisses the dialog.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.mycount.RechargeWebViewActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class RechargeClickListener implements View.OnClickListener {
    final FuturesFinanceContentFragment fragment;
    private final Dialog dialog;

    RechargeClickListener(FuturesFinanceContentFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), RechargeWebViewActivity.class);
        // Whatever reads this extra must use this exact key, "tiltle".
        intent.putExtra("tiltle", "充值");
        fragment.startActivity(intent);
        ActivityTransition.applyStartTransition(fragment.getActivity());
        dialog.dismiss();
    }
}
