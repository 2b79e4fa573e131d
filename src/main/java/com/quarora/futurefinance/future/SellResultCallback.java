/*
 * Handles a sell request's result for GoldOrderFragment. Only a success whose result code is "0"
 * resets the fragment and opens SettlementActivity.
 */
package com.quarora.futurefinance.future;

import android.content.Intent;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.mycount.SettlementActivity;
import com.quarora.futurefinance.mycount.bean.ResultRes;
import com.quarora.futurefinance.utils.common.ActivityTransition;

final class SellResultCallback implements FragmentResultCallback {

    final GoldOrderFragment fragment;

    SellResultCallback(GoldOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object resBean, boolean success, int msgId) {
        // A null argument stays null here; an object of another type throws ClassCastException.
        ResultRes resultRes = (ResultRes) resBean;

        if (success && resultRes != null) {
            // A success with any other result code shows the server message.
            if ("0".equals(resultRes.getResult()))
            {
                // onReset runs before the settlement screen is started.
                fragment.onReset();
                fragment.startActivity(new Intent(fragment.activity, SettlementActivity.class));
                ActivityTransition.forward(fragment.getActivity());
            } else {
                fragment.showToast("卖出失败" + resultRes.getResult_msg(), 0);
            }
        } else {
            // A failure that carries a ResultRes shows the server message; a failure without one
            // shows a try-again-later text. The duration 0 equals Toast.LENGTH_SHORT.
            if (resultRes!=null){
                fragment.showToast("卖出失败" + resultRes.getResult_msg(), 0);
            }else {
                fragment.showToast("卖出失败,请稍后再试", 0);
            }

        }
    }
}
