/*
 * Passes socket events on to FutureFinanceFragment. The no-argument a() and a(int) post small
 * runnables to the activity's UI thread. a(String) decodes the payload with SocketMsgCodec and
 * hands each decoded message to the fragment on the calling thread.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.utils.common.Logger;

final class FutureSocketListener extends de.a.a.j {
    final FutureFinanceFragment fragment;

    FutureSocketListener(FutureFinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.getActivity().runOnUiThread(new ShowContentRunnable(this));
    }

    @Override
    public final void a(String resp) {
        for (BaseScoketMsg msg : SocketMsgCodec.decode(resp)) {
            fragment.onSocketMessage(msg);
        }
    }

    @Override
    public final void a(int i) {
        Logger.debug(FutureFinanceFragment.logTag, "Connection lost. code " + i);
        // Nothing happens when i is 1. For any other code, ShowErrorRunnable runs if loadingView3
        // is still shown; otherwise ReloadRunnable runs.
        if (i != 1) {
            if (fragment.loadingView3.isShown()) {
                fragment.getActivity().runOnUiThread(new ShowErrorRunnable(this));
            } else {
                fragment.getActivity().runOnUiThread(new ReloadRunnable(this));

            }
        }
    }
}
