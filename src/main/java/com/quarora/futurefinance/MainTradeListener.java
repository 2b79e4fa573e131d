package com.quarora.futurefinance;

import com.quarora.futurefinance.future.listener.SocketEventListener;
import com.quarora.futurefinance.net.socket.SocketMsgCodec;
import com.quarora.futurefinance.net.socket.bean.BaseScoketMsg;

import java.util.List;

/**
 * 交易 Socket 回调监听器; 连接
 */
final class MainTradeListener extends de.a.a.j {
    
    /** 所属 Activity */
    final MainActivity activity;
    
    /**
     * 构造函数
     */
    MainTradeListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public final void a() {
        // 连接成功;重置交易socket状态并请求服务器时间
        activity.resetOutterSocketState();
        // Trade state is reset before the server-time request; listeners get onPush afterwards.
        // (connectOutterSocket on the open socket sends it, the login for a logged-in user, then onPush)
        activity.connectOutterSocket();
    }
    
    @Override
	public final void a(final String msg) {
        // 需要对交易消息进行处理
        List<BaseScoketMsg> scoketMsgList = SocketMsgCodec.decode(msg);
        // 解析消息
        for (final BaseScoketMsg message : scoketMsgList) {
            // Runs once per decoded message; listeners then get the whole list in one onBatch
            // call.
            activity.stubHook();
        }

        for (final SocketEventListener stateListener : activity.outterWebSocketListeners) {
            stateListener.onBatch(scoketMsgList);
        }
    }
    
    @Override
	public final void a(final int code) {
        // 重置socket状态
        activity.resetOutterSocketState();
        // 断开连接
        if (code != 1) {
            // Code 1 skips this task; onError still reaches the listeners for every code.
            activity.runOnUiThread(new TradeNoOpTask(this));
        }
        
        for (final SocketEventListener stateListener : activity.outterWebSocketListeners) {
            stateListener.onError(code);
        }
        
    }
}
