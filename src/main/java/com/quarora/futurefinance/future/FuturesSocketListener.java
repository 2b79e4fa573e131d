/*
 * Socket listener for FuturesFragment. It hands UI work to the main thread and, when the link
 * drops, chooses between an error state and a reconnect prompt. It also decodes incoming text into
 * messages and passes them to the fragment one at a time.
 */
package com.quarora.futurefinance.future;

import java.util.List;

import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.utils.common.Logger;

final class FuturesSocketListener extends de.a.a.j {
    final FuturesFragment fragment;

    FuturesSocketListener(FuturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // The view updates go through runOnUiThread so that they run on the main thread, whichever
        // thread makes this call.
        fragment.getActivity().runOnUiThread(new SocketConnectedRunnable(this));
    }

    @Override
    public final void a(int code) {
        Logger.debug(FuturesFragment.TAG, "Connection lost. code " + code);
        // Code 1 is only logged; any other code changes the UI.
        if (code != 1) {
            // While the loading view is still shown, that view switches to its error state;
            // otherwise the network error dialog and the reconnect tip appear.
            if (fragment.loadingView4.isShown()) {
                fragment.getActivity().runOnUiThread(new SocketErrorStateRunnable(this));
            } else {
                fragment.getActivity().runOnUiThread(new SocketReconnectRunnable(this));
            }
        }
    }

    @Override
    public final void a(String s) {
        // One text frame can decode to several messages; each is passed on in list order, on the
        // calling thread.
        List<BaseScoketMsg> msgs = SocketMsgCodec.decode(s);
        for (BaseScoketMsg msg : msgs) {
            fragment.onSocketMessage(msg);
        }
    }
}
