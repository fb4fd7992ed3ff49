/*
 * Sleep timer that pauses the shared player once a set duration has passed. start records an
 * absolute end time and begins a chain of ticks on the main thread, reporting the remaining time
 * to every registered listener about once per second. When the end is reached, it resets the
 * player's sleep setting, pauses playback, tells the listeners, and stops ticking.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠定时: 到时暂停播放
 */
public class QuitTimer {

    private static final long TICK = 1000;

    /**
     * Bound to the main looper, so ticks and all listener callbacks run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnTimerListener> mListeners = new ArrayList<>();
    /**
     * Wall-clock end time in milliseconds; 0 means no timer is running.
     */
    private long mEndTime;

    private static class SingletonHolder {
        private static final QuitTimer INSTANCE = new QuitTimer();
    }

    public static QuitTimer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private QuitTimer() {
    }

    public void addOnTimerListener(OnTimerListener listener) {
        // A listener that is already registered is not added twice, so it gets one callback per
        // tick.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * @param milli 定时时长, 0 为取消定时
     */
    public void start(long milli) {
        // Removing any pending tick first keeps only one tick chain alive when start is called
        // again, or called with 0 to cancel.
        mHandler.removeCallbacks(mTickTask);
        if (milli > 0) {
            mEndTime = System.currentTimeMillis() + milli;
            mHandler.post(mTickTask);
        } else {
            mEndTime = 0;
        }
    }

    /**
     * Clears the listeners as well, unlike start(0).
     */
    public void destory() {
        mHandler.removeCallbacks(mTickTask);
        mListeners.clear();
        mEndTime = 0;
    }

    private final Runnable mTickTask = new Runnable() {
        @Override
        public void run() {
            long remain = mEndTime - System.currentTimeMillis();
            if (remain > 0) {
                // Iterating over a copy lets a listener register another listener from inside its
                // callback without breaking the loop.
                for (OnTimerListener listener : new ArrayList<>(mListeners)) {
                    listener.onTimer(remain);
                }
                // The next tick waits at most one second and never past the end: with 2500 ms left
                // it waits 1000, and with 300 ms left it waits 300, after which the next run ends
                // the timer.
                mHandler.postDelayed(this, Math.min(TICK, remain));
            } else {
                mEndTime = 0;
                PlayerManager.getInstance().setSleepTime(PlayerManager.PLAYER_SLEEP_0);
                PlayerManager.getInstance().pause();
                for (OnTimerListener listener : new ArrayList<>(mListeners)) {
                    listener.onTimerEnd();
                }
            }
        }
    };

    public interface OnTimerListener {
        /**
         * @param remain 剩余毫秒
         */
        void onTimer(long remain);

        void onTimerEnd();
    }
}
