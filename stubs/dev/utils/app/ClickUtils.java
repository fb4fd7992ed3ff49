// Stand-in for DevUtils (dev.utils.app): double-click guards and enlarged touch areas.
package dev.utils.app;

import android.graphics.Rect;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.TouchDelegate;
import android.view.View;

public final class ClickUtils {

    private static final long INTERVAL = 1000L;
    private static final int NO_TAG = Integer.MIN_VALUE;
    private static final SparseArray<Long> LAST_CLICKS = new SparseArray<>();

    private ClickUtils() {
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(NO_TAG, INTERVAL);
    }

    public static boolean isFastDoubleClick(int tagId) {
        return isFastDoubleClick(tagId, INTERVAL);
    }

    public static synchronized boolean isFastDoubleClick(int tagId, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(tagId);
        if (last != null && now - last >= 0 && now - last < interval) {
            return true;
        }
        LAST_CLICKS.put(tagId, now);
        return false;
    }

    public static void addTouchArea(View view, int range) {
        addTouchArea(view, range, range, range, range);
    }

    public static void addTouchArea(final View view, final int top, final int bottom, final int left, final int right) {
        if (view == null || !(view.getParent() instanceof View)) return;
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
