/*
 * Receives socket events for an OrderFragment. On connect, it sends the login and then hides the
 * title's refresh button. A status other than 1 shows the retry state, and each text frame is
 * decoded into messages that the fragment handles in order.
 */
package com.quarora.futurefinance.future;

import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

final class OrderSocketListener extends de.a.a.j {
    final OrderFragment fragment;

    OrderSocketListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.sendLogin();
        // Title view changes are posted through runOnUiThread because these callbacks may arrive
        // off the UI thread.
        this.fragment.getActivity().runOnUiThread(new SocketShowDataTask(this));
    }

    @Override
    public final void a(int status) {
        // Status 1 is ignored; every other value triggers the retry state.
        if (1 != status) {
            this.fragment.getActivity().runOnUiThread(new SocketErrorTask(this));
        }

    }

    @Override
    public final void a(String message) {
        for (BaseScoketMsg msg : SocketMsgCodec.decode(message)) {
            this.fragment.handleSocketMsg(msg);
        }

    }
}
