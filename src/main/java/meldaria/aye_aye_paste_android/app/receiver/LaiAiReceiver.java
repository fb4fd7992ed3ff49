/*
 * Provides an in-app broadcast bus. send() wraps an action name and optional arguments into an
 * Intent limited to this package. The single registered instance decodes them in onReceive and
 * routes known names to handlers inherited from AbsLaiAiReceiver, passing the static listener list
 * along. send() and stop() both rely on the Context saved by the first start() call with a
 * non-null context, so start() must run before send() has any effect. The intent action and the
 * extra key holding the logical action share one string, and all arguments travel inside one
 * Serializable ParamsHolder.
 */
package meldaria.aye_aye_paste_android.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

public class LaiAiReceiver extends AbsLaiAiReceiver {
    private static final String TAG = "LaiAiReceiver";
    /**
     * Set by the first start() with a non-null context and never cleared. send() returns silently
     * while it is null, and stop() uses it whatever context is passed in.
     */
    private static Context context;
    private static final String ACTION_NAME = "LaiAi"; // ACTION 广播过滤名称
    private static final String PARAMS_EXTRA = "LaiAiParams"; // 携带参数名
    private static final String PERMISSION = "meldaria.aye_aye_paste_android.permission.LAIAI"; // 本应用的签名权限
    /**
     * Shared with every handler call. addListener skips null and anything already equal to an
     * entry, so each listener appears at most once.
     */
    private static final ArrayList<LaiAiListener> listeners = new ArrayList<>();
    /**
     * The same object is registered by start() and unregistered by stop(), which lets stop() undo
     * start().
     */
    private static final LaiAiReceiver INSTANCE = new LaiAiReceiver();

    /**
     * 添加广播侦听器
     *
     * @param listener 接口对象
     */
    public static void addListener(LaiAiListener listener) {
        if (listener != null) {
            if (listeners.indexOf(listener) == -1) {
                listeners.add(listener);
            }
        }
    }

    /**
     * 移除广播侦听器
     *
     * @param listener 接口对象
     */
    public static void removeListener(LaiAiListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 广播接收事件
     *
     * @param context 上下文
     * @param intent  意图
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Params are read first, and a missing or unreadable ParamsHolder yields null, so handlers
        // receive null when no arguments were sent.
        Object[] params = getParamsExtra(intent);
        String action = getActionExtra(intent);
        Log.d(TAG, "onReceive -> action : " + action);
        // An intent without the action-name extra is ignored.
        if (action == null) {
            return;
        }

        // Any exception from a handler is logged and not rethrown, so the broadcast is not redelivered.
        try {
            // For example, send("click_like", id) arrives here as action "click_like" with params
            // [id] and goes to onClickLike. Names matching no case are ignored.
            switch (action) {
                case "meldaria.aye_aye_paste_android.broadcast.action.setHead":
                    onSetHead(listeners, action, params);
                    break;
                case "MY_MSG_SET_DOT":
                    onSetDot(listeners, action, params);
                    break;
                case "already_read_circle_newmessage":
                    onAlreadyRead(listeners, action, params);
                    break;
                case "share_circle":
                    onShareCircle(listeners, action, params);
                    break;
                case "click_like":
                    onClickLike(listeners, action, params);
                    break;
                case "commend_circle":
                    onCommentCircle(listeners, action, params);
                    break;
                case "replay_commend":
                    onReplyComment(listeners, action, params);
                    break;
                case "refresh_pingpp":
                    onRefreshPingpp(listeners, action, params);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "onReceive", e);
        }
    }

    /**
     * 获取Action
     *
     * @param intent Intent
     * @return Action
     */
    private static String getActionExtra(Intent intent) {
        String action = null;
        if (intent != null) {
            try {
                action = intent.getStringExtra(ACTION_NAME);
            } catch (Exception e) {
                Log.e(TAG, "getAction", e);
            }
        }
        return action;
    }

    /**
     * 获取参数
     *
     * @param intent Intent
     * @return 参数
     */
    private static Object[] getParamsExtra(Intent intent) {
        Object[] params = null;
        if (intent != null && intent.hasExtra(PARAMS_EXTRA)) {
            try {
                // The cast throws if the extra is some other Serializable; the exception is logged
                // and params stays null.
                params = ((ParamsHolder) intent.getSerializableExtra(PARAMS_EXTRA)).params;
            } catch (Exception e) {
                Log.e(TAG, "getParams", e);
            }
        }
        return params;
    }

    // ================================== 发送广播 ==================================

    /**
     * 发送广播
     *
     * @param action 动作
     * @param params 参数
     */
    public static void send(String action, Object... params) {
        // Nothing is sent without an action or before start() has stored a context.
        if (action == null) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(ACTION_NAME);
            // setPackage limits delivery to receivers inside this app's package.
            intent.setPackage(context.getPackageName());
            intent.putExtra(ACTION_NAME, action); // 添加Action
            // 如果有参数列表
            if (params != null && params.length != 0) {
                intent.putExtra(PARAMS_EXTRA, new ParamsHolder(params)); // 添加参数
            }
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Log.e(TAG, "sendBroadcast", e);
        }
    }

    /**
     * 启动广播
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // Only the first non-null context is kept, and later calls reuse it. If no context was
        // ever stored, registerReceiver throws and the exception is only logged.
        if (context != null && LaiAiReceiver.context == null) {
            LaiAiReceiver.context = context;
        }

        try {
            IntentFilter filter = new IntentFilter(ACTION_NAME);
            // From API 33 the export flag can be passed. NOT_EXPORTED stops other apps from
            // sending to this receiver. Below it, only senders holding the app's own signature
            // permission reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                LaiAiReceiver.context.registerReceiver(INSTANCE, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                LaiAiReceiver.context.registerReceiver(INSTANCE, filter, PERMISSION, null);
            }
        } catch (Exception e) {
            Log.e(TAG, "startLaiAiReceiver", e);
        }
    }

    /**
     * 取消广播
     *
     * @param context 上下文
     */
    public static void stop(Context context) {
        try {
            // Uses the stored context, not the argument. Unregistering an instance that is not
            // registered throws IllegalArgumentException, which is logged.
            LaiAiReceiver.context.unregisterReceiver(INSTANCE);
        } catch (Exception e) {
            Log.e(TAG, "stopLaiAiReceiver", e);
        }
    }

    /**
     * Wraps the varargs array so it travels as one Serializable extra. Elements that cannot be
     * serialized make sendBroadcast throw, and send() logs that.
     */
    static class ParamsHolder implements Serializable {
        protected Object[] params; // 参数

        public ParamsHolder(Object... params) {
            this.params = params;
        }
    }
}
