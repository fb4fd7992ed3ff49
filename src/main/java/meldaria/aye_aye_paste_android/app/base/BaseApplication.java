/*
 * Sets up process-wide state when the app process starts. It stores itself and the application
 * context in static fields, tracks the foreground Activity through lifecycle callbacks, runs a
 * fixed series of helper initialisers and starts PlayerService. The statics are assigned before
 * any initialiser runs, so those calls can already use getInstance or getAppContext. If the
 * service cannot start yet, its flag stays false and the next Activity start retries it.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import meldaria.aye_aye_paste_android.app.base.observer.ObserverListNotifier;
import meldaria.aye_aye_paste_android.app.receiver.LaiAiReceiver;
import meldaria.aye_aye_paste_android.app.receiver.NetReceiver;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.NotifyManager;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImConnectUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerService;

import com.blankj.utilcode.util.Utils;

import dev.utils.app.ActivityUtils;

/**
 * detail: Application 基类
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    public static Context appContext;
    /**
     * 当前显示的 Activity
     */
    public static Activity currentActivity;
    /**
     * 通知Observer
     */
    public static final ObserverListNotifier observer = new ObserverListNotifier();

    /**
     * Bound to the main looper when the class loads, so work posted from any thread runs on the UI
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * True only after a startService call has returned without throwing; it is never reset.
     */
    private boolean playerServiceStarted;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * On the main thread the task runs synchronously and finishes before this returns; from any
     * other thread it is queued and runs later.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        ActivityUtils.getManager();
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Also set on resume, so after returning from another screen this points at the
                // resumed Activity again.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Retries a start that failed during onCreate; once one succeeds, the flag stops
                // further attempts.
                if (!playerServiceStarted) startPlayerService();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed Activity is the tracked one, so destroying a
                // background Activity keeps the current reference.
                if (currentActivity == activity) currentActivity = null;
            }
        });
        SharedPreferencesUtils.init(this);
        ErrorLogger.init(this);
        NotifyManager.init();
        AppHelper.initCrashReport(this);
        ImUtils.init(this);
        ImConnectUtils.initIM(this);
        NetReceiver.register(this);
        LaiAiReceiver.start(this);
        AppHelper.initJPush();
        AppHelper.initUmeng();
        startPlayerService();
    }

    private void startPlayerService() {
        try {
            // startService throws IllegalStateException while the app may not start a background
            // service, so the flag below is set only when the call returns.
            startService(new Intent(this, PlayerService.class));
            playerServiceStarted = true;
        } catch (IllegalStateException e) {
            // 后台状态下不允许启动服务，待 Activity 启动时再启动
        }
    }
}
