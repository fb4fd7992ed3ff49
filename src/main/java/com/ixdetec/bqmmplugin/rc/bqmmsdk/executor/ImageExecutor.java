/*
 * Thread pool for image tasks with no core threads, at most six threads, and a 60-second idle
 * timeout. Waiting tasks sit in a PriorityBlockingQueue ordered by PriorityTaskComparator; 11 is
 * only that queue's starting capacity.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageExecutor extends ThreadPoolExecutor {
    public ImageExecutor() {
        super(0, 6, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, new PriorityTaskComparator()));
    }

    public ImageExecutor(ThreadFactory factory) {
        super(0, 6, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, new PriorityTaskComparator()), factory);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        // Wraps the task in a PriorityFutureTask carrying its Prioritized priority, or 0
        // otherwise; ImageManager calls this itself and passes the wrapper to execute, which
        // queues it as given.
        if (callable instanceof Prioritized) {
            return new PriorityFutureTask<T>(((Prioritized) callable).getPriority(), callable);
        } else {
            return new PriorityFutureTask<T>(0, callable);
        }
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        if (runnable instanceof Prioritized) {
            return new PriorityFutureTask<T>(((Prioritized) runnable).getPriority(), runnable, value);
        } else {
            return new PriorityFutureTask<T>(0, runnable, value);
        }
    }
}
