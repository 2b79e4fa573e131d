package com.quarora.futurefinance;

/**
 * 通过 socket 连接发送消息的 Runnable
 */
final class MainNoticeUpdater implements Runnable {
    
    /** 所属 Activity */
    final MainActivity activity;
    
    /** 消息 */
    private final String message;
    
    /**
     * 构造方法
     * 
     * @param activity MainActivity
     * @param message 消息
     */
    MainNoticeUpdater(MainActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }
    
    @Override
	public final void run() {
        // Passes message unchanged to MainActivity.outterSocket.a, on whatever thread runs this
        // task.
        MainActivity.outterSocket.a(message);
    }
    
}
