/*
 * Handles the future-info result for FuturesFragment. On success it logs the data, shows the
 * success state, sets resumeSocket to true, starts the socket and then renders the info. On
 * failure it shows the error state.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.utils.common.Logger;

final class FuturesInfoCallback implements FragmentResultCallback {
    final FuturesFragment fragment;

    FuturesInfoCallback(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object data, boolean success, int errorCode) {
        FutureInfo resp = (FutureInfo) data;
        if (success) {
            Logger.debug(FuturesFragment.TAG, "future info " + resp.toString());
            fragment.showSuccess();
            fragment.resumeSocket = true;
            fragment.startSocket();
            fragment.showFutureInfo(resp);
        } else {
            fragment.showError();
        }
    }
}
