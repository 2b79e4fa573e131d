package com.quarora.futurefinance.net.http;

import com.quarora.futurefinance.utils.common.ThreadUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One process-wide pool with a fixed number of threads from ThreadUtils.getPoolSize(). Extra
 * tasks wait in the executor's unbounded queue, and the pool is never shut down.
 */
public final class ThreadPoolManager {

    private ExecutorService executor;

    private ThreadPoolManager() {
        executor = Executors.newFixedThreadPool(ThreadUtils.getPoolSize());
    }

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public final void execute(Runnable task) {
        executor.execute(task);
    }
}
