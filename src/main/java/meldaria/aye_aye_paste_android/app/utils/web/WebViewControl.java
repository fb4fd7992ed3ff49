/*
 * Configures a caller-supplied Android WebView and sends native results back to its pages by
 * loading "javascript:" URLs that call window functions. A caller sets options through the chained
 * setters and then calls setWebView, which applies the settings, picks the clients and binds the
 * JS interface at that moment. The JS-interface flag and both clients therefore only take effect
 * if they are set before setWebView; the callback and web type are also pushed straight into the
 * interface object. loadUrl stores the URL, writes a cookie for it when local storage is on, and
 * loads it. The inner BaseWebViewClient fills storage when a page starts, hands some schemes to
 * other apps, dials tel: links and reloads every other link with a Referer header chosen from the
 * URL.
 */
package meldaria.aye_aye_paste_android.app.utils.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.utils.LocationHelper;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.personal.dialog.CancelSetPassWordDialog;

import com.google.gson.Gson;

import dev.utils.app.AppVersionUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;


import org.json.JSONObject;

/**
 * Description: WebView 控制类
 * detail: WebView工具类
 */
public class WebViewControl {

    /**
     * Tag used by every DevLogger.eTag call in this class.
     */
    private final static String TAG = "WebViewControl";

    /**
     * Null until setWebView runs. appPayResultCallback, loadDataWithBaseURL, loadUrl,
     * scanCallback(String) and deleteAllData check it first; the other callback methods expect
     * setWebView to have run.
     */
    private WebView mWebView;
    // 上下文
    private Context mContext;
    // WebView 加载的 url
    private String mUrl;
    // 设置是否持久化 Storage
    private boolean mLocalStorage = false;
    // 设置是否动态设置 JS 对象
    private boolean mJSInterface = true;
    // 自定义加载监听控制类
    private BaseWebViewClient mWebViewClient = new BaseWebViewClient();
    /**
     * When non-null this client is installed instead of mWebViewClient, so the storage seeding and
     * URL routing in BaseWebViewClient do not run.
     */
    private WebViewClient mCommWebViewClient;
    // WebChromeClient
    private WebChromeClient mWebChromeClient;
    // WebView 自定义缓存路径
    private final static String APP_CACAHE_DIRNAME = "/webcache";
    // Web 类型
    private WebType mWebType;
    /**
     * Kept so refWebViewSetting can bind it again onto the interface object each time a WebView is
     * set.
     */
    private CommonJavaScriptInterface.OnJSCallback mOnJSCallback;


    // JS 通用的对话类
    public CommonJavaScriptInterface mCommonJavaScriptInterface = new CommonJavaScriptInterface();


    /**
     * 带上下文的类对象
     * @param context
     */
    public WebViewControl(Context context) {
        // Only stores the context. The tel: branch casts it to Activity to request a permission,
        // so it must be an Activity there.
        this.mContext = context;
    }

    /**
     * 清空 WebView 缓存
     */
    private void clearWebViewCache() {
        // Builds the path cacheDir + "/webcache" and deletes it recursively; any exception is
        // ignored silently.
        try {
            // 获取 WebView 缓存路径
            File f = new File(mContext.getCacheDir().getAbsolutePath() + APP_CACAHE_DIRNAME);
            deleteFile(f);
        } catch (Exception e) {
        }
    }

    /**
     * 删除文件 - 递归删除文件夹下的文件
     * @param file
     */
    private void deleteFile(File file) {
        // Depth-first: each file is deleted, and each directory is emptied through recursion
        // before it is removed itself.
        if (file.exists()) { // 判断文件是否存在
            if (file.isFile()) { // 判断是否是文件
                file.delete(); // 删除文件
            } else if (file.isDirectory()) { // 判断它是否是目录
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
                for (File value : files) {   // 遍历目录下所有的文件
                    deleteFile(value);  // 把每个文件用这个方法进行迭代
                }
            }
            // Runs for files and directories alike; a directory can only be removed once the loop
            // above has emptied it.
            file.delete(); // 删除文件夹
        } else {
            // A path that does not exist is only logged and is not treated as a failure.
            DevLogger.eTag(TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    /**
     * 刷新 WebView 父类加载刷新方法改造
     */
    private void refWebViewSetting() {
        // All settings share one try block, so an exception partway leaves the later settings
        // unapplied and is only logged.
        try {
            // 设置是否需要监听 WebView 加载过程
            mWebView.setWebViewClient(mCommWebViewClient != null ? mCommWebViewClient : mWebViewClient);
            // 加载或网页交互处理
            mWebView.setWebChromeClient(mWebChromeClient == null ? new WebChromeClient() : mWebChromeClient);
            // 支持自动加载图片
            mWebView.getSettings().setLoadsImagesAutomatically(true);
            // 设置是否启用 JS
            mWebView.getSettings().setJavaScriptEnabled(true);
            // 设置是否启用缩放支持
            mWebView.getSettings().setSupportZoom(true);
            // 支持内置缩放控件[隐藏自带的缩放按钮] 将此参数设为 false 当 surfaceview 全屏
            mWebView.getSettings().setBuiltInZoomControls(false);
            // 调整内容到 WebView 尺寸
            mWebView.getSettings().setUseWideViewPort(true);
            // 启用 DOM 存储
            mWebView.getSettings().setDomStorageEnabled(true);
            // 设置是否启用内容访问 ContentProvider
            mWebView.getSettings().setAllowContentAccess(true);
            // 允许自动播放
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // 开启硬件加速
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // 设置窗口布局算法
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 加载缩放加模式
            mWebView.getSettings().setLoadWithOverviewMode(true);
            // 设置 JS 对象
            if (this.mJSInterface) { // 判断是否需要绑定对象
                // 设置并绑定 JS 对象
                mCommonJavaScriptInterface.setContext(this.mContext)
                        .setOnShareClick(mOnJSCallback)
                        .setWebType(mWebType)
                        .setWebViewControl(this);
                // Page scripts reach the interface as window.AndroidWebView. The interface has
                // been given this control, so its handlers can call the callback methods below.
                mWebView.addJavascriptInterface(mCommonJavaScriptInterface, "AndroidWebView");
            }
            // 设置缓存模式
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // 是否允许访问文件
            mWebView.getSettings().setAllowFileAccess(true);
            // UA
            String ua = mWebView.getSettings().getUserAgentString();
            // Adds the app version name to the default user agent in two formats. For version
            // 1.2.0 the string gains "android_1.2.0" and "/1.2.0" tokens that pages can match.
            mWebView.getSettings().setUserAgentString(ua + "; acmeapp android_" + AppVersionUtils.getAppVersionName() + "; Acmeapp/" + AppVersionUtils.getAppVersionName());
            // 开启混合模式
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception e) {
            // Same logger as the imported DevLogger, here written fully qualified.
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "refWebViewSetting");
        }
    }

    /**
     * 保存本地数据
     */
    private void saveLocalStorage() {
        try {
            // Writes the same user-info string under key appUserInfo into both localStorage and
            // sessionStorage. The value is placed between single quotes in the script, and
            // getUserInfo is called once for each store.
            String installAppStr = "window.localStorage.setItem('appUserInfo','" + JSDataUtils.getUserInfo()
                    + "');window.sessionStorage.setItem('appUserInfo','" + JSDataUtils.getUserInfo() +"');";
            // 保存本地数据
            mWebView.evaluateJavascript(installAppStr, null);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "saveLocalStorage");
        }
    }

    /**
     * Shown when location services are off. "Go to settings" opens the app's system details
     * screen; either button closes the dialog.
     */
    private void showPermissionDialog(){
        CancelSetPassWordDialog cancelSetPassWordDialog = new CancelSetPassWordDialog(mContext,
                "定位服务尚未开启，开启后才能看到附近的门店", "取消", "去设置");
        cancelSetPassWordDialog.setCallback(new CancelSetPassWordDialog.CancelPasswordCallback() {
            @Override
            public void doNo() {
                cancelSetPassWordDialog.dismiss();
            }

            @Override
            public void doYes() {
                AppHelper.openAppDetailsSettings(mContext);
                cancelSetPassWordDialog.dismiss();
            }
        });
        cancelSetPassWordDialog.show();
    }



    /**
     * 支付结果回调
     * @param payResult  成功或失败
     */
    public void appPayResultCallback(String payResult, String postBody) {
        // Does nothing without a view. An empty or null result is sent as "fail".
        if (mWebView != null) {
            if (TextUtils.isEmpty(payResult)) payResult = "fail";
            // 和web可以做一个回调
            mWebView.loadUrl("javascript:" + "window.appPayResultCallback('" + payResult + "')");
            // 统一 JS 对象的回调
            payResult = mCommonJavaScriptInterface.getPayResultCallback(payResult, postBody);
            // The page always gets window.appPayResultCallback. The result is then passed through
            // the interface object, and window.jsBridgeCallback is called only when that returns
            // non-null.
            if (null != payResult) {
                mWebView.loadUrl("javascript:" + "window.jsBridgeCallback(" + "'" + payResult + "')");
            }
        }
    }

    /**
     * 删除所有数据
     */
    public void deleteAllData() {
        // WebStorage.getInstance() is process-wide, so JS storage is cleared for all WebViews, not
        // just this one. The view is destroyed last, and mWebView still points to it afterwards,
        // so it must not be used again.
        try {
            if (mWebView != null) {
                WebStorage.getInstance().deleteAllData();
                mWebView.clearFormData();
                mWebView.clearCache(true);
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 WebView 对象
     * @return
     */
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * 获取详情内容
     * @param bodyContent
     */
    public void loadDataWithBaseURL(String bodyContent) {
        if (mWebView != null) {
            // A null base URL makes the WebView treat the HTML as loaded from about:blank.
            mWebView.loadDataWithBaseURL(null, bodyContent, "text/html", "utf-8", null);
        }
    }

    /**
     * 设置 WebView 加载的访问
     * @param url
     */
    public void loadUrl(String url) {
        // Stored before the null check so that syncCookie, and any later call, uses this URL.
        this.mUrl = url;
        if (mWebView != null) {
            if (this.mLocalStorage) {
                // The cookie is set before the load so the first request already carries it; the
                // boolean result is ignored.
                syncCookie();
            }
            mWebView.loadUrl(url);
        }
    }

    /**
     * 定位信息回调
     */
    public void locationInfoCallBack(){
        // Only the context is checked; mWebView must already be set.
        if (mContext == null) {
            return;
        }

        // When location is off, the user gets the settings dialog instead and the page receives no
        // callback.
        if (!LocationHelper.isLocationEnabled(mContext)) {
            showPermissionDialog();
        }else{
            try {
                mWebView.loadUrl("javascript:" + "window.locationInfoCallBack('" + JSDataUtils.getLocationInfoJson() + "')");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void locationPermissionsCallBack() {
        if (mContext == null) {
            return;
        }
        // The boolean is sent to the page as the string 'true' or 'false'.
        mWebView.loadUrl("javascript:" + "window.locationPermissionsCallBack('" + LocationHelper.isLocationEnabled(mContext)  + "')");
    }

    /**
     * 游戏返回处理
     */
    public void onGameBackPressed() {
        // Lets the page handle the back press; this sends no result back to native code.
        mWebView.loadUrl("javascript:window.onGameBackPressed()");
    }

    /**
     * 零售系统的token
     */
    public void retailTokenCallBack() {
        // Asks the server for a retail token using the logged-in user's mobile and token. A failed
        // request is ignored, so the page gets no callback in that case.
        UserLoginManager userLoginManager = UserLoginManager.INSTANCE;
        HttpRequest.execute(ApiRequests.acmeLogin(DevCommonUtils.toCheckValue(userLoginManager.loginBean.getMobile()), DevCommonUtils.toCheckValue(userLoginManager.loginBean.getToken())), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exp) {
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                // Success is checked on the raw JSON text before Gson maps the same text to
                // RetailTokenBean. The access token and user id go to preferences and the whole
                // data object is saved as JSON under na_agent_info before the token is passed to
                // the page.
                if (ResultCode.getResultCode(data.toString()).isSuccess()) {
                    RetailTokenBean retailTokenBean = new Gson().fromJson(data.toString(), RetailTokenBean.class);
                    SharedPreferencesUtils.putObjectToPrefs(mContext, "retailToken", DevCommonUtils.toCheckValue(retailTokenBean.data.accessToken));
                    SharedPreferencesUtils.putObjectToPrefs(mContext, "retailUserId", retailTokenBean.data.userId);
                    SharedPreferencesUtils.putObjectAsJson("na_agent_info", retailTokenBean.data);
                    mWebView.loadUrl("javascript:" + "window.retailTokenCallBack('" + retailTokenBean.data.accessToken + "')");
                }
            }
        });
    }

    /**
     * 扫码回调
     * @param type 类型
     * @param scanResult 具体结果
     */
    public void scanCallback(String type, String scanResult) {
        // Both values are encoded by toJsString, so quotes and backslashes inside them cannot end
        // the literal early, unlike the single-quoted callbacks above.
        String script = "window.scanCallback(" + toJsString(type) + "," + toJsString(scanResult) + ")";
        mWebView.loadUrl("javascript:" + script);
        DevLogger.e("scanCallback:javascript:" + script);
    }

    /**
     * 转换为 JS 字符串字面量
     * @param value 内容
     * @return JS 字符串字面量
     */
    private static String toJsString(String value) {
        // String.valueOf turns null into "null" before encoding. Gson escapes the content, so ab"c
        // becomes the literal "ab\"c" including its outer quotes.
        return new Gson().toJson(String.valueOf(value));
    }

    /**
     * 扫码回调
     */
    public void scanCallback(String scanResult) {
        // This single-argument form answers through the unified bridge: the interface object
        // builds the payload, and a null payload sends nothing.
        if (mWebView != null) {
            scanResult = mCommonJavaScriptInterface.getScanResultCallback(scanResult);
            if (null != scanResult) {
                mWebView.loadUrl("javascript:" + "window.jsBridgeCallback(" + toJsString(scanResult) + ")");
            }
        }
    }

    /**
     * 同步Cookie
     */
    private boolean syncCookie(){
        // Returns true when CookieManager reports any cookie for mUrl afterwards; that can include
        // cookies that were set before this call.
        String cookieStr = null;
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // 拼装 Cookie - appUserInfo = 应用用户信息
            String commonCookie = "appUserInfo="
                    + JSDataUtils.getUserInfo();

            // 设置 Cookie
            cookieManager.setCookie(mUrl, commonCookie);
            // 返回 Cookie
            cookieStr = cookieManager.getCookie(mUrl);
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "syncCookie");
        }
        return !TextUtils.isEmpty(cookieStr);
    }

    /**
     * WebView 设置监听加载类
     * @param webViewClient
     */
    public WebViewControl setCommWebViewClient(WebViewClient webViewClient) {
        // Only read in refWebViewSetting, so it must be set before setWebView. It overrides
        // mWebViewClient.
        this.mCommWebViewClient = webViewClient;
        return this;
    }

    /**
     * 设置是否开启 JS 动态注入
     * @param jsInterface
     */
    public WebViewControl setJSInterface(boolean jsInterface) {
        // Read only when setWebView runs; changing it afterwards does not add or remove the
        // binding.
        this.mJSInterface = jsInterface;
        return this;
    }

    /**
     * 设置是否持久化 Storage
     * @param enabled
     */
    public WebViewControl setLocalStorage(boolean enabled) {
        // Read on every loadUrl and onPageStarted, so changes take effect on the next load.
        this.mLocalStorage = enabled;
        return this;
    }

    /**
     * Stored for later rebinding and also pushed straight into the interface, so it works even
     * after setWebView.
     */
    public WebViewControl setOnJSCallback(CommonJavaScriptInterface.OnJSCallback onJSCallback) {
        this.mOnJSCallback = onJSCallback;
        mCommonJavaScriptInterface.setOnShareClick(mOnJSCallback);
        return this;
    }

    /**
     * WebView 设置 WebChromeClient
     * @param webChromeClient
     */
    public WebViewControl setWebChromeClient(WebChromeClient webChromeClient) {
        this.mWebChromeClient = webChromeClient;
        return this;
    }

    /**
     * Like setOnJSCallback, it updates the live interface at once and stores the value for later
     * rebinding.
     */
    public WebViewControl setWebType(WebType webType) {
        this.mWebType = webType;
        mCommonJavaScriptInterface.setWebType(mWebType);
        return this;
    }

    /**
     * 设置 WebView 对象 - 刷新 WebView
     * @param webView
     */
    public WebViewControl setWebView(WebView webView) {
        // A null view just returns. A non-null view gets the full configuration, and setting it
        // again reapplies everything, including the interface under the same name.
        this.mWebView = webView;
        if (mWebView == null) return this;
        refWebViewSetting();
        return this;
    }

    /**
     * 设置 WebViewClient
     * @param webViewClient
     */
    public WebViewControl setWebViewClient(BaseWebViewClient webViewClient) {
        // Used only when no client was given to setCommWebViewClient.
        this.mWebViewClient = webViewClient;
        return this;
    }

    /**
     * 好友分享回调
     * @param type
     */
    public void shareCallback(String type) {
        // No null check on the view. An empty or null type is sent as "fail".
        if (TextUtils.isEmpty(type)) type = "fail";
        // 和web可以做一个回调
        mWebView.loadUrl("javascript:" + "window.shareCallback('" + type + "')");
    }

    /**
     * 用户信息回调
     */
    public void userInfoCallBack() {
        // The user-info string is placed between single quotes, the same way as in
        // saveLocalStorage.
        mWebView.loadUrl("javascript:" + "window.userInfoCallBack('" + JSDataUtils.getUserInfo() + "')");
    }

    /**
     * 自定义类
     */
    public class BaseWebViewClient extends WebViewClient {

        /**
         * 页面加载完成
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns automatic image loading back on if it was switched off during the load.
            if (null != mWebView) {
                try {
                    if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                        mWebView.getSettings().setLoadsImagesAutomatically(true);
                    }
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "onPageFinished: " + url);
                }
            }
        }

        /**
         * 页面开始加载
         * @param view
         * @param url
         * @param favicon
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The storage is seeded at each page start, before the page finishes loading.
            super.onPageStarted(view, url, favicon);
            // JS 本地数据
            if (mLocalStorage) {
                saveLocalStorage();
            }
        }

        /**
         * 当WebView的ssl出现错误时会回调
         * @param view
         * @param handler
         * @param error
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // After the superclass handler runs, the handler is cancelled, so a page with a
            // certificate error does not load.
            super.onReceivedSslError(view, handler, error);
            try {
                // 证书错误时取消加载
                handler.cancel();
            } catch (Exception e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "onReceivedSslError");
            }
        }

        /**
         * 监听加载 url
         * @param view
         * @param url
         * @return
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 为空
            if (url == null) {
                // False lets the WebView load the URL itself.
                return false;
            }
            try {
                // 针对部分微信包类型进行意图跳转
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays:")
                        || url.startsWith("alipay") || url.startsWith("mailto://") || url.startsWith("tel://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                dev.utils.app.logger.DevLogger.eTag(TAG, e, "shouldOverrideUrlLoading: " + url);
                return false;
            }

            // 设置 WebView 头
            final Map<String, String> headers = new HashMap<>();
            // 配置 Referer
            if (url.contains("epsilon")) {
                // The first substring match picks the Referer. With no match the header map stays
                // empty and the URL is loaded without extra headers.
                headers.put("Referer", "http://home.epsilon.example");
            } else if (url.contains("shop.alpha.example")) {
                headers.put("Referer", "https://shop.alpha.example/");
            } else if (url.contains("shop.beta.example")) {
                headers.put("Referer", "https://shop.beta.example/");
            } else if (url.contains("shop.gamma.example")) {
                headers.put("Referer", "https://shop.gamma.example/");
            } else if (url.contains("user.alpha.example")) {
                headers.put("Referer", "https://user.alpha.example/");
            } else if (url.contains("m.delta")) {
                headers.put("Referer", "https://m.delta.example/");
            }


            // 判断是否拨号
            if (url.startsWith("tel:")) {
                // 获取拨打电话的电话号码
                String number = url.substring(url.lastIndexOf("/") + 1);
                // 设置拨打电话界面
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is the text after the last '/'. For "tel:123" there is no '/',
                // lastIndexOf gives -1, and the whole "tel:123" is used as the call URI.
                intent.setData(Uri.parse(number));
                // With CALL_PHONE granted the call starts at once. Otherwise permission is
                // requested with request code 1 and this link is not dialled.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    mContext.startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
                return true;
            }
            // 增加 WebView 头加载访问
            mWebView.loadUrl(url, headers);
            // Returning true after loading the URL manually with the headers keeps the WebView
            // from loading it a second time.
            return true;
        }
    }
}
