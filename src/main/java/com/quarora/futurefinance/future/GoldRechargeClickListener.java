/*
 * Recharge button in GoldFragment's dialog. It opens RechargeWebViewActivity with the title extra
 * "充值", applies the shared transition, and then closes the dialog.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.mycount.RechargeWebViewActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class GoldRechargeClickListener implements View.OnClickListener {
    final GoldFragment fragment;
    private final Dialog dialog;

    GoldRechargeClickListener(GoldFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built from the fragment's activity field, while the transition uses
        // getActivity().
        Intent intent = new Intent(fragment.activity, RechargeWebViewActivity.class);
        intent.putExtra("tiltle", "充值");
        fragment.startActivity(intent);
        ActivityTransition.startTransition(fragment.getActivity());
        // The dialog is dismissed only after the new activity has been launched.
        dialog.dismiss();
    }
}
