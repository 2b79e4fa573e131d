/*
 * Click handler for the confirm button of the open-child-account dialog. It starts
 * AddChildAccountActivity, plays the enter animation on the adapter's MainActivity, then dismisses
 * the dialog it was given.
 */
package com.quarora.futurefinance.future;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quarora.futurefinance.mycount.AddChildAccountActivity;
import com.quarora.futurefinance.utils.common.ActivityTransition;

/**
 * 弹出框确定点击事件
 *
 */
final class AddChildAccountClickListener implements View.OnClickListener {
    final MarketDiscAdapter2 owner;
    private final Dialog dialog;

    AddChildAccountClickListener(MarketDiscAdapter2 adapter, Dialog dialog) {
        owner = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The intent is built against mainActivity but started through the adapter's context; the
        // adapter's constructor sets both to the same object.
        Intent intent = new Intent(owner.mainActivity, AddChildAccountActivity.class);
        owner.context.startActivity(intent);
        ActivityTransition.playEnterAnimation(owner.mainActivity);
        dialog.dismiss();
    }
}
