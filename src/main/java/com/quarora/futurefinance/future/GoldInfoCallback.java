/*
 * Receives futures info for GoldFragment. On success it shows the content, marks a refresh as
 * pending, starts the subscription and then applies the info to the fragment; on failure it shows
 * the error state.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.base.FragmentResultCallback;
import com.quarora.futurefinance.future.bean.FutureInfo;
import com.quarora.futurefinance.utils.common.Logger;

final class GoldInfoCallback implements FragmentResultCallback {
    final GoldFragment fragment;

    GoldInfoCallback(GoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object content, boolean success, int code) {
        FutureInfo future = (FutureInfo) content;
        if (success) {
            fragment.showSuccess();
            Logger.debug(GoldFragment.TAG, "future info " + future.toString());
            fragment.showSuccess();
            GoldFragment.markRefreshPending(fragment);
            fragment.subscribeAction();
            // The info is applied last, after the subscription has started.
            GoldFragment.applyFutureInfo(fragment, future);
        } else {
            fragment.showError();
        }
    }
}
