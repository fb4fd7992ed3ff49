// Stand-in for DevUtils (dev.utils.app): runs code on the main thread.
package dev.utils.app;

import android.os.Looper;

public final class HandlerUtils {

    private HandlerUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            dev.DevUtils.getHandler().post(runnable);
        }
    }
}
