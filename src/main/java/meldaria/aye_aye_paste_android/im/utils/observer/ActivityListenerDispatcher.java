/*
 * Broadcasts one callback at a time to every ActivityListener held in the inherited items list, in
 * the order they were added. Each notify method locks items, walks it by index and forwards its
 * arguments unchanged to the listener method of the same kind, so listeners only need to override
 * the callbacks they care about. The lock is held for the whole loop, so other threads adding or
 * removing listeners wait until the broadcast finishes.
 */
package meldaria.aye_aye_paste_android.im.utils.observer;

/**
 * detail: 向已添加的 ActivityListener 依次分发回调
 */
public final class ActivityListenerDispatcher extends ListenerStack<ActivityListener>  {

    /** 获取栈顶元素并返回(null:空栈 返回null) */
    @Override
    public ActivityListener peekLast() {
        // Delegates to ListenerStack and returns the most recently added listener, or null when
        // none are held.
        return super.peekLast();
    }

    public void notifyStateChanged(final int state, final boolean isLogin) {
        // Every notify method shares this pattern: the first listener that throws stops the loop,
        // so the listeners after it miss this call. The exception is dropped rather than passed to
        // the caller.
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    items.get(i).onStateChanged(state, isLogin);
                }
            } catch (Exception e) {}
        }
    }

    public void notifyFlagChanged(final boolean flag) {
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    items.get(i).onFlagChanged(flag);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * 消息通知回调Call
     * @param msgInt 消息码
     * @param msgStr 消息内容
     * @param enable 标识
     */
    public void notifyMessage(int msgInt, String msgStr, final boolean enable) {
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    // No filtering by tag or activity happens, and every held listener gets the
                    // message.
                    items.get(i).onMessage(msgInt, msgStr, enable);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * 事件回调Call
     */
    public void notifyEvent() {
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    items.get(i).onEvent();
                }
            } catch (Exception e) {}
        }
    }

    /**
     * 事件回调Call
     * @param what    事件标识
     * @param objects 传入对象
     */
    public void notifyEventWithArgs(int what, final Object... objects) {
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    // The same objects array reaches each listener in turn, so a listener that
                    // changes its elements changes what later listeners see.
                    items.get(i).onEventWithArgs(what, objects);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Dispatch回调Call
     * @param what 消息标识
     * @param objects 传入对象
     */
    public void notifyDispatch(final int what, final Object... objects) {
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    // onDispatch is the one abstract callback, so every listener implements it,
                    // and the varargs array is passed on as is rather than re-wrapped.
                    items.get(i).onDispatch(what, objects);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * 请求回调Call
     * @param requestBody 请求对象
     * @param responseBodyClass 请求Body class type
     */
    public void notifyRequest(final Object requestBody, final Class responseBodyClass) {
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    items.get(i).onRequest(requestBody, responseBodyClass);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * 结果回调Call
     * @param data
     * @param baseResultClass 返回结果类
     */
    public void notifyResult(final Object data, final Class baseResultClass) {
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    items.get(i).onResult(data, baseResultClass);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * 结果回调Call
     * @param request           请求对象
     * @param baseResultClass   请求Body class type
     * @param objects           返回参数Object[]
     */
    public void notifyResultWithArgs(final Object request, final Class baseResultClass, final Object... objects) {
        synchronized (items) {
            try {
                for (int i = 0, len = items.size(); i < len; i++) {
                    items.get(i).onResultWithArgs(request, baseResultClass, objects);
                }
            } catch (Exception e) {}
        }
    }

}
