/*
 * Base for the app's screens: it ties window styling, a screen wake lock, toasts, one reusable
 * loading dialog and observer registration to the activity lifecycle. onCreate reads a lazily
 * built config, styles the status bar, sets the log tag to the concrete class name and adds the
 * activity to a global activity manager. onResume takes a wake lock and onPause releases it.
 * onDestroy dismisses the dialogs and popup and removes the activity from the manager and the
 * observer lists. Subclasses override buildBaseConfig to change the defaults and call initMethod
 * to run their setup hooks in a fixed order.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.SplashActivity;
import meldaria.aye_aye_paste_android.app.base.observer.BaseObserver;
import meldaria.aye_aye_paste_android.app.dialog.LoadingDialog;
import meldaria.aye_aye_paste_android.app.receiver.push.PushHandlerActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.StatusBarUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.im.controller.ContactSideBarHelper;
import meldaria.aye_aye_paste_android.im.controller.IMSearchControl;
import meldaria.aye_aye_paste_android.im.controller.SearchInputController;
import meldaria.aye_aye_paste_android.im.controller.SearchTabController;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;

import dev.utils.app.KeyBoardUtils;

/**
 * detail: Activity 基类
 */

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Holds this default only until onCreate replaces it with the runtime subclass's simple name,
     * so log lines and the wake lock tag name the concrete screen.
     */
    public String TAG = "IBaseControl";
    /**
     * Set to this in onCreate; toasts, login restore and the input method call in onDestroy read
     * it, so none of them may run before onCreate.
     */
    protected Context mContext = null;
    /**
     * 全局进度对话框
     */
    protected LoadingDialog mBaseProgressDialog;

    /**
     * 全局dialog
     */
    public Dialog dialog;

    /**
     * 全局popupwindow
     */
    public PopupWindow popupWindow;
    /**
     * 和PowerManager.WakeLock相关，保持屏幕常亮
     */
    private PowerManager.WakeLock mWakeLock = null;

    /**
     * Activity显示标志
     */
    private boolean isActivityVisible = true;
    /**
     * 默认不刷新
     */
    protected boolean isRefList = false;
    public boolean isSearchData = false;
    /**
     * 通知Observer
     */
    private BaseObserver iObserverNotify;

    /**
     * True after onCreate, onStart, onRestart and onResume, and false after onPause, onStop and
     * onDestroy, so it reports whether the screen is in the foreground.
     */
    protected boolean isActivityVisible() {
        return isActivityVisible;
    }

    /**
     * Keeps at most one observer per activity in the application-wide list: the one registered
     * earlier is removed first, so a second call replaces it rather than adding. The one held here
     * is removed again in onDestroy.
     */
    protected final void registerObserver(BaseObserver objObserverNotify) {
        if (iObserverNotify != null) {
            BaseApplication.observer.remove(iObserverNotify);
        }
        iObserverNotify = objObserverNotify;
        BaseApplication.observer.add(objObserverNotify);
    }

    /**
     * Null or empty text is dropped and no toast is shown.
     */
    protected void showToast(String message) {
        if (!TextUtils.isEmpty(message)) dev.utils.app.toast.ToastUtils.showShort(mContext, message);
    }

    /**
     * 处理Toast
     */
    private Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A nonzero arg1 is taken as a string resource id and wins over obj. With arg1 at 0,
            // obj is shown only if it is a non-empty String; any other type fails the cast, the
            // exception is swallowed and nothing appears.
            int resId = msg.arg1;
            if (resId != 0) {
                dev.utils.app.toast.ToastUtils.showShort(mContext, resId);
            } else {
                String content = null;
                try {
                    if (msg.obj != null) content = (String) msg.obj;
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(content)) showToast(content);
            }
        }
    };

    /**
     * Goes through toastHandler, which is bound to the looper of the thread that created the
     * activity, so background threads can ask for a toast. arg1 stays 0, so the text branch is
     * taken.
     */
    protected final void sendToastHandler(String content) {
        Message msg = new Message();
        msg.obj = content;
        toastHandler.sendMessage(msg);
    }

    /**
     * Passing 0 sets neither a resource nor text, so nothing is shown.
     */
    protected final void sendToastHandler(int resId) {
        Message msg = new Message();
        msg.arg1 = resId;
        toastHandler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printLogPri("onCreate");
        // A non-null bundle means the system is rebuilding this activity from saved state, for
        // example after a configuration change or process death. Instead of restoring, the app is
        // restarted from the splash screen, while the rest of this onCreate still runs for this
        // instance.
        if (savedInstanceState!=null){
            //重启app
            reLoadApp();
        }
        isActivityVisible = true;
        // The config is first requested here, so buildBaseConfig runs during onCreate.
        // statusBarColor is passed to the tint call as a color resource id, and -1 skips that
        // call.
        if (getBaseConfigBean().translucentStatusBar) {
            StatusBarUtils.setStatusBarDark(getWindow(), true);
            if (getBaseConfigBean().statusBarColor != -1) {
                StatusBarUtils.setStatusBarTint(getWindow(), this, getBaseConfigBean().statusBarColor);
            }
        }
        // 设置状态栏透明
        Window window = getWindow();
        // Applied whatever the config says: the translucent status flag is cleared and the window
        // draws the bar background itself, in transparent. setStatusBarColor needs API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent));
        // The window flag keeps the screen on while this window is visible, in addition to the
        // wake lock taken in onResume.
        if (getBaseConfigBean().keepScreenOn) getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            TAG = getClass().getSimpleName();
        } catch (Exception e) {
        }
        mContext = this;
        // 把当前的Activity加入管理
        dev.utils.app.ActivityUtils.getManager().addActivity(this);
    }

    /**
     * Finishes the activities tracked by the manager and starts the splash screen in a fresh task,
     * with NEW_TASK and CLEAR_TASK clearing what remains. Called from onCreate, this activity has
     * not yet been added to the manager.
     */
    private void reLoadApp() {
        //结束其他Activity
        dev.utils.app.ActivityUtils.getManager().finishAllActivity();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    /**
     * Built once per instance and cached, so an override of buildBaseConfig is consulted only
     * once. A null result falls back to the defaults: screen kept on, translucent bar, white tint.
     */
    private BaseConfig getBaseConfigBean() {
        if (baseConfigBean == null) {
            baseConfigBean = buildBaseConfig();
            if (baseConfigBean == null) {
                baseConfigBean = new BaseConfig();
            }
        }
        return baseConfigBean;
    }

    private BaseConfig baseConfigBean;

    /**
     * 构建基类配置
     */
    public BaseConfig buildBaseConfig() {
        // Returning null selects the default BaseConfig; a subclass returns its own instance with
        // changed fields.
        return null;
    }

    /**
     * Per-activity display settings read in onCreate, onResume and onPause; they are not read
     * again after changes, only when each of those methods runs.
     */
    final class BaseConfig {
        public boolean keepScreenOn = true; // 保持屏幕常亮
        // 透明状态栏
        public boolean translucentStatusBar = true;
        // 状态栏的颜色
        public int statusBarColor = R.color.white;
    }

    @Override
    protected void onResume() {
        super.onResume();// 在生命周期中调用了父类
        printLogPri("onResume");
        isActivityVisible = true;
        // A new lock is created on every resume. SCREEN_BRIGHT with ACQUIRE_CAUSES_WAKEUP turns
        // the screen on and keeps it bright until onPause releases it. Failures, such as a
        // SecurityException without the WAKE_LOCK permission, are swallowed so the screen still
        // opens.
        if (getBaseConfigBean().keepScreenOn) {
            try {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
                mWakeLock.acquire();
            } catch (Exception e) {
            }
        }
        // On every resume, login data is reloaded, then any pending push is given the chance to
        // open, keyed by this screen's simple class name.
        UserLoginManager.INSTANCE.restoreLoginBean(mContext);
        PushHandlerActivity.openPendingPushIfValid(getClass().getSimpleName(), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        printLogPri("onStop");
        isActivityVisible = false;
        // Closing the keyboard is posted 100 ms later on toastHandler's looper, and any error it
        // raises is ignored.
        toastHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    KeyBoardUtils.closeKeyboard(BaseActivity.this);
                } catch (Exception e) {
                }
            }
        }, 100);
    }

    @Override
    protected void onRestart() {
        super.onRestart();// 在生命周期中调用了父类
        printLogPri("onRestart");
        isActivityVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();// 在生命周期中调用了父类
        printLogPri("onPause");
        isActivityVisible = false;
        // Releases only a lock that is held, then drops the reference so the next onResume builds
        // a fresh one. Release errors are ignored.
        if (getBaseConfigBean().keepScreenOn) {
            try {
                if (null != mWakeLock && mWakeLock.isHeld()) {
                    mWakeLock.release();
                    mWakeLock = null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        printLogPri("onStart");
        isActivityVisible = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();// 在生命周期中调用了父类
        printLogPri("onDestroy");
        isActivityVisible = false;
        // Shared dialog, loading dialog and popup are dismissed. The loading dialog reference is
        // also cleared, so no later call reuses the old instance.
        PreDealUtils.dismissDialog(dialog);
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismiss();
            mBaseProgressDialog = null;
        }
        PreDealUtils.dismissPopup(popupWindow);
        // 移除监听
        ImUtils.imObserver.removeByKey(this);
        // 把当前的Activity 从管理中关闭
        dev.utils.app.ActivityUtils.getManager().removeActivity(this);
        // Removes the observer set through registerObserver, then fixes the input method while
        // mContext still points at this activity.
        BaseApplication.observer.remove(iObserverNotify);
        AppHelper.fixInputMethodLeak(mContext);
    }

    /**
     * 打印日志
     */
    private final void printLogPri(String logCont) {
        // Each line reads "<simple class name> -> <step>", the tag repeated inside the text.
        Log.d(TAG, String.format("%s -> %s", TAG, logCont));
    }

    /**
     * overridePendingTransition affects only the transition that is pending, so these must be
     * called right after startActivity or finish.
     */
    public void OpenLeft() {
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    public void OpenRight() {
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    public void OpenTop() {
        overridePendingTransition(R.anim.top_in, R.anim.anim_tre);
    }

    public void OpenBottom() {
        overridePendingTransition(R.anim.top_out, R.anim.anim_tre);
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, ActivityNavigator.finishAllActivities is also called
        // with this activity.
        super.onBackPressed();
        ActivityNavigator.finishAllActivities(this);
    }

    /**
     * 显示等待对话框
     *
     * @param message
     */
    public void showProgressDialog(String message) {
        // One LoadingDialog is reused for the activity's life. A visible one is dismissed before
        // the new message is shown, so two calls in a row show only the latest.
        if (mBaseProgressDialog == null) {
            mBaseProgressDialog = new LoadingDialog(this);
        } else if (mBaseProgressDialog.isShowing()) mBaseProgressDialog.dismiss();
        mBaseProgressDialog.showLoading(message);
    }

    /**
     * 显示等待对话框
     *
     * @param message
     * @param cancelable 是否可取消
     */
    public void showProgressDialog(String message, boolean cancelable) {
        // cancelable is set on the shared dialog and stays there, so a later one-argument call
        // keeps whatever value was set last.
        if (mBaseProgressDialog == null) {
            mBaseProgressDialog = new LoadingDialog(this);
        } else if (mBaseProgressDialog.isShowing()) mBaseProgressDialog.dismiss();
        mBaseProgressDialog.setCancelable(cancelable);
        mBaseProgressDialog.showLoading(message);
    }

    /**
     * 取消等待对话框
     */
    public void dismissProgressDialog() {
        // Only hides the dialog and keeps the instance for reuse; onDestroy is the only place that
        // clears it.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isShowing()) mBaseProgressDialog.dismiss();
    }

    /**
     * Does nothing by default; a subclass that passes this as a click listener must override it to
     * react.
     */
    @Override
    public void onClick(View v) {
    }

    public void initViews() {
        printLogPri("initViews()");
    }

    public void initValues() {
        printLogPri("initValues()");
    }

    public void initListeners() {
        printLogPri("initListeners()");
    }

    public void initOtherOperate() {
        printLogPri("initOtherOperate()");
    }

    /**
     * Hooks run in this order: views, values, listeners, then other work. No lifecycle method of
     * this class calls it, so a subclass must call it itself.
     */
    public void initMethod() {
        // 初始化界面
        initViews();
        // 初始化一些数据
        initValues();
        // 初始化事件监听
        initListeners();
        // 其他操作
        initOtherOperate();
    }

    public static final int CLICK_GOBACK = 1090920;
    public static final int CLICK_SEARCH = 1090921;

    public SearchInputController imCommonControl;
    public IMSearchControl imSearchControl;
    public ContactSideBarHelper sideBarControl;
    public SearchTabController imSearchTabControl;

}
