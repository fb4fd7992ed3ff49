package meldaria.aye_aye_paste_android.im.utils.observer;

import android.app.Activity;

/**
 * detail: 绑定 Activity 的回调监听, 由 ActivityListenerDispatcher 分发
 */
public abstract class ActivityListener {

    // 当前标识
    private String tag = null;
    // Activity对象
    public Activity activity = null;

    /**
     * Only onDispatch is abstract; every other callback does nothing by default, so subclasses
     * override just what they handle.
     */
    public ActivityListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only this constructor sets tag; the other leaves it null, and getTag is final so it cannot
     * be overridden.
     */
    public ActivityListener(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 获取唯一标识
     * @return tag
     */
    public final String getTag() {
        return tag;
    }

    /**
     * 标识变化回调Call
     * @param enable 标识
     */
    public void onFlagChanged(final boolean enable) {
    }

    /**
     * 消息通知回调Call
     * @param msgInt 消息码
     * @param msgStr 消息内容
     * @param enable 标识
     */
    public void onMessage(int msgInt, String msgStr, final boolean enable) {
    }

    /**
     * Dispatch回调Call
     * @param what     消息标识
     * @param objects  传入对象
     */
    public abstract void onDispatch(final int what, final Object... objects);

    /**
     * 事件回调Call
     */
    public void onEvent() {
    }

    /**
     * 事件回调Call
     * @param what    事件标识
     * @param objects 传入对象
     */
    public void onEventWithArgs(int what, final Object... objects) {
    }

    /**
     * 请求回调Call
     * @param requestBody 请求对象
     * @param responseBodyClass 请求Body class type
     */
    public void onRequest(final Object requestBody, final Class responseBodyClass) {
    }

    /**
     * 状态回调Call
     * @param state
     * @param isLogin
     */
    public void onStateChanged(final int state, final boolean isLogin) {
    }

    /**
     * 结果回调Call
     * @param data
     * @param baseResultClass 返回结果类
     */
    public void onResult(final Object data, final Class baseResultClass) {
    }

    /**
     * 结果回调Call
     * @param request           请求对象
     * @param baseResultClass   请求Body class type
     * @param objects           返回参数Object[]
     */
    public void onResultWithArgs(final Object request, final Class baseResultClass, final Object... objects) {
    }

}
