/*
 * Keeps only the newest push notification and, after a delay, sends it on as event 30004 with its
 * image and link URLs if its end time has not passed. pushNotify drops beans older than
 * lastSendTime, stores and persists the new one, and schedules clearRunnable. That runnable posts
 * message 0 to a main-looper handler. The handler ignores the message unless its bean is still the
 * current one. restoreNotify reschedules a persisted bean after a restart. init must run before
 * either method, because both use the handler it creates.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.im.bean.NotifyBean;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 推送消息显示逻辑
 */
public final class NotifyManager {

    private static final String NOTIFY_KEY = "a";
    // 2秒后发送
    private static final long DELAY_MS = 2000;
    // 最近一次消息的发送时间
    private static long lastSendTime = 0;
    private static NotifyBean notifyBean = null;
    private NotifyManager() {
    }

    private static Handler handler;

    static Handler getHandler() {
        return handler;
    }

    static NotifyBean getNotifyBean() {
        return notifyBean;
    }

    static void setLastSendTime(long lastSendTime) {
        NotifyManager.lastSendTime = lastSendTime;
    }

    static void persistNotify(boolean isSave) {
        saveOrClear(isSave);
    }

    private static Runnable clearRunnable;

    private static Runnable getClearRunnable() {
        if (clearRunnable == null) {
            clearRunnable = new Runnable() {
                @Override
                public void run() {
                    // The message carries the bean that is current when the runnable runs.
                    // handleMessage uses it to tell whether a newer push replaced that bean in the
                    // meantime.
                    getHandler().obtainMessage(0, getNotifyBean()).sendToTarget();
                }
            };
        }
        return clearRunnable;
    }

    public static final void init() {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                synchronized (NotifyManager.class) {
                // This is an identity check against the current bean. Locking the class object
                // shares the lock with the synchronized pushNotify.
                if (msg.obj != getNotifyBean())
                    return true;
                try {
                    persistNotify(false);
                    NotifyBean bean = getNotifyBean();
                    // Later pushes need a sendTime of at least the delivered sendTime plus 2000.
                    // For example, after a bean sent at 1000, one at 2500 is dropped and one at
                    // 3000 is accepted. The stored copy is removed and this limit set before
                    // endTime is parsed, so an unparsable endTime still consumes the bean.
                    setLastSendTime(bean.sendTime + DELAY_MS);
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(bean.endTime);
                    long time = new Date(System.currentTimeMillis()).getTime();
                    if (time <= endDate.getTime()) {
                        Intent intent = new Intent();
                        intent.putExtra("notify_img_url", bean.coverPic);
                        intent.putExtra("notify_h_url", bean.url);
                        ImUtils.imObserver.notifyEventWithArgs(30004, intent);
                    }
                } catch (Exception e) {
                }
                }
                return true;
            }
        });
    }

    private static void saveOrClear(boolean isSave) {
        try {
            if (isSave) {
                SharedPreferencesUtils.putObjectToPrefs(BaseApplication.getAppContext(), NOTIFY_KEY,
                        new Gson().toJson(notifyBean));
            } else {
                SharedPreferencesUtils.removeKey(BaseApplication.getAppContext(), NOTIFY_KEY);
            }
        } catch (Exception e) {
        }
    }

    public static void restoreNotify() {
        try {
            String s = SharedPreferencesUtils.getString(NOTIFY_KEY, null);
            if (!TextUtils.isEmpty(s)) {
                getHandler().removeCallbacks(getClearRunnable());
                NotifyBean bean = new Gson().fromJson(s, NotifyBean.class);
                lastSendTime = bean.sendTime;
                notifyBean = bean;
                // A restored bean waits 6000 rather than DELAY_MS. Any failure, including a null
                // handler when init has not run, is swallowed.
                getHandler().postDelayed(getClearRunnable(), 6000);
            }
        } catch (Exception e) {
        }
    }

    public static final synchronized void pushNotify(NotifyBean bean) {
        if (bean == null)
            return;
        if (bean.sendTime < lastSendTime)
            return;
        dev.utils.app.logger.DevLogger.e(NOTIFY_KEY + "发送时间：" + bean.sendTime + "图片地址：" + bean.coverPic);
        getHandler().removeCallbacks(getClearRunnable());
        // Cancels both a pending runnable and an already queued message, so only the new bean can
        // be delivered.
        getHandler().removeMessages(0);
        lastSendTime = bean.sendTime;
        notifyBean = bean;
        saveOrClear(true);
        getHandler().postDelayed(getClearRunnable(), DELAY_MS);
    }
}
