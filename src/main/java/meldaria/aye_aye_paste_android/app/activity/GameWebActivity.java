/*
 * Hosts a web game in a WebView whose URL comes from the launching intent, and handles what the
 * page asks of the app: full-screen video, file picking and payment results. onCreate reads the
 * URL before building the WebView through WebViewControl, which loads it. The WebChromeClient
 * forwards video requests to enterFullScreen and exitFullScreen, which share customView,
 * customViewContainer and customViewCallback. It also stores file-chooser callbacks, which
 * onActivityResult later answers and clears. Payment results go back to the page through
 * webViewControl.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.FileUtils2;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pingplusplus.android.Pingpp;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import pay.PayResult;

/**
 * Activity - 游戏 web容器
 */
public class GameWebActivity extends BaseActivity {
    /*** 静态对象 */
    // FrameLayout.LayoutParams参数
    protected static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * 全屏容器界面
     */
    static class VideoContainerLayout extends FrameLayout {

        /**
         * A black background keeps the area around the video dark while the container covers the
         * decor view.
         */
        public VideoContainerLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch, so none reach the WebView underneath while a video is full screen.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /** 选择文件请求码 */
    private static final int REQUEST_FILE_CHOOSER = 12343;
    /**
     * 控件视图类
     */
    @BindView(R.id.agw_wv)
    WebView mAgwWv;

    /*** 其它对象 */
    // 游戏的链接地址
    private String gameUrl;
    /**
     * Built in initWebView and null before that, which is why onBackPressed checks it.
     */
    private WebViewControl webViewControl;

    /**
     * Pending chooser callbacks; onActivityResult answers each one at most once and then sets it
     * to null.
     */
    private ValueCallback<Uri[]> uploadMessageArray; // Android 5.0文件
    private ValueCallback<Uri> uploadMessage; // Android 5.0以下文件

    /*** 回调接口 */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null only while a full-screen view is shown; enterFullScreen and exitFullScreen use it
     * as the on/off state.
     */
    private View customView; // 视频视图
    private FrameLayout customViewContainer; // 自定义容器

    /**
     * 动态获取传递的参数
     */
    private void readUrlExtra() {
        // Null when the intent has no url extra; initWebView then loads nothing.
        gameUrl = this.getIntent().getStringExtra("url");
    }

    /**
     * 退出全屏
     */
    private void exitFullScreen() {
        // Returns early unless a view is in full screen, so a hide call without a matching show
        // changes nothing.
        if (customView == null) return;
        // Undoes enterFullScreen: it restores the system bars, clears the window full-screen flag,
        // removes the container from the decor view and drops both references.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setFullScreenFlag(true);
        ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        // Tells the WebView the custom view is gone; customViewCallback was stored by the matching
        // enterFullScreen.
        customViewCallback.onCustomViewHidden();
        mAgwWv.setVisibility(View.VISIBLE);
    }

    /**
     * 设置窗口是否全屏
     *
     * @param isExit 是否退出全屏
     */
    private void  setFullScreenFlag(boolean isExit) {
        // setFlags only changes bits inside the mask, so 0 clears FLAG_FULLSCREEN and the flag
        // itself sets it. For example, isExit true leaves the window with its status bar shown.
        int flags = isExit ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 进入全屏
     *
     * @param view 视图
     * @param callback 回调
     */
    private void enterFullScreen(View view, WebChromeClient.CustomViewCallback callback) {
        // While one view is already full screen, a second request is refused at once by hiding it
        // through its own callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        this.getWindow().getDecorView();
        // Hides the navigation bar; sticky immersive mode lets the user swipe the bars back
        // briefly without leaving the mode.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();

        // The video view is wrapped in the touch-consuming black container, then laid over
        // everything in the decor view at full size.
        customViewContainer = new VideoContainerLayout(this);
        customViewContainer.addView(view, MATCH_PARENT_PARAMS);
        decorView.addView(customViewContainer, MATCH_PARENT_PARAMS);
        customView = view;

        // The callback is stored last; exitFullScreen needs it to notify the WebView.
        setFullScreenFlag(false);
        customViewCallback = callback;
    }


    /**
     * 初始化View
     */
    private void initView() {
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Settings are chained before setWebView, and loadUrl runs only after the WebView has been
        // handed to the control.
        webViewControl = new WebViewControl(this)
                //启用本地存储
                .setLocalStorage(true)
                // 设置WebChrome
                .setWebChromeClient(new WebChromeClient() {

                    // 视频进入全屏时会被调用的
                    @Override
                    public void onShowCustomView(View view, CustomViewCallback callback) {
                        requestShowCustomView(GameWebActivity.this, view, callback);
                    }

                    /**
                     * 视频播放退出全屏会被调用的
                     */
                    @Override
                    public void onHideCustomView() {
                        requestExitFullScreen(GameWebActivity.this);
                    }

                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        //Android 5.0调用
                        setUploadMessageArray(GameWebActivity.this, filePathCallback);

                        chooseFile(null);
                        // Returning true tells the WebView that the app will answer
                        // filePathCallback, which onActivityResult does.
                        return true;
                    }

                    /**
                     * Android 5.0以下调用
                     */
                    public void chooseFile(ValueCallback<Uri> uploadMsg) {
                        setUploadMessage(GameWebActivity.this, uploadMsg);

                        Intent intent = FileUtils2.getImageIntent();
                        // The chooser result comes back in onActivityResult under
                        // REQUEST_FILE_CHOOSER.
                        startActivityForResult(Intent.createChooser(intent, "Image Browser"), REQUEST_FILE_CHOOSER);
                    }

                    // The accept type and capture arguments are ignored; every route opens the
                    // same image chooser.
                    public void chooseFileWithAcceptType(ValueCallback<Uri> uploadMsg, String acceptType) {
                        chooseFile(uploadMsg);
                    }

                    public void chooseFileWithCapture(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                        chooseFile(uploadMsg);
                    }

                    @Override
                    public View getVideoLoadingProgressView() {
                        FrameLayout frameLayout = new FrameLayout(GameWebActivity.this);
                        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        return super.getVideoLoadingProgressView();
                    }
                })

                // 设置WebView
                .setWebView(mAgwWv);

        // 加载游戏的链接地址
        if (!TextUtils.isEmpty(gameUrl)) webViewControl.loadUrl(gameUrl);
    }

    /**
     * These static helpers let the anonymous WebChromeClient reach the activity's private members
     * through an explicit instance.
     */
    static void requestShowCustomView(GameWebActivity activity, View view, WebChromeClient.CustomViewCallback callback) {
        activity.enterFullScreen(view, callback);
    }
    static void requestExitFullScreen(GameWebActivity activity) {
        activity.exitFullScreen();
    }

    static void setUploadMessage(GameWebActivity activity, ValueCallback<Uri> uploadMsg) {
        activity.uploadMessage = uploadMsg;
    }

    static void setUploadMessageArray(GameWebActivity activity, ValueCallback<Uri[]> uploadMsg) {
        activity.uploadMessageArray = uploadMsg;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only a successful payment result is forwarded to the page, as the result string and
            // error message read from PayResult.
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = new PayResult(data);
                webViewControl.appPayResultCallback(payResult.getPayResult(), payResult.getErrorMessage());
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_FILE_CHOOSER) {
                    // Both data and its Uri can be null; either way the callbacks below are still
                    // answered, with null.
                    Uri result = data == null ? null : data.getData();
                    if (result != null) {
                        String path = FileUtils2.getPathFromUri(this, result);
                        File file = new File(path);
                    }
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                    if (uploadMessageArray != null) {
                        // The array form wraps the single picked Uri, so one chosen image gives a
                        // one-element array.
                        uploadMessageArray.onReceiveValue(result == null ? null : new Uri[]{result});
                        uploadMessageArray = null;
                    }
                }
            } else {
                // When the pick is cancelled, only the array callback is answered, with null.
                if (requestCode == REQUEST_FILE_CHOOSER) {
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(null);
                        uploadMessageArray = null;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity here; Back does only what
        // onGameBackPressed does.
        if (webViewControl != null) webViewControl.onGameBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_web);
        ButterKnife.bind(this);
        // 硬件加速
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The URL must be read before initView, because initWebView loads it.
        readUrlExtra();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
