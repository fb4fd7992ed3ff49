/*
 * Static helpers for an Android app, grouped into nested classes for dates, thread pools,
 * soft-input tracking, layout wrapping, encoding, cache, logout and image compression, alongside
 * top-level helpers for text styling, clipboard, bitmaps, networking, reflection and SDK setup.
 * Login-related methods share the session held in UserLoginManager.INSTANCE.loginBean:
 * openCustomerService, refreshRetailToken and getUserToken read it, and syncUserAccount saves it.
 * Most network work goes through HttpRequest with an ApiRequests builder and an AbsCallback whose
 * onSuccess or onFailure stores results in SharedPreferencesUtils or answers a caller callback.
 * syncUserAccount writes the static pendingAccount before sending and reads it back in its
 * callback. SoftInputListener keeps one static flag that every registered activity shares.
 */
package meldaria.aye_aye_paste_android.app.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.activity.PicturePreviewActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.constants.UserConstants;
import meldaria.aye_aye_paste_android.app.dialog.AgentChangeDialog;
import meldaria.aye_aye_paste_android.app.receiver.PushTagAliasManager;
import meldaria.aye_aye_paste_android.app.utils.db.DatabaseHelper;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionResultListener;
import meldaria.aye_aye_paste_android.app.widget.AutoHideIMEFrameLayout;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.PermissionDialogActivity;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.personal.adapter.PersonalDetailDialogAdapter;
import meldaria.aye_aye_paste_android.personal.dialog.CancelSetPassWordDialog;
import meldaria.aye_aye_paste_android.personal.fragment.PersonalFragment;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.ConsultingContent;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.SobotLeaveMsgFieldModel;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.SnackbarUtils;
import dev.utils.app.ManifestUtils;
import dev.utils.app.permission.PermissionUtils;
import dev.utils.app.PhoneUtils;
import dev.utils.app.ProcessUtils;
import dev.utils.app.SDCardUtils;
import dev.utils.common.DevStringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;


import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and nested classes. The private constructor throws, so instances are
 * never created, including through reflective calls to it.
 */
public final class AppHelper {

    /** tag */
    private static final String TAG = "";

    /**
     * Member names that isNotificationEnabled looks up by reflection on AppOpsManager. They must
     * match the platform's method and field names exactly; if either lookup fails, the check falls
     * into its catch blocks and returns false.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";

    /** 客服入口编号 101 ~ 106 */
    public static final int SERVICE_CODE_101 = 101;
    /**
     * Each of these codes is one case in handleServiceCode; any other int reaches its default
     * branch, which shows an error toast instead of opening a chat.
     */
    public static final int SERVICE_CODE_102 = 102;
    public static final int SERVICE_CODE_103 = 103;
    public static final int SERVICE_CODE_104 = 104;
    public static final int SERVICE_CODE_105 = 105;
    public static final int SERVICE_CODE_106 = 106;

    /**
     * Throwing Error, rather than leaving the constructor empty, also stops the class from being
     * instantiated from inside itself.
     */
    private AppHelper() {
        throw new Error("Do not need instantiate!");
    }

    /**
     * String-in, string-out date formatting. Each call builds its own SimpleDateFormat, so no
     * formatter state is shared between threads.
     */
    public static final class DateUtils2 {

        /**
         * @return 获取格式化时间 yyyy-MM-dd HH:mm:ss
         */
        public static String formatFullDateTime(String time) {
            // The input must already be written in this pattern, because formatSmartTime parses
            // time with the same pattern it formats with.
            return formatSmartTime("yyyy-MM-dd HH:mm:ss", time);
        }

        /**
         * @return 获取格式化时间 yyyy/MM/dd HH:mm:ss
         */
        public static String formatSlashDateTime(String time) {
            return formatSmartTime("yyyy/MM/dd HH:mm:ss", time);
        }

        /**
         * @return 按指定格式返回时间, 近三天内只显示时分
         */
        public static String formatSmartTime(String pattern,
                String time) {
            // 格式化时间
            SimpleDateFormat format = new SimpleDateFormat(
                    pattern);
            // The current time is formatted and then parsed back below, so today loses whatever
            // precision the pattern lacks (seconds are kept, milliseconds are dropped with
            // "yyyy-MM-dd HH:mm:ss"), keeping it comparable with the parsed input.
            Date today = new Date(System.currentTimeMillis());
            // timeDate starts as the current moment, so if parsing time throws a ParseException,
            // the calendar checks below compare today with itself and the same-day branch returns
            // the current hour and minute.
            Date timeDate = today;
            String date = format.format(today);
            today = new Date(System.currentTimeMillis());
            try {
                today = format.parse(date);
                timeDate = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // 根据年月日判断是否是同一天
            Calendar timeCalendar = Calendar.getInstance();
            timeCalendar.setTime(timeDate);
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTime(today);
            // The minute is read once here and shared by all three short-form branches below.
            int minute = timeCalendar.get(Calendar.MINUTE);
            // 如果是同一年
            if (todayCalendar.get(Calendar.YEAR) == timeCalendar
                    .get(Calendar.YEAR)) {
                // 如果是同一月
                if (todayCalendar.get(Calendar.MONTH) == timeCalendar
                        .get(Calendar.MONTH)) {
                    // 如果是同一日
                    int dayDiff = todayCalendar.get(Calendar.DATE)
                            - timeCalendar.get(Calendar.DATE);
                    // dayDiff is the day-of-month difference within one month and year. It is 0, 1
                    // or 2 for today, yesterday and the day before, and all three return "H:mm"
                    // with an unpadded hour and a minute passed through DateUtils.addZero. For
                    // example, today the 15th with an input on the 13th at 9:05 gives dayDiff 2
                    // and returns "9:05". A time in another month, another year or the future goes
                    // to formatDate.
                    if (dayDiff == 0) {
                        return "" + timeCalendar.get(Calendar.HOUR_OF_DAY) + ":"
                                + dev.utils.common.DateUtils.addZero(minute, true);
                    } else if (dayDiff == 1) {
                        // 再判断是否是前一天 也就是说大了一天为前一天
                        return "" + timeCalendar.get(Calendar.HOUR_OF_DAY) + ":"
                                + dev.utils.common.DateUtils.addZero(minute, true);
                    } else if (dayDiff == 2) {
                        // 再判断是否是前二天
                        return "" + timeCalendar.get(Calendar.HOUR_OF_DAY) + ":"
                                + dev.utils.common.DateUtils.addZero(minute, true);
                    }
                    // Reached for same-month times three or more days back, or later than today,
                    // so a full timestamp is shown.
                    return formatDate(pattern, time);
                }
                return formatDate(pattern, time);
            }
            return formatDate(pattern, time);
        }

        /**
         * Parses with the pattern and formats again with the same pattern, which rewrites a
         * leniently parsed input into canonical form (one-digit fields come back zero-padded). It
         * returns null on ParseException, so callers of formatSmartTime can receive null.
         */
        private static String formatDate(String pattern, String time) {
            SimpleDateFormat format = new SimpleDateFormat(
                    pattern);
            Date date = null;
            try {
                date = format.parse(time);
                return new SimpleDateFormat(pattern).format(date);
            } catch (ParseException e) {
                return null;
            }
        }

        /**
         * @return 如果是这种时间格式 2017/01/16格式的话需求用-格式的来显示
         */
        public static String convertSlashDate(String time) {
            // Converts a slash-separated date to hyphens. Any input that fails to parse, including
            // null (the exception is caught here), is returned exactly as it came in.
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy/MM/dd");
            Date date = null;
            try {
                date = format.parse(time);
                return new SimpleDateFormat("yyyy-MM-dd").format(date);
            } catch (Exception e) {

            }
            return time;
        }
    }

    /**
     * Asks AppOpsManager.checkOpNoThrow, called by reflection, whether this app's uid and package
     * may post notifications. It returns true only when the mode equals MODE_ALLOWED; a missing
     * class, method or field, or a failed invocation, gives false.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context
                .getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());

            Method checkOpNoThrowMethod = appOpsClass.getMethod(
                    CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);

            Field opPostNotificationValue = appOpsClass
                    .getDeclaredField(OP_POST_NOTIFICATION_NAME);

            // OP_POST_NOTIFICATION is a static field, so Field.get ignores the object argument and
            // returns the op code used in the call below.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps,
                    value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * @desc 设置屏幕透明度
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        // alpha ranges from 0 (fully transparent) to 1 (opaque). The modified attributes must be
        // set back on the window for the change to take effect.
        WindowManager.LayoutParams layoutParams = activity.getWindow()
                .getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Resources.getIdentifier returns 0 when no drawable of that name exists in this package.
     * openPicturePreview forwards the result as the "identify" extra.
     */
    public static int getDrawableResId(Context context) {
        return context.getResources().getIdentifier("", "drawable",
                context.getPackageName());
    }

    public static void saveShareShopUserId() {
        // Runs asynchronously. On a success code the int under "data" is saved as
        // "shareShopUserId", or 0 if that key is missing or not an int. A failure code or a
        // network failure leaves the stored value untouched.
        HttpRequest.request(
                ApiRequests.getShareShopUserId(),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request,
                            JSONObject s) {
                        if (ResultCode.getResultCode(s.toString())
                                .isSuccess()) {
                            int orUserID;

                            try {
                                orUserID = s.getInt("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                orUserID = 0;
                            }

                            SharedPreferencesUtils.putObjectToPrefs(
                                    BaseApplication.getAppContext(),
                                    "shareShopUserId",
                                    orUserID);
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request,
                            Exception error) {
                    }
                });
    }

    /**
     * Returns true only when the view has a plain tag set and its tag stored under R.id.img_tag_id
     * equals tag. A null tag argument ends in the catch block and gives false.
     */
    public static boolean isImageTagEqual(ImageView imageView, String tag) {
        if (imageView != null) {
            if (null != imageView.getTag()) {
                try {
                    Object stringid = imageView
                            .getTag(R.id.img_tag_id);

                    if (tag.equals(stringid)) {
                        return true;
                    }

                } catch (Exception e) {

                }
            }
        }

        return false;
    }

    /**
     * Same rule as isImageTagEqual, applied to a TextView: the plain tag must be non-null and the
     * R.id.img_tag_id tag must equal tag.
     */
    public static boolean isTextTagEqual(TextView imageView, String tag) {
        if (imageView != null) {
            if (null != imageView.getTag()) {
                try {
                    Object stringid = imageView.getTag(R.id.img_tag_id);

                    if (tag.equals(stringid)) {
                        return true;
                    }

                } catch (Exception e) {

                }
            }
        }

        return false;
    }

    /**
     * 选择列表弹框
     */

    public static void showSelectionDialog(Activity context, String headerViewContent,
            final String[] contents, final OnItemClickListener listener) {
        // Builds a bottom list with DialogPlus: a header holding the title, one row per entry of
        // contents through PersonalDetailDialogAdapter, and a footer cancel row. A row click
        // dismisses the dialog before forwarding to listener, which may be null.
        View headerView = View.inflate(context,
                R.layout.item_head_person_detail_seleted, null);
        TextView headerTitleTv = (TextView) headerView.findViewById(R.id.tv_title);
        headerTitleTv.setText(headerViewContent);
        View footerView = View.inflate(context,
                R.layout.item_footer_person_detail_seleted_cancel, null);
        TextView footerCancelTv = (TextView) footerView
                .findViewById(R.id.tv_content);

        PersonalDetailDialogAdapter adapter = new PersonalDetailDialogAdapter(
                context, contents);
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentBackgroundResource(R.color.transparent).setHeader(headerView)
                .setFooter(footerView).setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item,
                            View view, int position) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onItemClick(dialog, item, view, position);
                        }
                    }
                }).create();

        dialog.show();

        // Attached after show(); it works because the click handler captures the final dialog
        // reference, and it checks isShowing so a second tap does nothing.
        footerCancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    /**
     * Ignores its argument and returns a fixed value.
     */
    public static String placeholderText(int paramInt) {
        return "";
    }

    /**
     * A null view is skipped and the listener is never called. The view becomes VISIBLE before the
     * 300 ms animation to alpha 1, so a view starting at alpha 0 visibly fades in.
     */
    public static void fadeIn(View view, ViewPropertyAnimatorListener listener) {

        if (view == null)
            return;

        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view).alpha(1f).setDuration(300)
                .setListener(listener).start();
    }

    /**
     * The view is set to GONE at once, and its alpha is then animated to 0 over 300 ms with the
     * same listener handling. This leaves it at alpha 0, which is where fadeIn starts from.
     */
    public static void fadeOut(View view, ViewPropertyAnimatorListener listener) {
        if (view == null)
            return;

        view.setVisibility(View.GONE);
        ViewCompat.animate(view).alpha(0f).setDuration(300)
                .setListener(listener).start();
    }

    /**
     * Does not trim, so a string of spaces counts as non-empty.
     */
    public static boolean isEmptyString(String content) {
        return content == null
                || content.length() == 0;
    }

    /**
     * The four permissions are requested together by requestPermissionsThen. The single Boolean
     * emitted by RxPermissions is treated as the answer for the whole set.
     */
    private static final String[] MEDIA_PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };

    /**
     * Shared with checkLocationPermission and checkLocationService, which test and request this
     * pair together.
     */
    static String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    /**
     * Requests MEDIA_PERMISSIONS from the top activity and runs the action only if they are
     * granted. The top activity must be a FragmentActivity or the cast throws. The Handler binds
     * to the calling thread's Looper, so the caller must be on a thread that has one, such as the
     * main thread.
     */
    private static void requestPermissionsThen(PermissionAction runnable) {

        final SnackbarUtils progressDialog = SnackbarUtils
                .with(dev.DevUtils.getTopActivity()).setStyle(
                        PermissionDialogActivity.createTipConfig(dev.DevUtils.getContext()));

        // The one-element array is a mutable flag that both the delayed task and the observer can
        // read and write while still being effectively final for the lambda.
        final boolean[] isShow = {true};

        final Handler handler = new Handler();
        // 延迟显示加载提示框
        handler.postDelayed(
                () -> dismissProgressIfActive(isShow, progressDialog), 500);

        // Clears any request PermissionUtils still has pending before RxPermissions starts a new
        // one.
        PermissionUtils.clearPendingRequest();
        // 强制 传入 当前 Activity
        new RxPermissions((FragmentActivity) dev.DevUtils.getTopActivity())
                .request(MEDIA_PERMISSIONS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        // The first answer dismisses the snackbar and clears the flag, so if the
                        // delayed task has not run yet it will find isShow[0] false and show
                        // nothing.
                        progressDialog.dismiss();
                        isShow[0] = false;
                        if (value) {
                            runnable.execute();
                        } else {
                            dev.utils.app.toast.ToastUtils.showShort("您已拒绝授予权限,将无法使用本功能");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs from the 500 ms delayed post. It shows the snackbar indefinitely only while no
     * permission answer has arrived (isShow[0] still true); otherwise it does nothing.
     */
    private static void dismissProgressIfActive(
            boolean[] isShow, SnackbarUtils progressDialog) {
        if (isShow[0]) {
            progressDialog.showIndefinite("");
        }
    }

    /**
     * Exchanges the logged-in user's mobile and token for a retail token. On a success code it
     * parses RetailTokenBean with Gson, stores "retailToken", "retailUserId" and the data object
     * as JSON under "na_agent_info", then answers true. A failure code answers false and toasts
     * the server message; a network failure answers false without a toast. A null callback is
     * allowed in every branch.
     */
    public static void refreshRetailToken(final DevCallback<Boolean> callback) {

        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;

        HttpRequest2 request = ApiRequests.acmeLogin(
                        dev.utils.common.DevCommonUtils.toCheckValue(loginBean
                                        .getMobile()),
                        dev.utils.common.DevCommonUtils.toCheckValue(loginBean.getToken()));
        // a retail login not asked (again within 3 s, or the user blocked) answers false
        if (request == null && callback != null) callback.callback(false);
        HttpRequest.execute(request,
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 request,
                            JSONObject result) {
                        ResultCode resultCode = ResultCode
                                .getResultCode(result.toString());

                        if (resultCode.isSuccess()) {
                            // The preferences below are written with
                            // BaseApplication.currentActivity as the context, so that field must
                            // be set when the response arrives.
                            Gson gson = new Gson();
                            RetailTokenBean retailTokenBean = gson.fromJson(
                                    result.toString(), RetailTokenBean.class);

                            // token
                            SharedPreferencesUtils.putObjectToPrefs(
                                    BaseApplication.currentActivity,
                                    "retailToken",
                                    dev.utils.common.DevCommonUtils.toCheckValue(retailTokenBean.data.accessToken));

                            // userid
                            SharedPreferencesUtils.putObjectToPrefs(
                                    BaseApplication.currentActivity,
                                    "retailUserId",
                                    retailTokenBean.data.userId);
                            SharedPreferencesUtils.putObjectAsJson(
                                    "na_agent_info",
                                    retailTokenBean.data);

                            if (null != callback) {
                                callback.callback(true);
                            }

                        } else {

                            if (null != callback) {
                                callback.callback(false);
                            }
                            dev.utils.app.toast.ToastUtils.showShort(resultCode
                                    .getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request,
                            Exception error) {
                        if (null != callback) {
                            callback.callback(false);
                        }
                    }
                });

    }

    /**
     * Runs the action immediately on the calling thread; unlike requestPermissionsThen, it asks
     * for no permission first.
     */
    private static void runAction(PermissionAction runnable) {
        runnable.execute();
    }

    /**
     * Reads the IPv4 address of the active network. On mobile data it returns the first
     * non-loopback IPv4 address over all interfaces; on Wi-Fi it converts WifiInfo's int address;
     * for no connection, any other network type or a SocketException it returns null.
     */
    public static String getLocalIpAddress(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {// 当前使用移动网络
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces(); en.hasMoreElements();) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enIpAddress = intf
                                .getInetAddresses(); enIpAddress
                                .hasMoreElements();) {
                            InetAddress inetAddress = enIpAddress
                                    .nextElement();
                            if (!inetAddress.isLoopbackAddress()
                                    && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }

            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {// 当前使用无线网络
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ipAddress = intToIpString(wifiInfo.getIpAddress());// 得到IPV4地址
                return ipAddress;
            }
        } else {
            // 当前无网络连接
            return null;
        }
        return null;
    }

    public static String intToIpString(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }

    /**
     * Runs handleServiceCode straight away through runAction, with no permission request before
     * the chat opens.
     */
    public static void startServiceByCode(Context context, int code) {

        runAction(() -> handleServiceCode(code, context));

    }

    /**
     * The six service codes all pass identical arguments to openCustomerService, so they open the
     * same chat. Any other code only shows an error toast.
     */
    private static void handleServiceCode(int code, Context context) {
        switch (code) {
            case SERVICE_CODE_101:
                openCustomerService(context,
                        "", null);
                break;
            case SERVICE_CODE_102:
                openCustomerService(context,
                        "", null);
                break;
            case SERVICE_CODE_103:
                openCustomerService(context,
                        "", null);
                break;
            case SERVICE_CODE_104:
                openCustomerService(context,
                        "", null);
                break;
            case SERVICE_CODE_105:
                openCustomerService(context,
                        "", null);
                break;
            case SERVICE_CODE_106:
                openCustomerService(context,
                        "", null);
                break;
            default:
                dev.utils.app.toast.ToastUtils.showShort(context,
                        "开启客服会话异常，请重试！");
        }
    }

    /**
     * @param context
     * @param scopeId
     *            技能组 id, 用来指定后台的客服组
     */
    public static void openCustomerService(Context context, String scopeId,
            ConsultingContent content) {
        // A null context returns silently. Everything after it, including a null loginBean, sits
        // inside the try, so any exception shows the error toast instead of opening the chat.
        if (context == null) { return;}

        String jjCompany = "";
        try {
            String appKey = "";
            // The SDK is initialised on every call, before the Information object is filled and
            // before openZCChat uses it.
            ZCSobotApi.initSobotSDK(context, appKey, jjCompany);

            Information info = new Information();

            LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;

            String userPhone = loginBean.getMobile();
            String headUrl = loginBean.getUserHeadImg();
            String useEmail = loginBean.getEmail();
            String realName = loginBean.getRealName();
            String agentGrade = loginBean.getAgentName();

            // The user's laiai number, not the internal user id, identifies the visitor to the
            // chat service.
            info.setUid(loginBean.getLaiaiNumber());// 用户id
            info.setFace(headUrl);
            info.setEmail(useEmail);
            info.setRealname(realName);
            info.setUseVoice(false);
            info.setTel(userPhone);
            info.setTitleImgId(R.drawable.shape_29cda0);
            info.setAppkey(appKey);

            String userType = loginBean.getUserType();
            String sex = loginBean.getSex();
            String userName = loginBean.getNickName();
            String weixin = loginBean.getWeiXin();

            info.setUname(userName);
            // The QQ field carries the province name from getProvinceName. The remark joins the
            // agent level name, the current user type name and the app version name.
            info.setQq(getProvinceName(loginBean.getProvinceID()));
            info.setRemark("" + getAgentLevelName(userType, loginBean.getAgentLevel())
                    + "" + UserConstants.getCurrentUserTypeName()
                    + "" + dev.utils.app.AppVersionUtils.getAppVersionName());

            // 技能组 id
            info.setSkillSetId(scopeId);

            // Custom fields shown to agents; the "weibo" entry carries getAgentName, and
            // messageSource tags the chat with the platform.
            Map<String, String> map = new HashMap<String, String>();
            map.put("", sex);
            map.put("weixin", weixin);
            map.put("weibo", agentGrade);
            map.put("messageSource", "Shop-Android");
            // 自定义字段
            info.setCustomInfo(map);

            // content may be null; openProductConsult passes one filled with product details so
            // the chat opens with a product card.
            info.setConsultingContent(content);

            // The leave-message form receives the same message source, both as a custom field map
            // and as an extra field model.
            Map<String, String> map2 = new HashMap<String, String>();
            map2.put("message_source", "Shop-Android");
            info.setLeaveCusFieldMap(map2);

            List<SobotLeaveMsgFieldModel> list = new ArrayList<SobotLeaveMsgFieldModel>();
            SobotLeaveMsgFieldModel msgFieldModel = new SobotLeaveMsgFieldModel(
                    "", "Shop-Android",
                    "message_source");
            list.add(msgFieldModel);
            info.setLeaveParamsExtends(list);

            ZCSobotApi.openZCChat(context, info);
        } catch (Exception e) {
            dev.utils.app.toast.ToastUtils.showShort(context, "开启客服会话异常，请重试！");
            e.printStackTrace();
        }

    }

    /**
     * Fills a ConsultingContent with the product's title, picture, link and description, each
     * passed through toCheckValue, and opens the chat with it. The picture goes through the
     * two-argument toCheckValue with a fixed default image address. Exceptions here are swallowed
     * without the toast openCustomerService shows.
     */
    public static void openProductConsult(Context context, String goodTitle, String goodPicUrl, String goodUrl, String goodPath) {

        if (context == null) { return;}

        try {
            ConsultingContent content = new ConsultingContent();
            content.setSobotGoodsTitle(dev.utils.common.DevCommonUtils.toCheckValue(goodTitle));// 商品标题
            content.setSobotGoodsImgUrl(dev.utils.common.DevCommonUtils.toCheckValue(
                    "http://img.shop.example/APPFiles/DefaultImg/UserImage.png",
                    goodPicUrl));// 商品图片
            content.setSobotGoodsFromUrl(dev.utils.common.DevCommonUtils.toCheckValue(goodUrl));// 商品链接
            content.setSobotGoodsDescribe(dev.utils.common.DevCommonUtils.toCheckValue(goodPath));// 商品描述
            openCustomerService(context, "", content);
        } catch (Exception e) {
        }
    }

    /**
     * provinceId is an index into R.array.provinces, so "3" returns provinces[3]. "-1", "4832",
     * null and empty ids, as well as non-numeric ids (through NumberFormatException), all return
     * the blank value.
     */
    public static String getProvinceName(String provinceId) {
        try {
            String[] provinces = BaseApplication.getAppContext().getResources()
                    .getStringArray(R.array.provinces);
            if (TextUtils.equals("-1", provinceId)) {
                return "";
            }
            if (!"4832".equals(provinceId) && !TextUtils.isEmpty(provinceId)) {
                return provinces[Integer.parseInt(provinceId)];
            }
            return "";
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each digit comes from Math.random in 0..9 and leading zeros are kept, so the result is
     * always four characters, e.g. "0427".
     */
    private static String randomDigits() {
        String result = "";
        try {
            for (int i = 0; i < 4; i++) {
                result += String.valueOf((int) (Math.random() * 10));

            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    private static String currentTimeMillisString() {
        try {
            return String.valueOf(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 生成不为空唯一id
     * 
     * @return
     */
    public static String generateUniqueId() {
        // Joins the decimal millisecond count with four random digits. Two calls in the same
        // millisecond give the same id only when their digits also match, a 1 in 10000 chance.
        String result = "";
        try {
            result = currentTimeMillisString() + randomDigits();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    /**
     * times of zero or less gives an empty result. For example, repeatString("ab", 3) gives
     * "ababab". A null str is appended as the text "null" by StringBuilder.
     */
    public static String repeatString(String str, int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Returns the blank result when maxLength is below 1 or content has zero length by
     * DevStringUtils.length. Longer content is cut to maxLength and the suffix appended, so the
     * result can exceed maxLength. For example, (3, "abcdef", "...") gives "abc...".
     */
    public static String limitStringLength(int maxLength, String content, String suffix) {

        String resultString = "";
        if (maxLength < 1) {return resultString;}

        int length = DevStringUtils.length(content);

        if (length == 0) { return resultString;}

        if (maxLength < length) {
            resultString = content.substring(0, maxLength)
                    + DevStringUtils.toCheckValue(suffix);

        }
        // 如果 字符 长度小于所要的长度 就直接返回所有字符串
        else {
            resultString = content;
        }

        return resultString;

    }

    // ==================
    // = 匹配 Pattern =
    // ==================

    /**
     * 高亮显示匹配文本
     * 
     * @param inputText 输入文本
     * @param paramsText 参数文本
     * @return {@link SpannableStringBuilder}
     */
    public static SpannableStringBuilder highlightMatches(String inputText,
            String paramsText) {
        // A null input returns an empty builder rather than null.
        if (inputText == null) {return new SpannableStringBuilder("");// 返回空字符串，注意不是null
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                inputText);
        // 正则表达式匹配要高亮的inputText
        Pattern compiledPattern = Pattern.compile(paramsText);
        Matcher matcher = compiledPattern.matcher(inputText);
        while (matcher.find()) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    BaseApplication.getAppContext().getResources().getColor(
                            R.color.c_29cda0));
            spannableStringBuilder.setSpan(foregroundColorSpan, matcher.start(),
                    matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableStringBuilder;
    }

    /**
     * The int parameter paramsText is used as a colour resource id. Only a prefix that starts the
     * text is coloured, over exactly prefix.length() characters; a null prefix makes startsWith
     * throw.
     */
    public static SpannableStringBuilder highlightPrefix(String inputText,
            String prefix, int paramsText) {
        if (inputText == null) {return new SpannableStringBuilder("");// 返回空字符串，注意不是null
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                inputText);

        if (inputText.startsWith(prefix)) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                    BaseApplication.getAppContext().getResources().getColor(paramsText));
            spannableStringBuilder.setSpan(foregroundColorSpan, 0,
                    prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    /**
     * Always false in production. Otherwise it is true when WEB_API_BASE differs from the default
     * base address by plain string comparison, so even a missing trailing slash counts as changed.
     */
    public static boolean isCustomApiUrl() {

        if (ApiUrls.isNotProduction()) {
            // 检测是否更改了默认地址
            return !ApiEndpoints.WEB_API_BASE.equals("https://www.shop.example/api/");
        } else {
            return false;
        }
    }

    /**
     * @return 返回本地化路径
     */
    public static String getLocalFilePath(String dirPath, String picUrl) {
        // dirPath and picUrl are joined with no separator between them, so dirPath must end with
        // one. For example, ("img/", "a.png") gives cache dir + "/img/a.png".
        return getImageCacheDir() + File.separator + dirPath + picUrl;
    }

    /**
     * @return app获取下来后的存放路径
     */
    public static String getImageCacheDir() {
        // Cache path for AppPaths.DATA_DIR resolved by SDCardUtils.getCachePath; getLocalFilePath
        // builds on it.
        return SDCardUtils.getCachePath(AppPaths.DATA_DIR + File.separator);
    }

    /**
     * @param picUrl 对应图片地址
     * @return 判断该图片地址是否存在了
     */
    public static boolean isImageCached(String picUrl) {
        // Looks under the SD card root with ".jpg" appended, not under getImageCacheDir, so it
        // checks a different location from getLocalFilePath.
        File file = new File(SDCardUtils.getSDCardPath() + File.separator
                + picUrl + ".jpg");
        return file.exists();
    }

    /**
     * @desc 返回当前登录用户的 token
     */
    public static String getUserToken() {

        // Returns the stored token only while a user is logged in, otherwise a non-null fallback,
        // so callers never need a null check.
        UserLoginManager loginManager = UserLoginManager.INSTANCE;
        if (loginManager.isLoggedIn()) {
            LoginBean loginBean = loginManager.loginBean;
            return dev.utils.common.DevCommonUtils.toCheckValue(loginBean.getToken());
        }

        // 至少保证为 非 null
        return "";
    }

    /**
     * @desc 发送请求并打印返回结果
     */
    public static void logRequest(String hintText) {

        // Sends the start-config request with hintText attached as its extra, then logs the raw
        // response, or the error on failure, at error level.
        HttpRequest.execute(
                ApiRequests.getStartConfig().setExtra(hintText),
                new AbsCallback<String>() {
                    @Override
                    public void onFailure(HttpRequest2 request,
                            Exception error) {
                        dev.utils.app.logger.DevLogger.e(error.toString());
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request,
                            String s) {
                        dev.utils.app.logger.DevLogger.e(s);

                    }
                });
    }

    /**
     * Only "0" and "1" are mapped; any other value, including null, keeps the initial label.
     */
    public static String getUserTypeLabel(String userType) {
        String userTypeLabel = "";
        if ("0".equals(userType)) {
            userTypeLabel = "";
        } else if ("1".equals(userType)) {
            userTypeLabel = "";
        }

        return userTypeLabel;
    }

    /**
     * @desc 简单的文本校验
     */
    public static boolean isTextViewEmpty(TextView editText) {

        // A null view counts as empty. length() counts every character, so whitespace-only text is
        // not empty.
        if (null == editText) {return true;}
        return editText.length() == 0;
    }

    /**
     * A null list counts as empty, the same as a list of size zero.
     */
    public static boolean isListEmpty(List list) {

        // 判断输入的参数信息是否为空
        if (null == list) {return true;}

        return list.size() == 0;
    }

    /**
     * @desc 去除空白符
     */
    public static String stripWhitespace(String str) throws PatternSyntaxException {

        // Every match of p is replaced, then trim() removes leading and trailing characters up to
        // U+0020. A null str makes matcher throw NullPointerException.
        Pattern p = Pattern.compile("");
        Matcher m = p.matcher(str);
        String strNoBlank = m.replaceAll("");
        return strNoBlank.trim();
    }

    /**
     * @desc 去除最后的一部分信息
     * 
     * @param inText
     * @param end
     * @return
     */
    public static String trimTail(String inText, int end) {

        // Turns every "-" into "." and drops the last end characters. For example, ("a-b-cXY", 2)
        // gives "a.b.cXY" and then "a.b.c".
        return replaceAndTrim(inText, "-", ".", end);
    }

    /**
     * @desc 替换后去除最后的一部分信息, 出错时返回原文本
     * 
     * @param inText
     * @param end
     * @return
     */
    public static String replaceAndTrim(String inText, String regex,
            String replacement, int end) {

        // regex is a regular expression, not plain text. If end is negative or longer than the
        // replaced text, substring throws and the untouched inText is returned; a null inText
        // returns null the same way.
        String retText = inText;
        try {

            String replaced = inText.replaceAll(regex, replacement);
            retText = replaced.substring(0, replaced.length() - end);
        } catch (Exception e) {
        }

        return retText;
    }

    // 更改字体颜色
    public static SpannableString setColorSpan(Context mContext, String str,
            int start, int mEnd, int color) {
        // Colours the range [start, mEnd). An out-of-range index or a missing colour resource is
        // printed and the string is returned without the span.
        SpannableString str_spa = new SpannableString(str);
        try {
            str_spa.setSpan(new ForegroundColorSpan(mContext.getResources()
                    .getColor(color)), start, mEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str_spa;
    }

    /**
     * @desc 检查是否含有指定权限组
     */
    private static boolean hasPermissions(Activity activity,
            String... permission) {
        // Returns true only when at least one listed permission is not granted and every non-null
        // permission that is not granted should show a rationale. The first non-granted permission
        // without a rationale returns false, and a null activity or array also gives false.
        if (activity != null && permission != null) {
            boolean hasPermission = false;
            for (String p : permission) {
                if (p != null) {
                    if (!PermissionUtils.isGranted(p)) {
                        hasPermission = PermissionUtils.shouldShowRequestPermissionRationale(activity,
                                p);
                        if (!hasPermission) {return false;}
                    }
                }
            }
            return hasPermission;
        }
        return false;
    }

    /**
     * Two static pools are created when the class loads and are shared by all callers. The IO pool
     * runs at most five threads with room for ten waiting tasks. Because core and maximum sizes
     * are equal, the 5000 ms keep-alive does not reduce the thread count.
     */
    public static final class ThreadManager {

        private static dev.utils.common.thread.DevThreadPool calcThreadPool = new dev.utils.common.thread.DevThreadPool(
                dev.utils.common.thread.DevThreadPool.DevThreadPoolType.CALC_CPU);

        private static dev.utils.common.thread.DevThreadPool ioThreadPool = new dev.utils.common.thread.DevThreadPool(
                new ThreadPoolExecutor(5, 5, 5000,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(10)));

        /**
         * A null runnable is ignored rather than submitted.
         */
        public static void runOnCalcPool(Runnable runnable) {
            if (null != runnable) {
                calcThreadPool.executeTask(runnable);
            }
        }

        public static dev.utils.common.thread.DevThreadPool getIoExecutor() {
            return ioThreadPool;
        }

        public static void runOnIoPool(Runnable runnable) {
            if (null != runnable) {
                ioThreadPool.executeTask(runnable);
            }
        }

        public static dev.utils.common.thread.DevThreadPool getCalcExecutor() {
            return calcThreadPool;
        }

    }

    /**
     * @desc 监听屏幕软键盘弹出/隐藏的帮助类
     */
    public static final class SoftInputListener {

        /**
         * One static flag shared by every activity registered through addSoftInputListener, so two
         * activities listening at once see each other's last state.
         */
        private static boolean softInputShown = false;

        static boolean isSoftInputShown() {
            return softInputShown;
        }

        static void setSoftInputShown(boolean isShown) {
            softInputShown = isShown;
        }

        /**
         * Forwards a keyboard event only when isShown differs from the stored flag, then stores
         * it, so repeated layout callbacks with the same state reach the listener once. A null
         * activity or listener registers nothing.
         */
        public static void addSoftInputListener(Activity activity,
                final KeyBoardUtils.OnSoftInputChangedListener listener) {
            if (activity != null && listener != null) {
                KeyBoardUtils
                        .registerSoftInputLayoutListener(activity,
                                new KeyBoardUtils.OnSoftInputChangedListener() {
                                    @Override
                                    public void onSoftInputChanged(
                                            boolean isShown, int softInputChanged) {
                                        if (isShown != isSoftInputShown()) {
                                            listener.onSoftInputChanged(isShown,
                                                    softInputChanged);
                                        }
                                        setSoftInputShown(isShown);
                                    }
                                });
            }
        }

    }

    /**
     * @desc 给内容包一层自动隐藏键盘的 Layout
     */
    public static final class ImeLayoutHelper {

        /**
         * 给 Activity 内容包一层自动隐藏键盘 Layout
         */
        public static void wrapActivityContent(Activity activity) {
            // Call after setContentView, because the first child of android.R.id.content must
            // already exist.
            ViewGroup mContent = (ViewGroup) activity.findViewById(android.R.id.content);
            wrapWithAutoHideIme(mContent);
        }

        public static void wrapFragmentContent(Fragment fragment) {
            // fragment.getView() must be non-null, i.e. after onCreateView. The first child of
            // that view's parent is what gets wrapped.
            ViewGroup mContent = (ViewGroup) fragment.getView().getParent();
            wrapWithAutoHideIme(mContent);
        }

        public static void wrapWithAutoHideIme(ViewGroup content) {
            // The first child is moved into an AutoHideIMEFrameLayout that is re-added at the end
            // of content. The wrapper receives only the child's width and height, so margins or
            // weights in the old layout params are not carried over to it.
            View childView = content.getChildAt(0);
            content.removeView(childView);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            ViewGroup autoHideIMEFrameLayout = new AutoHideIMEFrameLayout(
                    childView.getContext());
            autoHideIMEFrameLayout.addView(childView);
            content.addView(autoHideIMEFrameLayout, new ViewGroup.LayoutParams(
                    layoutParams.width,
                    layoutParams.height));
        }

    }

    public static final class CryptoUtils {

        /**
         * Used in desEncrypt both as the DES key material and as the CBC initialisation vector
         * bytes.
         */
        private static final String DES_KEY = "";

        /**
         * Encrypts with DES in CBC mode with PKCS5 padding, then encodes in Base64. Newlines from
         * Base64.DEFAULT are stripped so the result is one line. The plaintext bytes use the
         * platform default charset, and any Throwable yields the fallback result.
         */
        public static String desEncrypt(String plainText) {
            try {
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                DESKeySpec desKeySpec = new DESKeySpec(DES_KEY.getBytes("UTF-8"));

                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(
                        DES_KEY.getBytes("UTF-8"));

                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
                byte[] encryptData = cipher.doFinal(plainText.getBytes());
                return new String(
                        android.util.Base64.encode(encryptData,
                                android.util.Base64.DEFAULT)).replace("\n", "");
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return "";
        }

        /**
         * Appends a fixed suffix, digests with the named algorithm, writes the hash as upper-case
         * hex and then appends four random digits. Two calls on the same input therefore differ in
         * their last four characters. An unknown algorithm name gives the fallback result.
         */
        public static String md5Hash(String plainText) {
            try {
                MessageDigest digest = MessageDigest.getInstance("");
                plainText += "";

                String random = "";
                for (int i = 0; i < 4; i++) {
                    random += String.valueOf((int) (Math.random() * 10));
                }

                digest.update(plainText.getBytes());
                byte[] messageDigest = digest.digest();
                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < messageDigest.length; i++) {
                    // Bytes are signed, so 256 is added to negatives and values below 16 get a
                    // leading zero. For example, -1 becomes 255 and "ff", and 10 becomes "0a",
                    // before the final toUpperCase.
                    int v = messageDigest[i];
                    if (v < 0) {
                        v = 256 + v;
                    }
                    if (v < 16) {
                        hexString.append("0");
                    }
                    hexString.append(Integer.toHexString(v));
                }
                return hexString.toString().toUpperCase() + random;
            } catch (NoSuchAlgorithmException e) {

                e.printStackTrace();
            }
            return "";

        }

        /**
         * A null input returns null. Malformed Base64 is caught and yields the initial result, and
         * the decoded bytes are read in the platform default charset.
         */
        public static String decodeBase64(String base64Str) {
            if (base64Str == null) {return null;}

            String result = "";
            try {
                result = new String(android.util.Base64.decode(base64Str.getBytes(),
                        android.util.Base64.DEFAULT));

            } catch (Exception e) {
            }
            return result;
        }

    }

    /**
     * @desc 缓存管理器
     */
    public static final class CacheManager {

        /**
         * Deletes what is inside the internal cache directory, then inside the external one only
         * while external storage is mounted. The directories themselves are kept.
         */
        public static void clearCache(Context context) {

            /** 清除内部缓存 */
            dev.utils.common.FileUtils.deleteAllInDir(context.getCacheDir());
            /** 清除外部缓存 */
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                dev.utils.common.FileUtils.deleteAllInDir(context.getExternalCacheDir());
            }

        }

        /**
         * Adds the internal cache size to the external one when storage is mounted and formats the
         * total with formatFileSize. A total below 1 byte returns the fallback literal.
         */
        public static String getCacheSize(Context context) {

            long cacheSize = 0L;
            /** 内部缓存大小 */
            cacheSize = dev.utils.common.FileUtils.getLength(context.getCacheDir());
            /** 外部缓存大小 */
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cacheSize += dev.utils.common.FileUtils.getLength(context.getExternalCacheDir());
            }
            return cacheSize >= 1 ? dev.utils.common.FileUtils.formatFileSize(cacheSize)
                    : "";
        }

    }

    public static final class LogoutHelper {

        /**
         * Tears the session down in order: disconnect IM if a client exists, reset the login bean,
         * remove the push alias and tags, sign the chat SDK user out, then clear preferences.
         */
        public static void logout() {
            if (null != RongIM.getInstance()) {
                RongIM.getInstance().disconnect();
            }
            UserLoginManager.INSTANCE.resetLoginBean();
            PushTagAliasManager.deleteAlias(BaseApplication.getAppContext());
            PushTagAliasManager.cleanTags(BaseApplication.getAppContext());
            ZCSobotApi.outCurrentUserZCLibInfo(BaseApplication.getAppContext());
            SharedPreferencesUtils.clearAll(BaseApplication.getAppContext());

        }

    }

    /**
     * Length is measured on the trimmed text, but the untrimmed text is returned or cut. For
     * example, ("abcdef", 4, "…") gives "abcd…", while "  ab  " with limit 4 is returned with its
     * spaces. A null text or a negative maxLength is caught and gives the fallback.
     */
    public static String truncateWithSuffix(String text,
            int maxLength, String suffix) {
        try {
            if (TextUtils.isEmpty(text.trim())) {return "";}
            if (text.trim().length() <= maxLength) {return text;}
            return TextUtils.isEmpty(suffix) ? text.substring(0,
                    maxLength) : text.substring(0, maxLength)
                            + suffix;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The account of the most recent syncUserAccount call. Each response is checked against it, so
     * a reply for an earlier account does not run the later steps.
     */
    static String pendingAccount;

    /**
     * Logs in with account and password and, on a success code, saves the login, resets payee data
     * if the user changed, stores the province, marks the user as non-tourist and optionally
     * restarts at MainActivity. On a failure code it shows the level-changed dialog or opens
     * LoginActivity. onFailure does nothing.
     */
    public static void syncUserAccount(final Context appContext,
            final Activity activity, String account, String password,
            final boolean showLevelChangedDialog, final boolean goToMain,
            final boolean encrypt, final boolean pushTokenToServer,
            final PersonalFragment personalFragment) {

        pendingAccount = account;

        // Read before the request is sent, so the callback can tell whether a different user has
        // just logged in.
        final String beforeLoginUserId = UserLoginManager.INSTANCE.getBeforeLoginMsgOr(
                appContext, "");

        HttpRequest.execute(ApiRequests.createLoginRequest(
                account, password, encrypt,
                "", pushTokenToServer), new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request,
                            String result) {
                        dev.utils.app.logger.DevLogger.e("" + result);
                        ErrorLogger.writeLog("" + account
                                + "请求参数3:是否有加密:true请求返回日志："
                                + result, ErrorLogger.LogType.IM);

                        MessageCode resultCode = MessageCode.parse(result);
                        if (resultCode.isSuccess()) {

                            UserLoginManager loginManager = UserLoginManager.INSTANCE;
                            // The login JSON is parsed and saved, and then the bean is persisted,
                            // before the account check below.
                            LoginBean loginBean = loginManager
                                    .saveLoginJson(appContext, result);

                            loginManager.saveLoginBean();

                            // 返回的账号与请求的账号不一致时不处理
                            if ((null == pendingAccount
                                    || !pendingAccount.equals(loginBean.getLaiaiNumber()))
                                    && !pendingAccount.equals(loginBean.getMobile())) {
                                // Returns when pendingAccount equals neither the returned bean's
                                // laiai number nor its mobile, so a reply for another account
                                // skips the remaining steps.
                                return;
                            }

                            // A different user than before: the five stored payee and bank entries
                            // are blanked so the new user never sees the old user's details.
                            if (!beforeLoginUserId.equals(loginBean.getUserID())) {
                                // 清除所有的原先收款人信息
                                SharedPreferencesUtils.putObjectToPrefs(appContext,
                                        "tixian_bank",
                                        "");
                                SharedPreferencesUtils.putObjectToPrefs(appContext,
                                        "tixian_bangknumber",
                                        "");
                                SharedPreferencesUtils.putObjectToPrefs(appContext,
                                        "tixian_methos",
                                        "");
                                SharedPreferencesUtils.putObjectToPrefs(appContext,
                                        "RealName",
                                        "");
                                SharedPreferencesUtils.putObjectToPrefs(appContext,
                                        "open_bank_code",
                                        "");
                            }

                            // Same rule as getProvinceName: "-1", empty and "4832" store a blank
                            // province, and any other id indexes R.array.provinces.
                            if (!loginBean.getProvinceID().equals("-1")
                                    && !loginBean.getProvinceID().equals("")) {
                                String[] provinces = appContext.getResources()
                                        .getStringArray(R.array.provinces);
                                String currentId = loginBean.getProvinceID();
                                if ("4832".equals(currentId)) {
                                    SharedPreferencesUtils.putObjectToPrefs(appContext,
                                            "user_province", "");
                                } else {
                                    String provice = provinces[Integer
                                            .parseInt(loginBean.getProvinceID())];
                                    // 保存用户省份信息
                                    SharedPreferencesUtils.putObjectToPrefs(appContext,
                                            "user_province", provice);
                                }
                            } else {
                                SharedPreferencesUtils.putObjectToPrefs(appContext,
                                        "user_province",
                                        "");
                            }

                            // Stored in the preference set written through putObjectToNoClearPrefs
                            // rather than the one clearAll empties.
                            SharedPreferencesUtils.putObjectToNoClearPrefs(
                                    "no_tourist", Boolean.TRUE); // 标记为非游客

                            if (goToMain) {
                                // Every tracked activity is finished before MainActivity is
                                // started from the passed activity, so the back stack holds only
                                // the new main screen.
                                dev.utils.app.ActivityUtils.getManager().finishAllActivity();
                                ActivityNavigator.openClass(activity,
                                        MainActivity.class);
                            }

                            try {
                                // Only a MainActivity registers the IM observer here; any
                                // exception from it is ignored so the login flow continues.
                                if ((activity instanceof MainActivity)) {
                                    ((MainActivity) activity).registerImObserver();
                                }
                            } catch (Exception e) {
                            }

                            if ((personalFragment != null) && personalFragment.visibleToUser) {
                                personalFragment.refreshData(); // 刷新
                            }

                        } else {
                            // The level-changed dialog is built on appContext and cannot be
                            // cancelled. Without it, LoginActivity opens unless goToMain was
                            // requested.
                            if (showLevelChangedDialog) {
                                final Dialog dialog = new AgentChangeDialog(
                                        appContext,
                                        "您的经销商级别已改变，请重新登录！");
                                dialog.setCancelable(false);
                                dialog.show();
                            } else {
                                if (!goToMain) {
                                    ActivityNavigator.openClass(activity,
                                            LoginActivity.class);
                                }
                            }
                        }
                        // Runs after both the success and the failure-code branches, but not after
                        // the early return for a mismatched account or on a network failure.
                        StorageUtils.putIsResumeRequestJiaYiToken(true);
                    }

                    @Override
                    public void onFailure(HttpRequest2 request,
                            Exception error) {
                    }
                });

    }

    /**
     * Colours the first min(matchLength, length) characters, so a matchLength longer than the text
     * colours all of it. For example, ("123456", 3) colours "123".
     */
    public static SpannableString highlightSpan(
            Context context, String result, int matchLength, int colorRes) {

        SpannableString spannableString = new SpannableString(result);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                context.getResources().getColor(colorRes));
        spannableString.setSpan(foregroundColorSpan, 0, Math.min(matchLength, result.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Fetches the network time on a new thread and calls drawLotteryChance(number, "1") only when
     * that time lies strictly between the two fixed bounds.
     */
    static void checkNetworkTimeAndReport(final String number) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                fetchNetworkTime(new TimeCallback() {

                    @Override
                    public boolean onTimeReceived(long time) {
                        // The deprecated Date constructor takes the year as an offset from 1900
                        // and a zero-based month, and it interprets the values in the device's
                        // local time zone.
                        Date startTime = new Date(2017 - 1900, 8, 22, 0, 0, 0);
                        Date endTime = new Date(2017 - 1900, 8, 29, 0, 0, 0);
                        Date currentTime = new Date(time);
                        if (currentTime.getTime() > startTime.getTime()
                                && currentTime.getTime() < endTime.getTime()) {
                            HttpRequest.send(ApiRequests.drawLotteryChance(
                                    number, "1"));
                        }
                        // The return value only decides fetchNetworkTime's early return, after
                        // which nothing else runs, so it has no effect.
                        return false;
                    }
                });

            }
        }).start();

    }

    /**
     * Connects to a fixed host and passes the server's Date header to the callback; getDate gives
     * 0 when the header is absent. On an I/O error the callback is never called. The request
     * blocks, so it must not run on the main thread.
     */
    public static void fetchNetworkTime(TimeCallback callback) {
        try {
            URL url = new URL("http://www.baidu.com");// 取得资源对象
            URLConnection uc = url.openConnection();// 生成连接对象
            uc.connect();// 发出连接
            long ld = uc.getDate();// 取得网站日期时间
            if (callback.onTimeReceived(ld))
                return;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives server time in milliseconds since the epoch from fetchNetworkTime.
     */
    public interface TimeCallback {
        boolean onTimeReceived(long mills);
    }

    /**
     * Registers an existing file in MediaStore using raw column names. A time of 0 means "now".
     * Images get orientation 0, and the MIME type is fixed to MP4 or JPEG. The insert goes to the
     * external video or image table, and the returned Uri, which may be null, is broadcast for a
     * media scan.
     */
    public static void insertMediaToGallery(Context context,
            boolean isVideo, File dstFile, long time) {

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        long takeTime = time == 0 ? System.currentTimeMillis() : time;

        values.put("title", dstFile.getName());
        values.put("_display_name", dstFile.getName());
        values.put("datetaken", Long.valueOf(takeTime));
        values.put("date_modified",
                Long.valueOf(System.currentTimeMillis()));
        values.put("date_added",
                Long.valueOf(System.currentTimeMillis()));
        if (!isVideo) {
            values.put("orientation", Integer
                    .valueOf(0));
        }
        values.put("_data", dstFile.getAbsolutePath());
        values.put("_size", Long.valueOf(dstFile.length()));
        values.put("mime_type",
                isVideo ? "video/mp4" : "image/jpeg");
        Uri tempUri;
        if (isVideo)
            tempUri = resolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values);
        else {
            tempUri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
        }

        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                tempUri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * True only when the last code request was today and at least five have been made. For
     * example, five today gives true; five yesterday makes checkGetCodeDate remove the count and
     * gives false.
     */
    public static boolean isGetCodeLimitReached() {

        int count = SharedPreferencesUtils.getNoClearInt("getCodeCount", 0);
        boolean isDes = checkGetCodeDate();
        return isDes && count >= 5;
    }

    /**
     * Returns true when the stored last-request time has the same year and day of year as now.
     * Otherwise, including when no time is stored, it removes "getCodeCount" so counting starts
     * again.
     */
    static boolean checkGetCodeDate() {

        String getCodeTime = SharedPreferencesUtils.getNoClearString("finalGetTime", "");

        if (!TextUtils.isEmpty(getCodeTime)) {
            String nowTime = dev.utils.common.DateUtils.getDateNow();
            Calendar nowCl = Calendar.getInstance();
            nowCl.setTime(dev.utils.common.DateUtils.parseDate(nowTime));

            Calendar desCl = Calendar.getInstance();
            desCl.setTime(dev.utils.common.DateUtils.parseDate(getCodeTime));

            // 如果年份相同
            boolean isSameYear = desCl.get(Calendar.YEAR) == nowCl
                    .get(Calendar.YEAR);
            // 一年中的第几天
            int betweenDays = nowCl.get(Calendar.DAY_OF_YEAR)
                    - desCl.get(Calendar.DAY_OF_YEAR);
            if (isSameYear && betweenDays == 0) { return true;}
        }
        SharedPreferencesUtils.removeNoClearKey("getCodeCount");
        return false;
    }

    public static void updateGetCodeCount() {

        // Called first so a count left over from an earlier day is removed before incrementing.
        // For example, 3 from yesterday becomes 0 + 1 = 1.
        checkGetCodeDate();
        SharedPreferencesUtils.putObjectToNoClearPrefs("finalGetTime", dev.utils.common.DateUtils.getDateNow());
        int count = SharedPreferencesUtils.getNoClearInt("getCodeCount", 0);
        SharedPreferencesUtils.putObjectToNoClearPrefs("getCodeCount", count + 1);

    }

    /**
     * @desc 保存图片并通知图库
     * 
     * @return 保存的路径
     */
    public static String saveBitmapToPictures(final Context context, Bitmap source, String newName,
            boolean isToast) {

        // Writes a JPEG at quality 100 into AppPaths.DOWNLOAD_DIR, named newName or the current
        // millisecond count. A write failure is only printed: the scan still runs and the path is
        // still returned. The optional toast is posted to the main thread, so callers may run this
        // in the background.
        String savePath = AppPaths.DOWNLOAD_DIR;
        dev.utils.common.FileUtils.createOrExistsDir(savePath);
        String newFileName = System.currentTimeMillis() + ".jpg";
        if (!TextUtils.isEmpty(newName)) {
            newFileName = newName + ".jpg";
        }
        File file = new File(savePath, newFileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The stream is closed in the finally block even if compress or flush throws.
                source.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 插入图库
        MediaStoreUtils.scanPath(file.getAbsolutePath());
        if (isToast) {
            BaseApplication.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getAppContext(), "", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return file.getAbsolutePath();
    }

    public static void callPhone(Activity activity, String phoneNumber) {
        // ACTION_CALL places the call directly, which requires the CALL_PHONE permission; without
        // it startActivity throws SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("" + phoneNumber);
        intent.setData(data);
        activity.startActivity(intent);
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * callback must be non-null because it is called without a check. A success code answers true;
     * a failure code answers false and toasts the server message; a network failure answers false.
     */
    public static void loginWithCallback(String mobile, String code,
            final ResultCallback callback) {
        HttpRequest.request(
                ApiRequests.smsLogin(mobile, code),
                new HttpCallback() {
                    @Override
                    public void onSuccess(HttpRequest2 request,
                            JSONObject result) {
                        dev.utils.app.logger.DevLogger.e(""
                                + result.toString());
                        ResultCode resultCode = ResultCode
                                .getResultCode(result.toString());
                        if (resultCode.isSuccess()) {
                            callback.onResult(true);
                        } else {
                            callback.onResult(false);
                            dev.utils.app.toast.ToastUtils.showShort(BaseApplication
                                    .getAppContext(), resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request,
                            Exception error) {
                        callback.onResult(false);
                    }
                });
    }

    /**
     * @desc 复制到粘贴板
     */
    public static void copyToClipboard(Context context, String clippedText) {
        copyToClipboardWithMessage(context, clippedText, "");
    }

    /**
     * @desc 复制到粘贴板 - 携带提示信息
     */
    public static void copyToClipboardWithMessage(Context context,
            String clippedText, String message) {
        // Null or empty text returns without copying or toasting. API 23 and above use the content
        // ClipboardManager with a plain-text ClipData, and older versions use the text
        // ClipboardManager. Both show message, passed through toCheckValue, as a toast.
        try {
            if (TextUtils.isEmpty(clippedText)) return;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.M) {
                ClipboardManager mClipboardManager = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", clippedText);
                mClipboardManager.setPrimaryClip(mClipData);
                dev.utils.app.toast.ToastUtils.showShort(context,
                        dev.utils.common.DevCommonUtils.toCheckValue("", message));
            } else {
                android.text.ClipboardManager mClipboardManager = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setText(clippedText);
                dev.utils.app.toast.ToastUtils.showShort(context,
                        dev.utils.common.DevCommonUtils.toCheckValue("", message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Same as copyToClipboard. */
    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }

    /** Same as copyToClipboardWithMessage. */
    public static void copyText(Context context, String text, String message) {
        copyToClipboardWithMessage(context, text, message);
    }

    /** Same as openPicturePreview. */
    public static void previewImage(Context context, String url) {
        openPicturePreview(context, url);
    }

    /** Same as highlightSpan: the first matchLength characters in the colour colorRes. */
    public static SpannableString buildColoredText(Context context, String text, int matchLength, int colorRes) {
        return highlightSpan(context, text, matchLength, colorRes);
    }

    /** Same as showSelectionDialog. */
    public static void showListDialog(Activity context, String title, String[] contents, OnItemClickListener listener) {
        showSelectionDialog(context, title, contents, listener);
    }

    public static void openPicturePreview(Context context, String url) {
        // Passes getDrawableResId's result as "identify" along with the image url; context must be
        // able to start activities without FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putExtra("identify", AppHelper.getDrawableResId(context));
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * @desc 截屏 - 捕获view，并转换为Bitmap
     */
    public static Bitmap captureView(View view) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw. ARGB_8888 takes 4 bytes per pixel, so a 1080×1920 view needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Only "0086" maps to "1"; every other code maps to "2", and a null code throws
     * NullPointerException.
     */
    public static String getPhoneCountryType(String countryCode) {

        if (countryCode.equals("0086")) {
            return "1";
        } else {
            return "2";
        }
    }

    /**
     * "0086" gives the replacement literal and any other code comes back unchanged. A null code is
     * caught and gives the initial value.
     */
    public static String removeCountryCode(String countryCode) {
        String countryCodeClear = "";
        try {
            if (countryCode.equals("0086")) {

                countryCodeClear = "";
            } else {

                countryCodeClear = countryCode;
            }

        } catch (Exception e) {
        }
        return countryCodeClear;
    }

    public static void dialGlobalNumber(String number) {
        try {
            // Dials only numbers that PhoneNumberUtils.isGlobalPhoneNumber accepts; others are
            // skipped silently.
            if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
                PhoneUtils.dial(number, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dialPhone(String number) {
        try {
            PhoneUtils.dial(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads TabLayout's private mTabStrip by reflection on tabLayout's runtime class, so the field
     * is found only when that class itself declares it. Each tab then gets zero padding, an equal
     * share of the width (width 0, weight 1) and the given margins.
     */
    public static void setTabPadding(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout layout = null;
        try {
            tabStrip.setAccessible(true);
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // dp are converted with the system display metrics and truncated to int. For example, 8 dp
        // at density 2.0 gives 16 px.
        int dipScaledLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                Resources.getSystem().getDisplayMetrics());
        int dipScaledRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = dipScaledLeft;
            params.rightMargin = dipScaledRight;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * @desc 获取对象的所属字段
     * 
     * @param obj 目标对象
     * @param propertyName 字段名
     * @param <T> T
     * @return 字段的值
     */
    public static <T> T getFieldValueByName(Object obj, String propertyName) {
        // Resolves the nearest declaration of the field through findField and reads it with
        // getFieldValue. Any failure is logged and gives null. The cast to T is unchecked, so a
        // wrong type fails at the caller.
        if (obj != null && propertyName != null)
            try {

                Field field = findField(obj, propertyName);

                return getFieldValue(obj, field);
            } catch (Exception e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "getPropertyByObject");
            }
        return null;
    }

    /**
     * @desc 获取对象 - field字段值
     * @param obj 目标对象
     * @param field field对象
     * @param <T> T
     * @return 字段的值
     */
    public static <T> T getFieldValue(Object obj, Field field) {
        if (obj != null && field != null)
            try {
                // 设置允许获取可访问成员信息
                field.setAccessible(true);
                // Unchecked cast: a mismatched T throws ClassCastException where the caller
                // assigns the value, not here.
                T value = (T) field.get(obj);
                return value;
            } catch (Exception e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "getProperty");
            }
        return null;
    }

    /**
     * @desc 获取对象某一字段，可选是否需要向上查找
     * @param obj 目标对象
     * @param name 属性名
     * @param parentLevel 找到字段的次数达到该值时返回, 小于 0 则查找全部父类
     * @return
     */
    public static Field findFieldInHierarchy(Object obj, String name, int parentLevel) {
        // Walks from the runtime class up to, but not including, Object, counting each class that
        // declares name, and returns the field at the parentLevel-th declaration. With B extends A
        // and both declaring x, level 1 gives B.x, level 2 gives A.x, a negative level gives the
        // topmost, A.x, level 3 gives null, and level 0 returns whatever the first class declares.
        if (obj != null && name != null)
            try {
                int maxHierarchy = parentLevel >= 0 ? parentLevel : Integer.MAX_VALUE;
                // 对当前类对象查找
                Class clazz = obj.getClass();
                int count = 0;
                Field field = null;
                // 向上循环查找字段, 直到 Object 类型
                for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
                    try {
                        field = clazz.getDeclaredField(name);
                        count++;
                    } catch (Exception e) {
                    }
                    if (count >= maxHierarchy) { return field;}
                }
                if (parentLevel < 0) { return field;}
            } catch (Exception e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "getDeclaredFieldParent");
            }
        return null;
    }

    /**
     * @desc 查找字段
     */
    public static Field findField(Object obj, String cls) {
        // Level 1: the declaration nearest the object's runtime class.
        return findFieldInHierarchy(obj, cls, 1);
    }

    /**
     * No-argument action passed to runAction and requestPermissionsThen.
     */
    private interface PermissionAction {
        void execute();
    }

    /**
     * @desc 透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {

        Window window = activity.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // OR keeps the window's other flags; this flag exists from KitKat on.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);
    }

    /**
     * A new file name without extension for a picture the app writes: the time to the
     * millisecond and four random digits, e.g. "20240131153045123_0427".
     */
    public static String createFileName() {
        // Locale.US keeps the digits ASCII whatever the device locale, and %04d pads the random
        // part to four digits.
        String time = new java.text.SimpleDateFormat("yyyyMMddHHmmssSSS", java.util.Locale.US).format(new java.util.Date());
        return time + "_" + String.format(java.util.Locale.US, "%04d", new java.util.Random().nextInt(10000));
    }

    public static Bitmap decodeBitmapFromPath(String path) {
        // Decodes at full size with RGB_565, which uses 2 bytes per pixel and drops alpha.
        // inPurgeable and inInputShareable are ignored from Lollipop on. An undecodable path
        // returns null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        
        return bmp;
    }

    /**
     * Writes a JPEG at quality 100. The File is returned even when writing failed, so it may be
     * missing or partial.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String _file) {
        File file = new File(_file);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * @desc 根据角色编码和等级返回等级文本描述
     * 
     * @param usertypeCode 角色编码
     * @param agentLevel 等级
     * @return 返回 对应的 等级文本描述
     */
    public static String getAgentLevelName(String usertypeCode, String agentLevel) {
        // Only user type "2" distinguishes levels 1 to 4; any other type or level falls through to
        // a fixed label.
        if ("2".equals(usertypeCode)) {
            if ("1".equals(agentLevel)) {
                return "";
            } else if ("2".equals(agentLevel)) {
                return "";
            } else if ("3".equals(agentLevel)) {
                return "";
            } else if ("4".equals(agentLevel)) {
                return "";
            }
            return "";
        } else {
            return "";
        }

    }

    public static void saveBitmap(Context context, Bitmap source) {
        // Timestamp file name with the save toast.
        saveBitmapToPictures(context, source, null, true);
    }
    
    public static void saveBitmapWithToast(Context context, Bitmap source, boolean mToast) {
        // Timestamp file name; mToast decides whether the save toast is shown.
        saveBitmapToPictures(context, source, null, mToast);
    }

    public static void saveBitmapNamed(Context context, Bitmap source, String name) {
        // Named file with the save toast.
        saveBitmapToPictures(context, source, name, true);
    }

    /**
     * @desc 设置返回按钮右移动
     */
    public static void animateFromRight(Activity activity) {
        // Must be called right after startActivity or finish to apply to that transition.
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * @desc 设置向左移动
     */
    public static void animateFromLeft(Activity activity) {
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /** 向 url 追加参数 */
    public static String appendUrlParam(String url, String key) {
        // key is appended as given, so it should already be "name=value". Null or empty urls come
        // back unchanged. Without "?" the result is url + "?" + key. With "?" before the first "="
        // it appends "&" + key. With "?" but no "=", or "=" before "?", it returns the url
        // unchanged. For example, ("a?b=1", "c=2") gives "a?b=1&c=2".
        try {
            if (null == url || url.length() == 0) { return url;}

            int em = url.indexOf('?');

            if (em == -1) {
                return url + "?" + key;
            }

            int dm = url.indexOf("=");

            if (dm == -1) { return url;}
            // 如果?存在且 ? 在 = 左边
            if (em < dm) { return url + "&" + key;}
            return url;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Unlike saveBitmapToFile, failures are thrown to the caller instead of being printed.
     */
    public static void saveBitmapJpeg(Bitmap source, String newFileName) throws Exception {
        File file = new File(newFileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        source.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
    }

    /**
     * @desc 修复输入法造成的内存泄漏
     * 
     * @param context
     */
    public static void fixInputMethodLeak(Context context) {
        // For each of the three InputMethodManager fields, a view belonging to this context is set
        // to null so the manager stops referencing it. The loop stops at the first field holding
        // another context's view, and fields missing on a platform version are caught and skipped.
        if (context == null) return;
        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        String[] fieldArr = new String[] {
                "mCurRootView", "mServedView", "mNextServedView"
        };
        for (String name : fieldArr) {
            try {
                Field fieldOb = imm.getClass().getDeclaredField(name);
                if (!fieldOb.isAccessible()) {
                    fieldOb.setAccessible(true);
                }
                Object objGet = fieldOb.get(imm);
                if (objGet != null && objGet instanceof View) {
                    View iv = (View) objGet;
                    if (iv.getContext() == context) {
                        fieldOb.set(imm, null);
                    } else {
                        // Otherwise break
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tags crash reports with the restored user's laiai number, or a blank id when no login is
     * restored. Uploads are limited to the main process, meaning an unknown name or one equal to
     * the package name. Any exception is only printed.
     */
    public static void initCrashReport(Context context) {
        try {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            UserLoginManager loginManager = UserLoginManager.INSTANCE;
            if (loginManager.restoreLoginBean(context)) {
                CrashReport.putUserData(context, "laiaiNumber",
                        dev.utils.common.DevCommonUtils.toCheckValue(loginManager.loginBean.getLaiaiNumber()));
                CrashReport.setUserId(dev.utils.common.DevCommonUtils.toCheckValue(loginManager.loginBean.getLaiaiNumber()));
            } else {
                CrashReport.putUserData(context, "laiaiNumber", "");
                CrashReport.setUserId("");
            }
            String packageName = context.getPackageName();
            String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
            // 只在主进程上报
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setAppVersion(ManifestUtils.getAppVersion()[0]);
            strategy.setAppPackageName(packageName);
            CrashReport.initCrashReport(context, "", true, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Auth is granted before JPushInterface.init, and alias and tags are set only after init. The
     * registration id is logged at the end.
     */
    public static void initJPush() {
        JPushInterface.setDebugMode(true);
        JCollectionAuth.setAuth(BaseApplication.getAppContext(), true);
        JPushInterface.init(BaseApplication.getAppContext());
        JPushInterface.setSmartPushEnable(BaseApplication.getAppContext(), true);
        PushTagAliasManager.setupAliasAndTags(BaseApplication.getAppContext());
        Log.d("", JPushInterface.getRegistrationID(BaseApplication.getAppContext()));
    }

    /**
     * Platform keys and file provider authorities are set before UMConfigure.init and
     * UMShareAPI.get. The authority must match a FileProvider declared for this app for file
     * sharing to work.
     */
    public static void initUmeng() {
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setWXFileProvider("meldaria.aye_aye_paste_android.fileprovider");
        PlatformConfig.setQQZone("", "");
        PlatformConfig.setQQFileProvider("meldaria.aye_aye_paste_android.fileprovider");
        Tencent.setIsPermissionGranted(true);
        PlatformConfig.setSinaWeibo("", "",
                "https://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setSinaFileProvider("meldaria.aye_aye_paste_android.fileprovider");
        UMConfigure.init(BaseApplication.getAppContext(), "", "umeng", 1, "");
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.setLogEnabled(true);
        Config.isJumptoAppStore = true;
        UMShareAPI.get(BaseApplication.getAppContext());
    }

    public static void clearDatabase() {
        // Clears the tables first, then the data, through DatabaseHelper.
        DatabaseHelper.clearTables();
        DatabaseHelper.clearData();
    }

    public static void openLocationSettings(Context context) {
        // Started without FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
        context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    public static void openAppDetailsSettings(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets any Context, not only an Activity, open this app's details
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * @desc 逐步降低质量压缩图片, 直到不超过指定大小
     */
    public static CompressResult compressImage(Bitmap bitmap, int maxSize, String format) {
        // Encodes once at 100 and, while the bytes exceed maxSize, re-encodes at quality 100, 90,
        // 80 and so on. If the pass at 80 is the first to fit, the loop ends with quality 70,
        // which is the value returned. Reaching 0, or any exception, returns null. PNG ignores the
        // quality setting, so an oversized PNG never shrinks and ends in null.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            boolean isPng = format.equalsIgnoreCase("png");
            int quality = 100;
            if (isPng) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            dev.utils.app.logger.DevLogger.dTag(TAG, "compressImage - 图片大小: " + stream.toByteArray().length);
            while (stream.toByteArray().length > maxSize) {
                dev.utils.app.logger.DevLogger.dTag(TAG, "compressImage - 压缩比例: " + quality);
                stream.reset();
                if (format.equalsIgnoreCase("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                }
                quality -= 10;
                if (quality == 0) {
                    dev.utils.app.logger.DevLogger.dTag(TAG, "compressImage - 压缩后的还是不符合要求");
                    return null;
                }
            }
            dev.utils.app.logger.DevLogger.dTag(TAG,
                    "compressImage - 压缩后的大小" + stream.toByteArray().length
                    + "" + quality);
            // The result is decoded from the compressed bytes, so it carries the JPEG artifacts of
            // the last pass.
            Bitmap result = BitmapFactory.decodeStream(
                    new ByteArrayInputStream(stream.toByteArray()), null, null);
            return new CompressResult(result, quality);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "compressImage - 压缩报错");
            return null;
        }
    }

    /**
     * @desc 检查定位权限, 未授予时向系统请求, 请求后再检查定位服务
     */
    public static boolean checkLocationPermission(Activity activity) {
        // When the location pair is already granted, this returns checkLocationService's answer.
        // Otherwise it requests the pair and returns false at once. Granted or denied, the answer
        // only runs checkLocationService, whose result is dropped, so the caller must check again
        // later. activity must be a FragmentActivity.
        if (PermissionChecker.getInstance().hasPermissions(activity, LOCATION_PERMISSIONS)) {
            return checkLocationService(activity);
        }
        PermissionChecker.getInstance().requestPermissions((FragmentActivity) activity, LOCATION_PERMISSIONS, new PermissionResultListener() {
            @Override
            public void onGranted() {
                checkLocationService(activity);
            }

            @Override
            public void onDenied(String permission) {
                checkLocationService(activity);
            }
        });
        return false;
    }

    /**
     * @desc 检查定位权限和定位服务, 未开启时弹框引导去设置
     */
    public static boolean checkLocationService(Context context) {
        // True only when both location permissions are granted and location is enabled. Otherwise
        // a dialog is shown whose confirm button opens this app's details settings and whose
        // cancel button just dismisses it.
        if (PermissionChecker.getInstance().hasPermissions(context, LOCATION_PERMISSIONS)
                && LocationHelper.isLocationEnabled(context)) {
            return true;
        }
        final CancelSetPassWordDialog dialog = new CancelSetPassWordDialog(context,
                "定位服务(或位置信息)尚未开启，开启后才能看到附近的门店",
                "取消", "去设置");
        dialog.setCallback(new CancelSetPassWordDialog.CancelPasswordCallback() {
            @Override
            public void doYes() {
                AppHelper.openAppDetailsSettings(context);
                dialog.dismiss();
            }

            @Override
            public void doNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
        return false;
    }

    /**
     * Result of compressImage: the bitmap decoded from the final bytes and the loop's quality
     * value.
     */
    public static class CompressResult {
        public Bitmap bitmap;
        public int quality;

        public CompressResult(Bitmap bitmap, int quality) {
            this.bitmap = bitmap;
            this.quality = quality;
        }
    }

}
