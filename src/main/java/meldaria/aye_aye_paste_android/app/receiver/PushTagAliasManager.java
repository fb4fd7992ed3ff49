/*
 * Sets the JPush alias and tags for the current user. setupAliasAndTags chooses a guest alias or
 * the logged-in user's number, schedules setAlias ten seconds later through a shared Handler, and
 * adds a tag at once. AliasCallback checks the alias result: on 6002 it reposts the same alias
 * after 60 seconds. On 6017 or 6027 it asks the server to delete the push alias and calls setAlias
 * again once that request succeeds. Every delayed attempt goes through MSG_SET_ALIAS, whose
 * handler uses dev.DevUtils.getContext() rather than the caller's context.
 */
package meldaria.aye_aye_paste_android.app.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.im.utils.item.UserLevel;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 为推送设置其别名（可理解为用户标示）和标签的工具管理类
 * <p/>
 */
public class PushTagAliasManager {
    /**
     * The only message code the handler acts on; any other what value is just logged.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Runs on the looper returned by dev.DevUtils.getHandler(), so alias calls can be posted with a delay.
     */
    private static final Handler handler = new Handler(dev.DevUtils.getHandler().getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // msg.obj must be the alias String. The context comes from dev.DevUtils.getContext(), not
                    // from the sender.
                    PushTagAliasManager.setAlias(dev.DevUtils.getContext(), (String) msg.obj);
                    break;
                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    static Handler getHandler() {
        return handler;
    }

    //设置用户当前等级标签
    public static void addUserTag(Context context) {
        // UserLevel.fromLogin() supplies the single tag value.
        addTags(context, UserLevel.fromLogin().getVal());
    }

    public static void addTags(Context context, String tag) {
        // Every tag call here passes 919 as its sequence number, so results of addTags and
        // cleanTags share it; the alias delete uses 918.
        JPushInterface.addTags(context, 919, toTagSet(tag));
    }

    public static void cleanTags(Context context) {
        JPushInterface.cleanTags(context, 919);
    }

    public static void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, 918);
    }

    /**
     * The set holds exactly one element, in insertion order; a null val becomes a null element.
     */
    static Set<String> toTagSet(String val) {
        Set<String> result = new LinkedHashSet<>();
        result.add(val);
        return result;
    }

    //设置极光推送别名为来爱号
    public static void setupAliasAndTags(Context context) {
        try {
            // Both branches delay the alias by 10,000 ms but add the tag immediately. A guest gets
            // LoginUtils.getGuestAlias and the fixed guest tag, while a logged-in user gets the
            // laiai number and a level tag. If any call here throws, the catch prints the
            // exception and no later step runs.
            if (LoginUtils.isGuest()) {
                //游客
                handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, LoginUtils.getGuestAlias(BaseApplication.getAppContext())), 10000);
                addTags(context, "游客");
            } else {
                String laiaiNumber = UserLoginManager.INSTANCE.loginBean.getLaiaiNumber();
                handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, laiaiNumber), 10000);
                addUserTag(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAlias(Context context, String alias) {
        // Each call creates its own AliasCallback holding the alias and context, so a later retry
        // can reuse them.
        JPushInterface.setAlias(context, alias, new AliasCallback(alias, context));
    }

    static class AliasCallback implements TagAliasCallback {
        final String alias;
        final Context context;
        /**
         * message starts as the alias, and each outcome appends its text before logging, so a log
         * line reads as the alias followed by the result.
         */
        String TAG;
        String message;

        AliasCallback(String alias, Context context) {
            this.alias = alias;
            this.context = context;
            TAG = "jpush设置别名";
            message = alias;
        }

        @Override
        public void gotResult(int code, String s, Set<String> set) {
            // On 6002, MSG_SET_ALIAS is reposted with the same alias after 60,000 ms. The handler
            // then calls setAlias with a new callback, so each further timeout schedules another
            // attempt a minute later.
            switch (code) {
                case 0:
                    message += "Set tag and alias success";
                    Log.i(TAG, message);
                    break;
                case 6002:
                    message += "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, message);
                    // 延迟 60 秒来调用 Handler 设置别名
                    getHandler().sendMessageDelayed(getHandler().obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                case 6017:
                case 6027:
                    // The server delete runs first, and setAlias is called again, with a fresh
                    // callback, only if that request succeeds.
                    HttpRequest.enqueue(ApiRequests.deletePushAlias(), new AliasRetryCallback(this, code));
                    break;
                default:
                    message += "Failed with errorCode = " + code;
                    Log.e(TAG, message);
            }
        }

        /**
         * Holds the AliasCallback so it can reuse its alias, context, TAG and message. It also
         * keeps the JPush code that led to the retry, for the failure log.
         */
        static class AliasRetryCallback extends AbsCallback<JSONObject> {
            final AliasCallback owner;
            final int errorCode;

            AliasRetryCallback(AliasCallback owner, int errorCode) {
                this.owner = owner;
                this.errorCode = errorCode;
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                owner.message += "Failed with errorCode = " + errorCode;
                Log.e(owner.TAG, owner.message);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // The response text is parsed into a ResultCode. A non-success result is logged
                // with the original JPush code, not the server's code.
                ResultCode code = ResultCode.getResultCode(result.toString());
                if (code.isSuccess()) {
                    setAlias(owner.context, owner.alias);
                } else {
                    owner.message += "Failed with errorCode = " + errorCode;
                    Log.e(owner.TAG, owner.message);
                }
            }
        }
    }

}
