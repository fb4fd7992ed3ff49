// Stand-in for DevUtils (dev.utils.common.thread): a thread pool sized for CPU or given as an executor.
package dev.utils.common.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DevThreadPool implements Executor {

    public enum DevThreadPoolType {
        FIXED,
        CACHED,
        SINGLE,
        CALC_CPU
    }

    private final ExecutorService executor;

    public DevThreadPool(DevThreadPoolType type) {
        switch (type == null ? DevThreadPoolType.CALC_CPU : type) {
            case CACHED:
                executor = Executors.newCachedThreadPool();
                break;
            case SINGLE:
                executor = Executors.newSingleThreadExecutor();
                break;
            case FIXED:
            case CALC_CPU:
            default:
                executor = Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors() + 1));
                break;
        }
    }

    public DevThreadPool(int threads) {
        executor = Executors.newFixedThreadPool(Math.max(1, threads));
    }

    public DevThreadPool(ExecutorService executor) {
        this.executor = executor;
    }

    public void executeTask(Runnable runnable) {
        if (runnable != null) executor.execute(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        executeTask(runnable);
    }
}
