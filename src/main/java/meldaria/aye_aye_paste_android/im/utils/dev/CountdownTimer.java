/*
 * Wraps java.util.Timer to send a Handler message each period, with arg1 set to the 1-based tick
 * count, and stops itself after triggerLimit ticks when the limit is not negative.
 */
package meldaria.aye_aye_paste_android.im.utils.dev;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * detail: 定时器 - 按间隔向 Handler 发送消息 (次数 -1 为不限)
 */
public class CountdownTimer {

    private Handler handler;
    private int triggerLimit = -1;
    private long delay;
    private long period = 1000L;
    private int notifyWhat;
    private int triggerCount;
    private Timer timer;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setTriggerLimit(int triggerLimit) {
        this.triggerLimit = triggerLimit;
    }

    public void setTime(long delay, long period) {
        this.delay = delay;
        this.period = period;
    }

    public void setNotifyWhat(int notifyWhat) {
        this.notifyWhat = notifyWhat;
    }

    public synchronized boolean isRunning() {
        return timer != null;
    }

    public synchronized void start() {
        // Restarting cancels the previous timer and resets the count.
        cancel();
        triggerCount = 0;
        final Timer owner = new Timer();
        timer = owner;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (CountdownTimer.this) {
                    // A task from a timer replaced by start or stopped by cancel exits here, so
                    // stale ticks never reach the handler.
                    if (timer != owner) return;
                    triggerCount++;
                    if (handler != null) {
                        Message msg = Message.obtain(handler, notifyWhat);
                        msg.arg1 = triggerCount;
                        handler.sendMessage(msg);
                    }
                    // The check runs after sending, so a limit of 3 sends ticks 1, 2 and 3, and a
                    // limit of 0 still sends one.
                    if (triggerLimit >= 0 && triggerCount >= triggerLimit) cancel();
                }
            }
        }, delay, period);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
