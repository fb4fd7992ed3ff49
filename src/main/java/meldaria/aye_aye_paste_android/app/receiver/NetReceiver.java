/*
 * Tracks connectivity by listening for the CONNECTIVITY_CHANGE broadcast. On each change,
 * onReceive classifies the network as Wi-Fi, mobile or none and stores it in the static
 * networkState that isConnected() reads. It then posts an EventBus event for Wi-Fi or mobile and
 * sends a Message carrying the state code to the optional Handler. register() keeps the first
 * non-null context and registers the single instance, and unregister() removes it through that
 * stored context. Until the first broadcast is handled, networkState is STATE_NONE and
 * isConnected() reports false.
 */
package meldaria.aye_aye_paste_android.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;

/**
 * 网络变化广播
 */
public class NetReceiver extends BroadcastReceiver {
    private static final String TAG = "NetReceiver"; // 日志TAG
    private static Handler handler; // 网络变化后Handler
    public static final int STATE_WIFI = 101; // WiFi 网络
    public static final int STATE_MOBILE = 102; // 移动 数据
    public static final int STATE_NONE = 103; // 无网络状态
    private static int networkState = STATE_NONE; // 网络状态
    private static Context context;
    private static final NetReceiver INSTANCE = new NetReceiver();

    /**
     * 网络状态
     *
     * @param context 上下文对象
     * @return 1 为Wifi网络 2 为移动网络 -1 为无网络
     */
    public static int getNetworkType(Context context) {
        // Returns 1, 2 or -1 rather than the STATE_ constants, and Wi-Fi connected or connecting
        // wins over mobile. For example, Wi-Fi DISCONNECTED with mobile CONNECTED gives 2.
        int netType = -1; // 默认无网络
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo returns null for a network type the device lacks. The exception from
            // calling getState on it is caught, and netType keeps whatever it held at that point.
            NetworkInfo.State wifiState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState(); // 获取 网络状态
            if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                netType = 1;
            } else {
                NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
                    netType = 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }


    /**
     * 是否已经联网
     *
     * @return 是否联网
     */
    public static boolean isConnected() {
        // Reflects only the last broadcast handled by onReceive, not a fresh query of the system.
        return networkState != STATE_NONE;
    }

    /**
     * Receives the state Message from every onReceive. Only one handler is held, so a later call
     * replaces it, and null stops the messages.
     */
    public static void setHandler(Handler handler) {
        NetReceiver.handler = handler;
    }

    /**
     * 注册网络监听广播
     *
     * @param context 上下文对象
     */
    public static void register(Context context) {
        // Only the first non-null context is stored; unregister() always uses that one.
        if (context != null && NetReceiver.context == null) {
            NetReceiver.context = context;
        }

        String ACTION_NAME = "android.net.conn.CONNECTIVITY_CHANGE"; // 广播名称
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_NAME);
            NetReceiver.context.registerReceiver(INSTANCE, filter); // 注册广播
        } catch (Exception e) {
            Log.e(TAG, "startNetReceiver: ", e);
        }
    }

    /**
     * 注销网络监听广播
     */
    public static void unregister() {
        try {
            // Unregistering when not registered throws, and the exception is only logged.
            context.unregisterReceiver(INSTANCE); // 反注册广播接收者
        } catch (Exception e) {
            Log.e(TAG, "unNetReceiver: ", e);
        }
    }

    /**
     * 接收改变事件
     *
     * @param context 上下文
     * @param intent  广播意图
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction(); // 获取广播事件
            Log.d(TAG, "onReceive -> Action：" + action);
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) { // 如果说动作为 网络变化
                int netType = getNetworkType(context); // 获取网络状态 类型
                Message msg = new Message();
                // Maps getNetworkType's 1, 2 and -1 onto 101, 102 and 103. Only Wi-Fi and mobile
                // post an EventBus event, so a lost connection shows only in the Handler message
                // and in isConnected().
                switch (netType) {
                    case 1: // WIFI 网络
                        networkState = STATE_WIFI;
                        msg.what = STATE_WIFI;
                        EventBusUtils.sendEvent(new BaseEventBus<Integer>(EventBusConstant.NETWORK_CHANGE_WIFI, STATE_WIFI));
                        break;
                    case 2: // 移动数据网络
                        networkState = STATE_MOBILE;
                        msg.what = STATE_MOBILE;
                        EventBusUtils.sendEvent(new BaseEventBus<Integer>(EventBusConstant.NETWORK_CHANGE_MOBILE, STATE_MOBILE));
                        break;
                    default: // 无网络
                        networkState = STATE_NONE;
                        msg.what = STATE_NONE;
                        break;
                }
                // Without a handler, the state is still updated and the events are still posted.
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "NetReceiver - > onReceive", e);
        }
    }


}
