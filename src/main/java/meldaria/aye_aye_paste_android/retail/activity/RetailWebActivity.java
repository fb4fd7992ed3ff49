/*
 * Hosts a web page in a WebView loaded through WebViewControl from the url extra, and bridges the
 * page to native features: payment results, file picking, a result for request code 30117,
 * fullscreen video and title updates. The chromeClient field stores the page's file callback in
 * uploadMessage or uploadMessageArray and starts an image chooser. onActivityResult then answers
 * and clears whichever callback is set. customView tracks fullscreen: enterFullscreen adds a black
 * container that absorbs touches to the decor view and hides the system UI, and hideCustomView
 * undoes those steps. Back leaves fullscreen first, then steps through web history, then closes
 * the activity.
 */
package meldaria.aye_aye_paste_android.retail.activity;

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
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.FileUtils2;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.umeng.socialize.UMShareAPI;

import dev.utils.common.ObjectUtils;

import java.io.File;

import pay.PayResult;

/**
 * @desc H5支持Activity
 */

public class RetailWebActivity extends BaseActivity {

    @BindView(R.id.abw_back_iv)
    ImageView mAbwBackIv;
    @BindView(R.id.abw_title_tv)
    TextView mAbwTitleTv;
    @BindView(R.id.abw_wv)
    WebView mAbwWv;
    private String url;
    // 全屏容器的布局参数
    protected static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    // 全屏显示的view
    private View customView;
    private WebViewControl webViewControl;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Links the chooser started in openFileChooser to its result in onActivityResult.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 12343;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Must run before initWebView, which loads url.
        readUrlExtra();
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 存在支付参数时回调支付成功
        if (ObjectUtils.isNotEmpty(webViewControl.mCommonJavaScriptInterface.mPayInputParam)) {
            webViewControl.appPayResultCallback("success", "");
        }
    }

    private void readUrlExtra() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is also forwarded to UMShareAPI before this activity's own handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Payment results reach the page only on RESULT_OK; any other result code for a
            // payment is not relayed here.
            if (resultCode == Activity.RESULT_OK) {
                PayResult payResult = new PayResult(intent);
                webViewControl.appPayResultCallback(payResult.getPayResult(),payResult.getErrorMessage());
            }

        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                    // The intent can be null. Without a Uri, both callbacks are answered with null.
                    Uri cropUri = null == intent ? null : intent.getData();
                    if (cropUri != null) {
                        String storedPath = FileUtils2.getPathFromUri(this, cropUri);
                        File file = new File(storedPath);
                    }
                    // onShowFileChooser passes null into openFileChooser, so on that path only
                    // uploadMessageArray is set. Each callback is answered once and then cleared.
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(cropUri);
                        uploadMessage = null;
                    }
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(cropUri == null ? null : new Uri[]{cropUri});
                        uploadMessageArray = null;
                    }
                }
                // Results for request code 30117 carry text under the result extra, which is
                // passed to scanCallback as success.
                if (requestCode == 30117) {
                    Bundle bundle = intent.getExtras();
                    String scanResult = bundle.getString("result");
                    if (webViewControl != null) {
                        webViewControl.scanCallback("success", scanResult);
                    }
                }
            } else {
                // A cancelled chooser answers both callbacks with null so they are released.
                if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                    if (uploadMessageArray != null) {
                        uploadMessageArray.onReceiveValue(null);
                        uploadMessageArray = null;
                    }
                }
                // For 30117, any result other than OK reports fail with empty text.
                if (requestCode == 30117) {
                    if (webViewControl != null) {
                        webViewControl.scanCallback("fail", "");
                    }
                }
            }
        }
    }

    private void initWebView() {
        // chromeClient is an instance field set at construction, so it is already in place here.
        // Passing it routes fullscreen, title and file-chooser events to this activity.
        webViewControl = new WebViewControl(this).setLocalStorage(true)
                .setWebChromeClient(chromeClient)
                .setWebView(mAbwWv);
        webViewControl.loadUrl(url);
    }

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(RetailWebActivity.this);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return super.getVideoLoadingProgressView();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            enterFullscreen(view, callback);
        }

        @Override
        public void onHideCustomView() {

            exitFullscreen();
        }

        // Empty titles are skipped, so the previous title stays shown.
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            if (!TextUtils.isEmpty(s)) {
                mAbwTitleTv.setText(s);
            }
            super.onReceivedTitle(webView, s);
        }

        // The one-, two- and three-argument forms all lead here. Accept type and capture are
        // ignored, and the same image chooser is always started.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            Intent intent = FileUtils2.getImageChooserIntent();
            startActivityForResult(Intent.createChooser(intent, "Image Browser"), FILE_CHOOSER_REQUEST_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means the callback will be answered later, in onActivityResult. The
            // array callback is stored and the shared chooser starts with no single-Uri callback.
            uploadMessageArray = filePathCallback;
            openFileChooser(null);
            return true;
        }
    };

    private void enterFullscreen(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view is allowed: a second one is refused by telling its callback
        // that it was hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        // Hides the navigation bar, and the sticky immersive flag keeps it hidden after edge
        // swipes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The black container consumes touches its children leave unhandled, so they do not reach
        // the WebView underneath.
        fullscreenContainer = new BlockingFrameLayout(this);
        // 将全屏view放入覆盖整个窗口的容器
        fullscreenContainer.addView(view, FULLSCREEN_PARAMS);
        decor.addView(fullscreenContainer, FULLSCREEN_PARAMS);
        customView = view;
        // false adds FLAG_FULLSCREEN, which hides the status bar while the video is shown.
        setFullscreenFlag(false);
        customViewCallback = callback;
    }

    // 退出全屏显示
    private void exitFullscreen() {
        // hideCustomView uses fullscreenContainer and customViewCallback directly, so it runs only
        // while a view is in fullscreen.
        if (customView == null) {
            return;
        }
        hideCustomView();
    }

    private void hideCustomView() {
        // 恢复系统UI显示
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setFullscreenFlag(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mAbwWv.setVisibility(View.VISIBLE);
    }

    private void setFullscreenFlag(boolean flag) {
        // true passes 0 under the FLAG_FULLSCREEN mask and so clears it; false sets it. The mask
        // leaves other window flags untouched.
        int status = flag ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(status, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    @OnClick(R.id.abw_back_iv)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.abw_back_iv:
                // Hands this class to ActivityNavigator.finishActivitiesOf; unlike onBackPressed,
                // it does not step back through web history.
                ActivityNavigator.finishActivitiesOf(RetailWebActivity.class);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Fullscreen backdrop whose onTouchEvent always returns true, so touches that children leave
     * unhandled stop here.
     */
    static class BlockingFrameLayout extends FrameLayout {

        public BlockingFrameLayout(Context context) {
            super(context);
            this.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: fullscreen is left first, then web history is tried, and only then the
        // normal back runs.
        if (customView != null) {
            hideCustomView();
        } else if (mAbwWv.canGoBack()) {
            mAbwWv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, asks WebViewControl to delete its stored data.
        webViewControl.deleteAllData();
    }
}
