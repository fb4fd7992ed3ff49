package meldaria.aye_aye_paste_android.app.utils;

/**
 * detail: 一个方法 (或一个控件) 最近一次被调用的时间
 * <p>
 * isDuplicate tells whether this call comes within {@link #INTERVAL_MILLIS} of the previous one
 * and records the call: a first call (the record was just made) is never a duplicate, a second
 * tap within the interval is, and a call after the interval starts a new one.
 */
public class CallRecord {

    /** Calls closer together than this count as one repeated call. */
    public static final long INTERVAL_MILLIS = 1000L;

    private final String methodName;
    private long lastCallTime;

    public CallRecord(String methodName) {
        this.methodName = methodName;
        this.lastCallTime = 0L;
    }

    public String getMethodName() {
        return methodName;
    }

    public synchronized boolean isDuplicate() {
        return isDuplicate(System.currentTimeMillis());
    }

    synchronized boolean isDuplicate(long now) {
        boolean duplicate = lastCallTime != 0L && now - lastCallTime < INTERVAL_MILLIS;
        if (!duplicate) {
            lastCallTime = now;
        }
        return duplicate;
    }
}
