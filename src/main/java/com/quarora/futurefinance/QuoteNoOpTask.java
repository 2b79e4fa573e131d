package com.quarora.futurefinance;

/**
 * 行情 Socket 异常断开时在 UI 线程上执行的空任务
 */
final class QuoteNoOpTask implements Runnable {
    
    /** 外部类 */
    final MainQuoteListener outer;
    
    QuoteNoOpTask(MainQuoteListener outer) {
        this.outer = outer;
    }
    
    /**
     * Does nothing; running it only takes one pass on the UI thread.
     */
    @Override
	public final void run() {
        // noop
    }
}
