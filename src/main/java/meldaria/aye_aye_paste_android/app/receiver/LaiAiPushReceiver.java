/*
 * Turns JPush callbacks into app actions. A custom message is parsed as JSON and dispatched on its
 * integer "type" field: a forced logout, one of two IM observer events, or an EventBus event. An
 * opened notification starts PushHandlerActivity with the notification's extras. The registration,
 * alias and arrival callbacks call the superclass and log, and the tag callback only calls the
 * superclass. No state is shared between callbacks except the log tag.
 */
package meldaria.aye_aye_paste_android.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.receiver.push.PushHandlerActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;

import dev.utils.app.SDCardUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.FileUtils;

public class LaiAiPushReceiver extends JPushMessageReceiver {
    private final String TAG = LaiAiPushReceiver.class.getSimpleName();

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        DevLogger.dTag(TAG, "JPush别名注册成功" + jPushMessage.toString());
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        DevLogger.dTag(TAG, "接受到推送下来的自定义消息" + customMessage.toString());
        try {
            /**
             * 需要根据message中的命令字段 执行相应操作
             */
            String message = customMessage.message;

            // getInteger returns a boxed value that is unboxed into int, so a message without
            // "type" throws a NullPointerException, which the catch below absorbs. Malformed JSON
            // ends there as well. Types other than 1, 3, 4 and 5 match no case and do nothing.
            int type = JSON.parseObject(message).getInteger("type");

            switch (type) {
                case 1:
                    //被踢下线,后台退出登录
                    ToastUtils.showShort("您的账号已登出，请重新登录");
                    // The login screen is opened from whichever activity is on top. After that,
                    // the directory named after the package under the SD card path is deleted
                    // recursively, and only then is the session logged out.
                    ActivityNavigator.openLogin(ActivityUtils.getTopActivity(), 1);
                    FileUtils.delete(SDCardUtils.getSDCardPath() + "/" + BaseApplication.getAppContext().getPackageName());
                    AppHelper.LogoutHelper.logout();
                    break;
                case 3:
                    // Cases 3 and 4 only forward fixed event codes to the IM observer; this one
                    // also passes an empty string as its argument.
                    ImUtils.imObserver.notifyEventWithArgs(30021, "");
                    break;
                case 4:
                    ImUtils.imObserver.notifyEventWithArgs(30005);
                    break;
                case 5:
                    // Event 141 carries the isContainOnceCard value of the msg object.
                    EventBusUtils.sendEvent(new BaseEventBus<Integer>(141, JSON.parseObject(JSON.parseObject(message).getString("msg")).getInteger("isContainOnceCard")));
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        DevLogger.dTag(TAG, "接受到推送下来的通知");
    }

    /**
     * Unlike the other overrides here, this one does not call super.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("onNotifyMessageOpened", notificationMessage.toString());
        DevLogger.dTag(TAG, "用户点击打开了通知:" + notificationMessage.toString());
        //用户点击打开通知
        try {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            // The notification's extras go in "pushMsg", and a boolean "pushType" is set to true.
            // A failed start is only printed.
            Intent mIntent = new Intent(context, PushHandlerActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.putExtra("pushMsg", notificationMessage.notificationExtras);
            mIntent.putExtra("pushType", true);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        DevLogger.dTag(TAG, "JPush用户注册成功");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
