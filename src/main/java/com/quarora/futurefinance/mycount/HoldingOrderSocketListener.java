/*
 * Relays socket events for HoldingOrderActivity. a() sends the socket login and posts
 * HoldingOrderConnectedRunnable, and a(int) logs the code and reacts to any code but 1. a(String)
 * decodes the text and hands each message to onSocketMessage in order.
 */
package com.quarora.futurefinance.mycount;

import java.util.List;

import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.utils.common.Logger;

final class HoldingOrderSocketListener extends de.a.a.j {
    final HoldingOrderActivity activity;

    HoldingOrderSocketListener(HoldingOrderActivity activity) { this.activity = activity; }

    @Override
    public final void a() {
        activity.sendSocketLogin();
        activity.runOnUiThread(new HoldingOrderConnectedRunnable(this));
    }

    // 连接断开，code为1时不处理
    @Override
    public final void a(int i) {
        Logger.debug(activity.tag5, "Connection lost. code " + i);
        if (i != 1) {
            // While loadingView9 is still shown, the drop marks it as failed; otherwise the
            // title's reconnect control and the error dialog are shown.
            if (activity.loadingView9.isShown()) activity.runOnUiThread(new HoldingOrderErrorRunnable(this));
            else activity.runOnUiThread(new HoldingOrderDisconnectedRunnable(this));
        }
    }

    @Override
    public final void a(String s) {
        List<BaseScoketMsg> msgs = SocketMsgCodec.decode(s);
        for (BaseScoketMsg msg : msgs) {
            activity.onSocketMessage(msg);
        }
    }
}
