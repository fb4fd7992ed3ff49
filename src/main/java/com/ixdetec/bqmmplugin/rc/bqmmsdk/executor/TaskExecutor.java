/*
 * A lazily created singleton that wraps a fixed pool of four threads. Runnables beyond four wait
 * in the pool's unbounded queue. The class offers no way to shut the pool down.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's file downloads, four at a time.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
