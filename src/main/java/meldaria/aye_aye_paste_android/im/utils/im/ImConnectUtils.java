/*
 * Manages the RongIM connection for a logged-in, non-tourist user: it initializes the SDK, decides
 * whether a reconnect is needed, gets a token and connects. The token is read from the "token"
 * preference. If it is empty, requestToken fetches one over HTTP and onReqToken stores it before
 * calling connectIM2; an incorrect token re-requests up to five times. Connection status changes
 * flow through statusListener to two listeners: connListener is kept, while pendingListener is
 * dropped once CONNECTED is reported. State lives in the lazily created singleton, plus a static
 * timestamp that throttles checks.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.Context;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.NotifyManager;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.TokenListener;
import meldaria.aye_aye_paste_android.im.utils.base.rim.RIMService;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;

import dev.DevUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.ThrowableUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

/**
  * @Description: IM连接工具
 */
public final class ImConnectUtils extends TokenListener {

    private ImConnectUtils () {
    }

    static ImConnectUtils instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so listeners and
     * counters set on it are shared by all callers.
     */
    public static ImConnectUtils getInstance() {
        if (instance == null) {
            instance = new ImConnectUtils();
        }
        return instance;
    }

    /** 初始化融云IM SDK */
    public static void initIM(Context context) {
        ImUtils.isRelease = DevUtils.isDebug();
        boolean isProductChange = isServerAddressChanged();
        // When the addresses differ, the navigation and file servers are set before init runs, so
        // the SDK starts against them.
        if (isProductChange) {
            setServerInfo();
            RongIMClient.init(context, "");
        } else {
            RongIMClient.init(context, "");
        }
    }

    /** 判断服务器地址是否变化 */
    public static boolean isServerAddressChanged() {
        // Returns true in production, or outside production when the IM chat URL differs from the
        // fixed test URL.
        boolean isProductChanged = !ApiUrls.isNotProduction()
                || !ApiUrls.getImChatUrl().equals("http://203.0.113.10:8191/");
        return isProductChanged;
    }

    /** 设置服务器地址 */
    private static void setServerInfo() {
        // 导航服务地址
        String naviServer = "http://203.0.113.20:8082";
        // 文件服务地址
        String fileServer = "http://203.0.113.20:8086";
        RongIMClient.setServerInfo(naviServer, fileServer);
    }

    /** 设置连接状态变化监听 */
    public void enableStatusListener(boolean enable) {
        // Passing false removes statusListener, so status changes stop reaching connListener and
        // pendingListener.
        if (enable) {
            RongIMClient.setConnectionStatusListener(statusListener);
        } else {
            RongIMClient.setConnectionStatusListener(null);
        }
    }

    /** 连接结果回调 */
    TokenListener connListener;
    /**
     * One-shot listener: it gets status updates until CONNECTED, or a single
     * KICKED_OFFLINE_BY_OTHER_CLIENT result when no token is available, and is then set to null.
     */
    TokenListener pendingListener;

    public void checkIMConn(Context context) {
        // Tourists never connect; the method returns before any token or network work.
        if (LoginUtils.isTourist()) {
            ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                    "checkIMConn -> TouristUtil.isTourist(): true");
            return;
        }
        boolean isReConnRIM = needReconnect();
        if (!isReConnRIM) {
            ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                    "checkIMConn -> isReConnRIM: false");
            return;
        }
        try {
            // Resetting the counter gives each new check the full five token retries in
            // onTokenIncorrect.
            tokenRetryCount = 0;
            final String token = SharedPreferencesUtils.getString(
                    "token", "");
            ErrorLogger.writeLog("checkIMConn -> 请求 token: "
                            + !TextUtils.isEmpty(token),
                    ErrorLogger.LogType.IM);
            DevLogger.dTag("IMConnectUtils",
                    "checkIMConn -> 请求 token: "
                            + !TextUtils.isEmpty(token));
            ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                    "checkIMConn -> 请求 token: "
                            + !TextUtils.isEmpty(token));
            boolean isBe = TextUtils.isEmpty(token);
            if (isBe) {
                // When an HTTP request was sent, connecting continues asynchronously in
                // onReqToken. If no request could be built, the empty token falls through to
                // connectIM2, which then fails the pending listener.
                boolean isRq = requestToken();
                if (isRq) return;
            }
            connectIM2(context, token);
        } catch (Exception e) {
            DevLogger.eTag("IMConnectUtils", e, "checkIMConn");
        }
    }

    /**
     * Time of the last check in milliseconds. It is static, so the throttle is shared
     * process-wide.
     */
    static long lastConnectTime = 0;
    static final long RECONNECT_INTERVAL = 5 * 1000;

    /**
     * @param isSend - 是否记录本次检查时间
     */
    public void checkIMConnForced(Context context, boolean isSend) {
        // Recording the time here also makes checkIMConnThrottled skip calls for the next five
        // seconds.
        if (isSend) lastConnectTime = System.currentTimeMillis();
        checkIMConn(context);
    }

    public void checkIMConnThrottled(Context context) {
        // For example, a call 3000 ms after the last check returns at once, while one 5000 ms or
        // more later proceeds.
        long datTime = System.currentTimeMillis() - lastConnectTime;
        // 限制检查频率
        if (datTime < RECONNECT_INTERVAL) return;

        // The time is stamped before the login test, so a call made while logged out still starts
        // a new five-second window.
        lastConnectTime = System.currentTimeMillis();

        if (!UserLoginManager.INSTANCE.isLoggedIn()) return;

        this.checkIMConn(context);
    }

    /**
     * Marks a token fetch in progress. It is set by tryBeginTokenRequest and cleared when the
     * status becomes KICKED_OFFLINE_BY_OTHER_CLIENT.
     */
    boolean tokenPending = false;
    int tokenRetryCount = 0;

    /** 连接融云 */
    void connectIM2(final Context context, final String token) {
        if (LoginUtils.isTourist())
            return;
        ErrorLogger.writeLog("connectIM - 连接融云 -> token: " + !TextUtils.isEmpty(token) + "" + tokenRetryCount,
                ErrorLogger.LogType.IM);
        ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                "connectIM - 连接融云 -> token: " + !TextUtils.isEmpty(token) + "" + tokenRetryCount);
        DevLogger.dTag("IMConnectUtils",
                "connectIM() - token: " + !TextUtils.isEmpty(token) + ", mContext: " + (context != null));
        try {
            String processName = IMQuickUtils.getCurProcessName(context);
            if (processName != null) {
                // Connects only in the main process, whose name equals the package name; other
                // processes do nothing here.
                if (context.getApplicationInfo().packageName.equals(processName)) {
                    if (!TextUtils.isEmpty(token)) {
                        RongIM.connect(token, connectCallback);
                    } else {
                        // With no token there is nothing to connect with. The pending waiter gets
                        // a single KICKED_OFFLINE_BY_OTHER_CLIENT result with an empty user id and
                        // is dropped, while connListener is not told.
                        if (pendingListener != null) {
                            String userId = "";
                            pendingListener.onIMConnResult(userId, RongIMClient.ConnectionStatusListener
                                    .ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                            pendingListener = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            DevLogger.eTag("IMConnectUtils", e, "connectIM");
        }
    }

    final RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {

        @Override
        public void onSuccess(String laiaiNumber) {
            // On success, notifications are restored and the current user's cache is refreshed
            // before message display options are applied.
            NotifyManager.restoreNotify();
            ErrorLogger.writeLog("" + laiaiNumber, ErrorLogger.LogType.IM);
            ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                    "ConnectCallback onSuccess - 连接成功 -> 请求用户 laiaiNumber: " + laiaiNumber);

            DevLogger.dTag("IMConnectUtils", "connectCallback - onSuccess() -> laiaiNumber: " + laiaiNumber);
            IMQuickUtils.refreshCurrentUserCache();

            RongIM.getInstance().setMessageAttachedUserInfo(false); //消息体不携带用户信息
            RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
            RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
        }

        @Override
        public void onError(final RongIMClient.ErrorCode errorCode) {
            ErrorLogger.writeLog("" + (errorCode != null ? errorCode.getValue() : "null"),
                    ErrorLogger.LogType.IM);
            ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                    "" + (errorCode != null ? errorCode.getValue() : "null"));
            DevLogger.dTag("IMConnectUtils", "onError() errorCode: "
                    + (errorCode != null ? errorCode.getValue() : "null"));
        }

        @Override
        public void onTokenIncorrect() {
            DevLogger.dTag("IMConnectUtils", "onTokenIncorrect()");
            ErrorLogger.writeLog("" + tokenRetryCount, ErrorLogger.LogType.IM);
            // Incremented before the test, so the requests run at counts 1 to 5: five retries. The
            // count after that stops the loop of requestToken, onReqToken and connect.
            tokenRetryCount++;
            if (tokenRetryCount < 6) {
                ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                        "" + tokenRetryCount);
                requestToken();
            }
        }
    };

    public boolean isConnected() {
        RongIMClient.ConnectionStatusListener.ConnectionStatus status =
                RongIMClient.getInstance().getCurrentConnectionStatus();
        // Only CONNECTED counts; CONNECTING or NETWORK_UNAVAILABLE give false.
        boolean isConnected = (status == RongIMClient.ConnectionStatusListener
                .ConnectionStatus.CONNECTED);
        return isConnected;
    }

    /**
     * 连接状态监听，以获取连接相关状态
     */
    final RongIMClient.ConnectionStatusListener statusListener = new RongIMClient.
            ConnectionStatusListener() {

        @Override
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus
                                      connectionStatus) {
            String message = "";
            switch (connectionStatus) {
                case CONNECTED://连接成功。
                    RIMService.dealNotify();
                    break;
                case NETWORK_UNAVAILABLE://网络不可用。
                case CONNECTING://连接中。
                case DISCONNECTED://断开连接。
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    // Clearing the flag lets tryBeginTokenRequest claim a new token fetch after
                    // being kicked.
                    tokenPending = false;
                    break;
            }
            DevLogger.dTag("IMConnectUtils", message);

            ErrorLogger.writeLog("onChanged - connectionStatus : "
                    + connectionStatus.getMessage(), ErrorLogger.LogType.IM);
            // connListener hears every status; pendingListener below also hears intermediate ones
            // such as CONNECTING until CONNECTED arrives.
            if (connListener != null) {
                ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                        "ConnectionStatusListener - onChanged -> connectionStatus: "
                                + connectionStatus.getMessage());
                String userId = RongIMClient.getInstance().getCurrentUserId();
                connListener.onIMConnResult(userId, connectionStatus);
            }
            if (pendingListener != null) {
                String userId = RongIMClient.getInstance().getCurrentUserId();
                pendingListener.onIMConnResult(userId, connectionStatus);
                switch (connectionStatus) {
                    case CONNECTED:
                        pendingListener = null;
                        break;
                }
            }
        }
    };

    /**
     * Synchronized check-and-set. It returns true when a fetch is already pending, so the caller
     * should not start another; it returns false after claiming the flag for this caller.
     */
    public synchronized boolean tryBeginTokenRequest() {
        if (tokenPending) {
            return true;
        }
        tokenPending = true;
        return false;
    }

    /**
     * Every status except CONNECTED asks for a reconnect. For CONNECTED it also runs
     * RIMService.dealNotify, just as the status listener does.
     */
    boolean needReconnect() {
        boolean isReConnRIM = true;
        RongIMClient.ConnectionStatusListener.ConnectionStatus status =
                RongIMClient.getInstance().getCurrentConnectionStatus();
        switch (status) {
            case CONNECTED:
                isReConnRIM = false;
                RIMService.dealNotify();
                break;
            case NETWORK_UNAVAILABLE:
                break;
            case CONNECTING:
                break;
            case DISCONNECTED:
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                break;
        }
        return isReConnRIM;
    }

    /** 获取Token */
    boolean requestToken() {
        // Returns true once an asynchronous request is sent, with the result arriving in
        // onReqToken. It returns false when reqToken produced no request. Both HTTP callbacks end
        // in onReqToken.
        HttpRequest2 httpRequest2 = IMQuickUtils.reqToken();
        // The account number is captured once, for the log lines in both callbacks.
        String laiaiNumber = PreDealUtils.withAccountNumber("");
        if (httpRequest2 != null) {
            HttpRequest.send(httpRequest2, new AbsCallback<String>() {
                @Override
                public void onFailure(HttpRequest2 request, Exception exception) {
                    ErrorLogger.writeLog("reqToken - 获取IM Token失败 -> 请求用户 laiaiNumber: " + laiaiNumber
                            + "" + ThrowableUtils.getThrowableStackTrace(exception),
                            ErrorLogger.LogType.IM);
                    ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                            "reqToken - 获取IM Token失败 -> 请求用户 userId: " + laiaiNumber
                                    + "" + ThrowableUtils.getThrowableStackTrace(exception));
                    ImConnectUtils.this.onReqToken(true, exception, null);
                }

                @Override
                public void onSuccess(HttpRequest2 request, String s) {
                    ErrorLogger.writeLog("reqToken - 获取IM Token -> 请求用户 laiaiNumber: " + laiaiNumber,
                            ErrorLogger.LogType.IM);
                    ImLogger.log(OperateLogType.IM_STATUS_OPERATE,
                            "reqToken - 获取IM Token -> 请求用户 userId: " + laiaiNumber);
                    ImConnectUtils.this.onReqToken(false, null, s);
                }
            });
            return true;
        }
        return false;
    }

    public void setConnListener(TokenListener connListener) {
        this.connListener = connListener;
    }

    public void setPendingListener(TokenListener pendingListener) {
        this.pendingListener = pendingListener;
    }

    /**
     * Lets this instance itself serve as a TokenListener: it forwards results to both listeners
     * with the same rule as statusListener, where the pending one is dropped after CONNECTED.
     */
    @Override
    public void onIMConnResult(String userId,
                               RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        if (connListener != null) {
            connListener.onIMConnResult(userId, connectionStatus);
        }
        if (pendingListener != null) {
            pendingListener.onIMConnResult(userId, connectionStatus);
            switch (connectionStatus) {
                case CONNECTED:
                    pendingListener = null;
                    break;
            }
        }
    }

    @Override
    public void onReqToken(boolean isError, Exception exception, String response) {
        // The token stays empty on an HTTP error, a non-success result code or a missing "data"
        // field. connectIM2 still runs, so a failure reaches the pending listener as a
        // kicked-offline result.
        String token = "";
        if (isError) {
            DevLogger.eTag("IMConnectUtils", exception, "");
        } else {
            try {
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String data = jsonObject.getString("data");
                        // For example, a success response whose "data" is "abc" stores "abc" as
                        // the token, so the next checkIMConn connects without an HTTP request.
                        SharedPreferencesUtils.putString("token", data);
                        token = data;
                    } catch (Exception e) {
                        DevLogger.eTag("IMConnectUtils", e, "");
                    }
                }
            } catch (Exception e) {
                DevLogger.eTag("IMConnectUtils", e, "");
            }
        }
        Context context = BaseApplication.getAppContext();
        connectIM2(context, token);
    }
}
