package com.quarora.futurefinance;

import com.quarora.futurefinance.future.listener.SocketStateListener;
import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;
import com.quarora.futurefinance.net.socket.bean.Constans;

import java.util.List;

/**
 * 行情提供者回调监听器; 连接
 */
final class MainQuoteListener extends de.a.a.j {
    
    /** 所属 Activity */
    final MainActivity activity;
    
    /**
     * 构造函数
     */
    MainQuoteListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public final void a() {
        // 连接成功;重置socket状态
        activity.resetSocketState();
        // State is reset before the K-data and time-sync requests; listeners are told only after
        // both are issued.
        // (onSocketConnected on the open socket sends both, the login for a logged-in user, then onData)
        activity.onSocketConnected(MainActivity.socket);
    }
    
    @Override
	public final void a(final String message) {
        // 需要对消息进行处理
        List<BaseScoketMsg> scoketMsgList = SocketMsgCodec.decode(message);
        // 解析消息
        for (final BaseScoketMsg msg : scoketMsgList) {
            // Called once per decoded message; an empty decode calls it zero times, but listeners
            // still get the empty list.
            activity.stubHook();
        }

        for (final SocketStateListener stateListener : activity.webSocketListeners) {
            stateListener.onMessages(scoketMsgList);
        }
    }
    
    @Override
	public final void a(final int code) {
        // 重置socket状态
        activity.resetSocketState();
        // 断开连接
        if (code != 1) {
            // Code 1 skips this task; the listeners below receive every code, 1 included.
            activity.runOnUiThread(new QuoteNoOpTask(this));
        }
        
        for (final SocketStateListener stateListener : activity.webSocketListeners) {
            stateListener.onStatus(code);
        }
        
    }
}
