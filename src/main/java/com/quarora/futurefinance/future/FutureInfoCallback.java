/*
 * Handles the future-info request result for FutureFinanceFragment. On success it logs the data,
 * switches the fragment to its success state, re-enables reconnecting, starts the socket and then
 * renders the info, in that order. On failure it only shows the error state.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.utils.common.Logger;

final class FutureInfoCallback implements FragmentResultCallback {
    final FutureFinanceFragment fragment;

    FutureInfoCallback(FutureFinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object data, boolean success, int errorCode) {

        FutureInfo resp = (FutureInfo) data;
        if (success) {
            Logger.debug(FutureFinanceFragment.logTag, "future info " + resp.toString());
            fragment.showSuccess();
            fragment.enableReconnect();
            fragment.startSocket();
            fragment.showFutureInfo(resp);
        } else {
            fragment.showError();
        }
    }
}
