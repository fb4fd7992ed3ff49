// Stand-in for RongCloud IMKit's DebouncedOnClickListener: a click listener that drops repeated clicks.
package io.rong.imkit.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedOnClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private long lastClick;

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= INTERVAL || lastClick == 0) {
            lastClick = now;
            onDebouncedClick(v);
        }
    }
}
