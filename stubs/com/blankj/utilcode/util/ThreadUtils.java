// Stands in for AndroidUtilCode (com.blankj.utilcode): background tasks that report back on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ThreadFactory DAEMON = r -> {
        Thread thread = new Thread(r, "ThreadUtils");
        thread.setDaemon(true);
        return thread;
    };
    private static final ScheduledExecutorService IO = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors() + 1, DAEMON);
    private static final ExecutorService CACHED = Executors.newCachedThreadPool(DAEMON);

    private ThreadUtils() {
    }

    public static <T> void executeByIo(Task<T> task) {
        IO.execute(task);
    }

    public static <T> void executeByIoWithDelay(Task<T> task, long delay, TimeUnit unit) {
        IO.schedule(task, delay, unit);
    }

    public static <T> void executeByCached(Task<T> task) {
        CACHED.execute(task);
    }

    public abstract static class Task<T> implements Runnable {
        private volatile boolean cancelled;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        /**
         * Here this only sets a flag, so the worker is not interrupted and onCancel comes only
         * when run starts or its work ends; the library's cancel also interrupts the worker and
         * delivers onCancel itself.
         */
        public void cancel() {
            cancelled = true;
        }

        public boolean isCanceled() {
            return cancelled;
        }

        @Override
        public void run() {
            if (cancelled) {
                MAIN.post(this::onCancel);
                return;
            }
            try {
                final T result = doInBackground();
                MAIN.post(() -> {
                    if (cancelled) {
                        onCancel();
                    } else {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                MAIN.post(() -> onFail(t));
            }
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onCancel() {
        }

        @Override
        public void onFail(Throwable t) {
        }
    }
}
