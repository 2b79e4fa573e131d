/*
 * Relays socket events for HoldingListActivity. a() sends the socket login and then posts
 * HoldingListConnectedRunnable to the UI thread, a(int) posts HoldingListDisconnectedRunnable for
 * any code but 1, and a(String) decodes incoming text into messages.
 */
package com.quarora.futurefinance.mycount;

import java.util.List;

import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

/**
 * 监听socket连接事件
 *
 */
final class HoldingListSocketListener extends de.a.a.j {
    final HoldingListActivity activity;

    HoldingListSocketListener(HoldingListActivity activity) { this.activity = activity; }

    @Override
    public final void a() {
        activity.sendSocketLogin();
        activity.runOnUiThread(new HoldingListConnectedRunnable(this));
    }

    // 连接断开，code为1时不处理
    @Override
    public final void a(int i) {
        if (i != 1) {
            activity.runOnUiThread(new HoldingListDisconnectedRunnable(this));
        }
    }

    @Override
    public final void a(String s) {
        List<BaseScoketMsg> list = SocketMsgCodec.decode(s);
        // Each decoded message goes to onSocketMessage in list order, on the thread that called
        // a(String).
        for (BaseScoketMsg baseScoketMsg : list) {
            activity.onSocketMessage(baseScoketMsg);
        }
    }
}
