/*
 * Watches the window's visible area to report the soft keyboard opening and closing. init, or any
 * of its aliases, takes the decor view and registers a global layout listener. On each layout
 * pass, that listener compares the gap below the visible frame with the last one it saw, then
 * calls the listener with the new or the old height. release unregisters it; enable and disable
 * only gate the callbacks, while the height keeps being tracked.
 */
package meldaria.aye_aye_paste_android.app.utils.other;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * detail: 软键盘弹出 / 收起监听 (根据窗口可见区域高度变化判断)
 */
public class KeyBoardHelper {

    /**
     * detail: 软键盘状态监听
     */
    public interface KeyBoardListener {
        void OnKeyBoardPop(int keyBoardHeight);

        void OnKeyBoardClose(int keyBoardHeight);
    }

    private final Activity activity;
    private View decorView;
    private KeyBoardListener listener;
    private int blankHeight = 0;
    private boolean enabled = true;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // Gap between the decor view's height and the bottom of the visible frame; for
            // example, a 2000px window whose frame ends at 1200 gives 800.
            int newBlankHeight = decorView.getHeight() - rect.bottom;
            if (newBlankHeight == blankHeight) return;
            int old = blankHeight;
            blankHeight = newBlankHeight;
            // The height is stored before this check, so changes seen while disabled or without a
            // listener are never reported later.
            if (!enabled || listener == null) return;
            // Any growth counts as a pop and any shrink as a close; a close reports the previous
            // height, so going from 800 to 0 passes 800.
            if (newBlankHeight > old) {
                listener.OnKeyBoardPop(newBlankHeight);
            } else {
                listener.OnKeyBoardClose(old);
            }
        }
    };

    public KeyBoardHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 开始监听
     */
    public void init() {
        // Repeat calls do nothing, so the layout listener is registered only once per attach.
        if (decorView != null) return;
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 停止监听
     */
    public void release() {
        if (decorView == null) return;
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Cleared so that init can register again later; blankHeight keeps its last value.
        decorView = null;
    }

    public void onCreate() {
        init();
    }

    public void start() {
        init();
    }

    public void startListening() {
        init();
    }

    public void attach() {
        init();
    }

    public void onDestroy() {
        release();
    }

    public void stop() {
        release();
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    public void setListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    public void setOnKeyBoardStatusChangeListener(KeyBoardListener listener) {
        this.listener = listener;
    }
}
