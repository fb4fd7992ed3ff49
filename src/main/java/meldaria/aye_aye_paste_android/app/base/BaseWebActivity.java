/*
 * Shows one WebView page described by Intent extras and ties it to native sharing, file picking,
 * payment results and full-screen video. onCreate reads the extras, sets up the header, then
 * configures the WebView through WebViewControl and loads the redirected URL. Share requests from
 * the page arrive through the JS callbacks, pass through a Handler and end in shareContent, which
 * either shares a link directly or loads the image into ShareImageTarget to open a share board.
 * File chooser, payment and share SDK results all return through onActivityResult; for type 915,
 * leaving the page routes to the main screen, the login screen or a tourist check.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.bean.TouristInfoBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.FileUtils2;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.ServerSetting;
import meldaria.aye_aye_paste_android.app.utils.web.CommonJavaScriptInterface;
import meldaria.aye_aye_paste_android.app.utils.web.JSBean;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.app.widget.LoadingDialog;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ActivityUtils;
import dev.utils.app.AppVersionUtils;
import dev.utils.common.DevCommonUtils;

import java.io.File;

import pay.PayResult;

public class BaseWebActivity extends BaseActivity implements CommonJavaScriptInterface.OnJSCallback {
    @BindView(R.id.abw_back_iv)
    ImageView mAbwBackIv;
    @BindView(R.id.abw_share_iv)
    ImageView mAbwShareIv;
    @BindView(R.id.abw_wv)
    WebView mAbwWv;
    @BindView(R.id.abw_title_tv)
    TextView mAbwTitleTv;
    @BindView(R.id.abw_progress_bar)
    ProgressBar mAbwProgressBar;
    /**
     * Request code for the image chooser; onActivityResult uses it to tell chooser results apart
     * from payment and share SDK results.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 12343;
    private WebViewControl webViewControl;
    /**
     * Pending single-URI callback from the openFileChooser overloads; it is answered and cleared
     * in onActivityResult.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Pending array callback from onShowFileChooser; it is answered once with the chosen URI or
     * null, then cleared so a later result cannot reach it.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private String url;
    /**
     * Image used by the fallback share bean that onClick builds when the page never sent one.
     */
    private String shareImageUrl;
    /**
     * Starts as the title extra; onReceivedTitle overwrites it with each non-empty page title, so
     * the fallback share uses the latest one.
     */
    private String title;
    private String articleId;
    /**
     * Last bean sent by the page's share-button call; while it is null, the share icon builds a
     * bean from the launch extras instead.
     */
    private JSBean.JSShareBean shareBean;
    private LoadingDialog loadingDialog;
    /**
     * Type code from the extras; 915, 916 and 917 select special back, forward and share paths,
     * and any other value takes the default path.
     */
    private int type;
    private boolean shareEnabled;
    private boolean titleHidden;
    /**
     * customView, customViewContainer and customViewCallback are set together in enterCustomView
     * and cleared in hideCustomView; a non-null customView means full-screen video is showing,
     * which onBackPressed checks first.
     */
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared by the container and the video view so both fill the window decor.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Result of restoring the saved login in readIntentExtras; only the type 915 back paths read
     * it.
     */
    private boolean loggedIn;
    /**
     * Handler message codes: one performs a share at once, the other updates the share icon and
     * the stored bean.
     */
    private final int WHAT_SHARE_OPERATE = 0x111;
    private final int WHAT_SHARE_BUTTON = 0x222;

    /**
     * Created while the activity is constructed, so it runs on the main thread; the JS callbacks
     * post here instead of touching views themselves. A message whose obj is not a JSShareBean is
     * dropped, and any exception is printed rather than thrown.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SHARE_OPERATE:
                    try {
                        Object obj = msg.obj;
                        if (obj != null && obj instanceof JSBean.JSShareBean) {
                            JSBean.JSShareBean bean = (JSBean.JSShareBean) obj;
                            shareContent(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case WHAT_SHARE_BUTTON:
                    try {
                        Object obj = msg.obj;
                        if (obj != null && obj instanceof JSBean.JSShareBean) {
                            JSBean.JSShareBean bean = (JSBean.JSShareBean) obj;
                            shareBean = bean;
                            // The page controls the icon: isShow true shows it and false hides it,
                            // overriding the share extra applied in initView.
                            if (shareBean.isShow) {
                                mAbwShareIv.setVisibility(View.VISIBLE);
                            } else {
                                mAbwShareIv.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Passed to every share call and also read by ShareBoardClickListener; onStart does nothing,
     * while success, error and cancel each show their own toast.
     */
    ShareHelper.ShareCallback shareListener = new ShareHelper.ShareCallback() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BaseWebActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError() {
            showToast("分享失败!");
        }

        @Override
        public void onCancel() {
            showToast("取消分享!");
        }
    };

    /**
     * Package-level accessors that let ShareBoardClickListener read private state from the
     * activity it was given.
     */
    static String getArticleId(BaseWebActivity activity) {
        return activity.articleId;
    }

    static int getType(BaseWebActivity activity) {
        return activity.type;
    }

    static String getForwardName(BaseWebActivity activity) {
        return activity.forwardNameByType();
    }

    /**
     * The url argument is unused; the bean is posted to the handler as a WHAT_SHARE_OPERATE
     * message, which shares it at once.
     */
    @Override
    public void onShareOperate(String url, JSBean.JSShareBean bean) {
        Message message = handler.obtainMessage();
        message.what = WHAT_SHARE_OPERATE;
        message.obj = bean;
        handler.sendMessage(message);
    }

    /**
     * Like onShareOperate but posts WHAT_SHARE_BUTTON, so the bean is stored for the share icon
     * instead of being shared immediately.
     */
    @Override
    public void onShareButton(String url, JSBean.JSShareBean bean) {
        Message message = handler.obtainMessage();
        message.what = WHAT_SHARE_BUTTON;
        message.obj = bean;
        handler.sendMessage(message);
    }

    /**
     * Reads the launch extras into fields. It must run before initView, which reads title,
     * shareEnabled and titleHidden. A missing "pic" extra gets a fixed image URL from BarUtils.o1.
     */
    private void readIntentExtras() {
        // Whether a saved login could be restored; the back paths for type 915 choose between the
        // main and login screens from it.
        loggedIn = UserLoginManager.INSTANCE.restoreLoginBean(mContext);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        shareImageUrl = DevCommonUtils.toCheckValue("http://img.vendor.example/APPFiles/DefaultImg/100100.jpg", intent.getStringExtra("pic"));
        title = intent.getStringExtra("title");
        articleId = intent.getStringExtra("articleId");
        // A missing type gives 0, which matches none of the special codes and so takes every
        // default path.
        type = intent.getIntExtra("type", 0);
        shareEnabled = intent.getBooleanExtra("share", false);
        titleHidden = intent.getBooleanExtra("isCloseTitle", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        // Hardware acceleration is requested for the whole window, alongside the hardware layer
        // set on the WebView in initWebView.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        readIntentExtras();
        initView();
        // Must come after readIntentExtras, because it loads the url field read there.
        initWebView();
    }

    /**
     * Type 916 yields one fixed forward name and every other type the other;
     * ShareBoardClickListener reads it through getForwardName.
     */
    private String forwardNameByType() {
        if (type == 916) {
            return "穴位";
        } else {
            return "来艾";
        }
    }

    private void initView() {
        loadingDialog = new LoadingDialog(mContext);

        mAbwTitleTv.setText(DevCommonUtils.toCheckValue(title));
        if (shareEnabled) {
            mAbwShareIv.setVisibility(View.VISIBLE);
        } else {
            mAbwShareIv.setVisibility(View.GONE);
        }
        if (titleHidden) {
            mAbwTitleTv.setVisibility(View.GONE);
        } else {
            mAbwTitleTv.setVisibility(View.VISIBLE);
            mAbwTitleTv.setText(DevCommonUtils.toCheckValue(title));
        }
        // Hidden until onProgressChanged reports a value below 100.
        if (null != mAbwProgressBar) mAbwProgressBar.setVisibility(View.INVISIBLE);
        new WebViewControl(BaseWebActivity.this)
                .setOnJSCallback(BaseWebActivity.this);
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        WebChromeClient mWebChromeClient;
        mAbwWv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Routes file picking, load progress, page titles and full-screen video events from the
        // page into this activity's fields and views.
        mWebChromeClient = new WebChromeClient() {
            // Every chooser path ends here: it keeps the single-URI callback and opens a chooser
            // over FileUtils2's image intent, so only images are offered whatever the page asked
            // for.
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadCallback = uploadMsg;
                Intent i = Intent.createChooser(FileUtils2.createImageIntent(), "Image Browser");
                startActivityForResult(i, FILE_CHOOSER_REQUEST_CODE);
            }

            // These overloads carry no @Override; acceptType and capture are ignored and the
            // one-argument form does the work.
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            // Keeps the array callback and reuses the image chooser; passing null leaves
            // uploadCallback null, so onActivityResult answers only this callback. Returning true
            // means the WebView waits for that answer, and fileChooserParams are ignored.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                fileChooserCallback = filePathCallback;
                openFileChooser(null);
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(BaseWebActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // Below 100 the bar shows the value, e.g. 40 fills 40 of 100; at 100 it is hidden
            // again, so a finished load leaves no bar on screen.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (null != mAbwProgressBar) {
                    if (newProgress < 100) {
                        mAbwProgressBar.setProgress(newProgress);
                        mAbwProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        mAbwProgressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Empty titles are ignored, so the title extra stays both on screen and in the field
            // until the page supplies a real one.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!android.text.TextUtils.isEmpty(title)) {
                    BaseWebActivity.this.title = title;
                    mAbwTitleTv.setText(title);
                }
                super.onReceivedTitle(view, title);
            }

            // Full-screen requests, typically from page video, are handled by enterCustomView and
            // undone by hideCustomView.
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                enterCustomView(view, callback);
            }
        };
        // This instance is kept for the payment callback in onActivityResult and for deleteAllData
        // in onDestroy.
        webViewControl = new WebViewControl(this)
                .setLocalStorage(true)
                .setOnJSCallback(this)
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mAbwWv);
        // A missing or empty url leaves the page blank; otherwise ServerSetting.redirect rewrites
        // it before loading.
        if (!android.text.TextUtils.isEmpty(url)) {
            webViewControl.loadUrl(ServerSetting.redirect(url));
        }
    }

    @OnClick({R.id.abw_back_iv, R.id.abw_share_iv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.abw_back_iv:
                handleBackExit();
                break;
            case R.id.abw_share_iv:
                // Without a bean from the page, one is built from the launch extras: the title
                // serves as both title and description, and the launch URL as the link.
                if (null == shareBean) {
                    JSBean.JSShareBean bean = new JSBean.JSShareBean();
                    bean.imgUrl = shareImageUrl;
                    bean.title = title;
                    bean.desc = title;
                    bean.link = url;
                    shareContent(bean);
                } else {
                    shareContent(shareBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used by the header back button. Only type 915 opens another screen: the main screen when
     * logged in, the login screen when neither logged in nor a tourist, and the asynchronous check
     * in loginAsTourist for a tourist. The activity is finished in every case, without waiting for
     * that check.
     */
    private void handleBackExit() {
        if (type == 915) {
            if (loggedIn) {
                ActivityNavigator.openClass(this, MainActivity.class);
            } else if (!loginAsTourist()) {
                ActivityNavigator.openClass(this, LoginActivity.class);
            }
        }
        ActivityUtils.getManager().finishActivity(this);
    }

    /**
     * Returns true only when a tourist session exists, after starting a phone-binding query, so
     * the caller skips the login screen. Failure, success and an error code all end by opening the
     * main screen with isNoFlip set; only a successful response is saved as the new tourist info,
     * and the other two outcomes clear it.
     */
    private boolean loginAsTourist() {
        if (LoginUtils.isTourist()) {
            String phone = LoginUtils.getPhone(this);
            HttpRequest.execute(ApiRequests.queryPhoneBinding(phone),
                    new AbsCallback<String>() {
                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                            LoginUtils.clearTourist();
                            ActivityNavigator.startIntentWithFinish(
                                    BaseWebActivity.this,
                                    new Intent(BaseWebActivity.this, MainActivity.class).putExtra("isNoFlip", true),
                                    true);
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, String response) {
                            MessageCode messageCode = MessageCode.parse(response);
                            if (messageCode.isSuccess()) {
                                LoginUtils.saveTourist(new Gson().fromJson(response, TouristInfoBean.class));
                                ActivityNavigator.startIntentWithFinish(
                                        BaseWebActivity.this,
                                        new Intent(BaseWebActivity.this, MainActivity.class).putExtra("isNoFlip", true),
                                        true);
                            } else {
                                showToast(messageCode.getMsg());
                                LoginUtils.clearTourist();
                                ActivityNavigator.startIntentWithFinish(
                                        BaseWebActivity.this,
                                        new Intent(BaseWebActivity.this, MainActivity.class).putExtra("isNoFlip", true),
                                        true);
                            }
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Type 917 shares the link at once with ShareHelper's default image. Other types first load
     * the redirected image through Glide; ShareImageTarget then opens the share board, or shows a
     * toast if loading fails. Exceptions are only printed, so a failed share shows nothing from
     * here.
     */
    private void shareContent(JSBean.JSShareBean bean) {
        try {
            if (type == 917) {
                ShareHelper.shareWebLinkWithDefaultImage(BaseWebActivity.this, DevCommonUtils.toCheckValue(bean.imgUrl),
                        DevCommonUtils.toCheckValue(bean.title), DevCommonUtils.toCheckValue(bean.desc),
                        DevCommonUtils.toCheckValue(bean.link), shareListener);
            } else {
                Glide.with(BaseWebActivity.this)
                        .load(ServerSetting.redirect(DevCommonUtils.toCheckValue(bean.imgUrl)))
                        .into(new ShareImageTarget(BaseWebActivity.this, bean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the share SDK first so its share callbacks can fire, whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        // Payment results reach the page only on RESULT_OK; any other result code for a payment is
        // not forwarded.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                PayResult payResult = new PayResult(intent);
                webViewControl.appPayResultCallback(payResult.getPayResult(), payResult.getErrorMessage());
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                    // A RESULT_OK return with no data URI answers both callbacks with null.
                    Uri result = intent == null ? null : intent.getData();
                    if (result != null) {
                        String filePath = FileUtils2.getPathFromUri(this, result);
                        new File(filePath);
                    }
                    // Each callback is cleared right after it is answered, so a pending one is
                    // never answered twice.
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(result);
                        uploadCallback = null;
                    }
                    if (fileChooserCallback != null) {
                        fileChooserCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                        fileChooserCallback = null;
                    }
                }
            } else {
                // Cancelling still answers with null; after onShowFileChooser returned true, the
                // WebView needs that answer before it can open another chooser.
                if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(null);
                        uploadCallback = null;
                    }
                    if (fileChooserCallback != null) {
                        fileChooserCallback.onReceiveValue(null);
                        fileChooserCallback = null;
                    }
                }
            }
        }
    }

    /**
     * Back is handled in this order: leave full-screen video, go back in the page history, then
     * leave the activity. For type 915, a logged-in user goes through checkVersionAndEnter and
     * anyone else to the login screen; super.onBackPressed finishes the activity either way, while
     * the version check may still be running.
     */
    @Override
    public void onBackPressed() {
        if (customView != null) {
            hideCustomView();
        } else if (mAbwWv.canGoBack()) {
            mAbwWv.goBack();
        } else {
            if (getIntent().getIntExtra("type", 0) == 915) {
                if (loggedIn) {
                    checkVersionAndEnter();
                } else {
                    ActivityNavigator.openClass(this, LoginActivity.class);
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * A stored "version" that differs from AppVersionUtils.getAppVersionName() triggers a fresh login before the main screen
     * opens. The second argument joins phone and user ID with "+", e.g. "123" and "45" give
     * "123+45".
     */
    private void checkVersionAndEnter() {
        String version = SharedPreferencesUtils.getNoClearString("version", "");
        UserLoginManager loginManager = UserLoginManager.INSTANCE;
        String phone = loginManager.loginBean.getMobile();
        String userId = loginManager.loginBean.getUserID();
        // Every outcome finishes this activity. Success records the current version, marks
        // no_tourist and stores the new login JSON before opening the main screen; failure, a
        // network error or an error code opens the login screen, and an error code also shows the
        // server message.
        if (!AppVersionUtils.getAppVersionName().equals(version)) {
            HttpRequest.execute(ApiRequests.createLoginRequest(phone, phone + "+" + userId, true, "", true).setExtra(TAG).setForceNetwork(false),
                    new AbsCallback<String>() {
                        @Override
                        public void onFailure(HttpRequest2 request, Exception exception) {
                            ActivityNavigator.openClass(BaseWebActivity.this, LoginActivity.class);
                            ActivityUtils.getManager().finishActivity(BaseWebActivity.this);
                        }

                        @Override
                        public void onNetWorkError(HttpRequest2 request) {
                            super.onNetWorkError(request);
                            ActivityNavigator.openClass(BaseWebActivity.this, LoginActivity.class);
                            ActivityUtils.getManager().finishActivity(BaseWebActivity.this);
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, String result) {
                            MessageCode messageCode = MessageCode.parse(result);
                            if (messageCode.isSuccess()) {
                                SharedPreferencesUtils.putNoClearString("version", AppVersionUtils.getAppVersionName());
                                SharedPreferencesUtils.putObjectToNoClearPrefs("no_tourist", Boolean.TRUE);
                                UserLoginManager.INSTANCE.saveLoginJson(mContext, result);
                                ActivityNavigator.openClass(BaseWebActivity.this, MainActivity.class);
                                ActivityUtils.getManager().finishActivity(BaseWebActivity.this);
                            } else {
                                showToast(messageCode.getMsg());
                                ActivityNavigator.openClass(BaseWebActivity.this, LoginActivity.class);
                                ActivityUtils.getManager().finishActivity(BaseWebActivity.this);
                            }
                        }
                    });
        } else {
            // When the versions match, the same flags are written again and the main screen opens
            // without any request.
            SharedPreferencesUtils.putNoClearString("version", AppVersionUtils.getAppVersionName());
            SharedPreferencesUtils.putObjectToNoClearPrefs("no_tourist", Boolean.TRUE);
            ActivityNavigator.openClass(BaseWebActivity.this, MainActivity.class);
            ActivityUtils.getManager().finishActivity(BaseWebActivity.this);
        }
    }

    @Override
    protected void onResume() {
        // Closes the loading dialog whenever the activity returns to the foreground, for example
        // after a share or payment screen.
        if (null != loadingDialog) loadingDialog.dismiss();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and is skipped when initWebView never created the control.
        if (null != webViewControl) webViewControl.deleteAllData();
    }

    /**
     * Undoes enterCustomView: restores the system UI and status bar, removes the black container
     * from the decor, clears both fields, then tells the page through the saved callback that full
     * screen has ended. It returns at once when nothing is showing, so the calls from
     * onBackPressed and onHideCustomView cannot run it twice.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setFullscreenFlag(true);
        ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mAbwWv.setVisibility(View.VISIBLE);
    }

    /**
     * The mask is always FLAG_FULLSCREEN, so true clears that flag and shows the status bar, and
     * false sets it and hides the bar.
     */
    private void setFullscreenFlag(boolean showStatusBar) {
        int flag;
        if (showStatusBar) {
            flag = 0;
        } else {
            flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A second request while a view is already showing is refused by telling its callback it is
     * hidden. Otherwise the video view goes inside a FullscreenContainer added straight to the
     * window decor above the layout, navigation is hidden in sticky immersive mode and the status
     * bar is removed.
     */
    private void enterCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullscreenContainer(this);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(customViewContainer, FULL_SCREEN_PARAMS);
        // Set only after the container is attached; hideCustomView and onBackPressed use it to
        // detect that a video is showing.
        customView = view;
        setFullscreenFlag(false);
        customViewCallback = callback;
    }

    /**
     * Black backdrop for full-screen video; onTouchEvent returns true, so touches that reach it
     * stop here instead of falling through to the page below.
     */
    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
