/*
 * Base for observers notified with a code and parameters. Each may carry an optional code, -1 when
 * not given, and an optional tag, null when not given. Both are fixed at construction and read
 * only through final getters. Subclasses must implement handleEvent; onEvent and onRefresh do
 * nothing unless overridden.
 */
package meldaria.aye_aye_paste_android.app.base.observer;

/**
 * detail: 观察者
 */

public abstract class BaseObserver {

    public void onEvent(int code, Object... params) {}


    private int code = -1;

    /**
     * 获取code
     *
     * @return code
     */
    public final int getCode() {
        return code;
    }

    private String tag = null;

    /**
     * 获取tag
     *
     * @return tag
     */
    public final String getTag() {
        return tag;
    }

    /**
     * 构造方法
     */
    public BaseObserver() {
    }

    /**
     * @param code
     */
    public BaseObserver(final int code) {
        this.code = code;
    }

    /**
     * @param tag
     */
    public BaseObserver(final String tag) {
        this.tag = tag;
    }

    public BaseObserver(final int code, final String tag) {
        this.tag = tag;
        this.code = code;
    }

    public abstract void handleEvent(final int code, final Object... params);

    /**
     * 刷新
     */
    public void onRefresh() {
    }
}
