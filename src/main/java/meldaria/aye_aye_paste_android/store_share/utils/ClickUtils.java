/*
 * Debounces clicks by time: each ClickAssist remembers its last accepted click and reports any
 * click within one second of it as a double. One shared assist serves the global check, per-id
 * assists are made on first use and kept from then on, and each debouncing listener owns its own
 * assist.
 */
package meldaria.aye_aye_paste_android.store_share.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * detail: 点击工具类 ( 防双击 )
 */
public final class ClickUtils {

    /** 默认双击间隔 ( 毫秒 ) */
    private static final long INTERVAL = 1000L;

    private static final ClickAssist GLOBAL = new ClickAssist();

    private static final SparseArray<ClickAssist> ASSISTS = new SparseArray<>();

    private ClickUtils() {
    }

    /** 全局是否双击 */
    public static boolean isFastDoubleClick() {
        return GLOBAL.isFastDoubleClick();
    }

    /** 按 id 判断是否双击 */
    public static boolean isFastDoubleClick(int id) {
        // Locking the array keeps two threads from creating separate assists for the same new id.
        synchronized (ASSISTS) {
            ClickAssist assist = ASSISTS.get(id);
            if (assist == null) {
                assist = new ClickAssist();
                ASSISTS.put(id, assist);
            }
            return assist.isFastDoubleClick();
        }
    }

    /** 设置点击事件 */
    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * detail: 双击判断辅助类 ( 各实例独立计时 )
     */
    public static class ClickAssist {

        private long mLastClickTime;

        /** 距上次点击不足间隔时返回 true, 否则记录本次点击并返回 false */
        public synchronized boolean isFastDoubleClick() {
            long now = System.currentTimeMillis();
            // Example: after a click accepted at 500ms, one at 1000ms is a double and one at
            // 1500ms is accepted; a clock set back gives now below the last time, which is
            // accepted.
            if (mLastClickTime != 0 && now - mLastClickTime < INTERVAL && now >= mLastClickTime) {
                return true;
            }
            // Only accepted clicks move the timer, so taps every 600ms starting at 0 are accepted
            // at 0, 1200 and 2400 and rejected in between.
            mLastClickTime = now;
            return false;
        }
    }

    /**
     * detail: 防抖点击事件 ( 间隔内的重复点击被忽略 )
     */
    public abstract static class OnDebouncingClickListener implements View.OnClickListener {

        private final ClickAssist mAssist = new ClickAssist();

        @Override
        public final void onClick(View v) {
            if (!mAssist.isFastDoubleClick()) {
                doClick(v);
            }
        }

        public abstract void doClick(View v);
    }

    /**
     * detail: 点击事件 ( 回调时传入自身 )
     */
    public abstract static class OnCountClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            doClick(v, this);
        }

        public abstract void doClick(View v, OnCountClickListener listener);
    }
}
