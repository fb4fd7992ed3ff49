// Stand-in for DevUtils (dev.utils.app.assist): finishes an idle activity after five minutes without use.
package dev.utils.app.assist;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InactivityTimerAssist {

    private static final long INACTIVITY_DELAY = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimerAssist(final Activity activity) {
        finish = new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) activity.finish();
            }
        };
    }

    /**
     * This stub restarts the timer whatever the power state, while the library's assist cancels it
     * while the device is charging.
     */
    public void onActivity() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, INACTIVITY_DELAY);
    }

    public void onPause() {
        handler.removeCallbacks(finish);
    }

    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
