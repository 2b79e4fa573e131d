package com.quarora.futurefinance;

/**
 * 交易 Socket 异常断开时在 UI 线程上执行的空任务
 */
final class TradeNoOpTask implements Runnable {
    
    /** 外部类 */
    final MainTradeListener outer;
    
    TradeNoOpTask(MainTradeListener outer) {
        this.outer = outer;
    }
    
    /**
     * Empty body; posting it has no effect beyond one UI-thread pass.
     */
    @Override
	public final void run() {
        // noop
    }
}
