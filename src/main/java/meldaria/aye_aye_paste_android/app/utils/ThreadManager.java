/*
 * Gives callers one shared IoExecutor instance, which passes each Runnable on to
 * AppHelper.ThreadManager.runOnIoPool.
 */
package meldaria.aye_aye_paste_android.app.utils;

/**
 * detail: 线程池
 */
public final class ThreadManager {

    private ThreadManager() {
    }

    /**
     * detail: IO 线程池
     */
    public static final class IoExecutor {
        /**
         * Created when the class loads, so getInstance needs no lock and returns the same object
         * on every call.
         */
        private static final IoExecutor INSTANCE = new IoExecutor();

        public static IoExecutor getInstance() {
            return INSTANCE;
        }

        public void execute(Runnable runnable) {
            AppHelper.ThreadManager.runOnIoPool(runnable);
        }
    }
}
