/*
 * Recharge button of FuturesFragment's dialog. It opens the general WebViewActivity on the
 * recharge page with the title extra "充值", applies the shared transition, and then closes the
 * dialog.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.base.WebViewActivity;
import com.quarora.fututefinance.R;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class RechargeDialogClickListener implements View.OnClickListener {
    final FuturesFragment fragment;
    private final Dialog dialog;

    RechargeDialogClickListener(FuturesFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("tiltle", "充值");
        // The URL is app_host followed directly by web_recharge, both read from string resources.
        // No separator is added, so any slash between them has to come from the resource strings
        // themselves.
        intent.putExtra("url", new StringBuilder(String.valueOf(fragment.getResources().getString(R.string.app_host))).append(fragment.getResources().getString(R.string.web_recharge)).toString());
        fragment.startActivity(intent);
        ActivityTransition.startTransition(fragment.getActivity());
        dialog.dismiss();
    }
}
