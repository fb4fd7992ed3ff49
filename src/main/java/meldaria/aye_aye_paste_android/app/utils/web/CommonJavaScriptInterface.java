/*
 * Bridges calls from a WebView page's JavaScript to native Android actions. It returns location
 * and user data as JSON, starts scanning, sharing and image saving, opens app screens, chats and
 * maps, and launches payments. An instance is configured with chained setters before the page
 * calls into it. Methods marked @JavascriptInterface are called on a WebView background thread, so
 * most post their UI work through BaseApplication.runOnMainThread or HandlerUtils.runOnUiThread.
 * Scan and payment requests keep their JSBean.InputParam in fields, so getScanResultCallback and
 * getPayResultCallback can later build a reply that matches the request once the activity result
 * arrives.
 */
package meldaria.aye_aye_paste_android.app.utils.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.app.activity.GameWebActivity;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.bean.WebShareAppletBean;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.im.activity.ConversationActivity;
import meldaria.aye_aye_paste_android.im.utils.im.YunShangShare;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.MapDialog;
import meldaria.aye_aye_paste_android.login.LoginActivity;
import meldaria.aye_aye_paste_android.personal.activity.AddressManagerActivity;
import meldaria.aye_aye_paste_android.personal.activity.HealthManagerActivity;
import meldaria.aye_aye_paste_android.store.activity.AATStoreDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.MyCouponActivity;
import meldaria.aye_aye_paste_android.store.activity.ShopCartActivity;
import meldaria.aye_aye_paste_android.store.bean.CollegeGroupInfoBean;
import meldaria.aye_aye_paste_android.store.bean.YsOpenServiceInfoBean;
import meldaria.aye_aye_paste_android.wxapi.PayHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pingplusplus.android.Pingpp;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.ClickUtils;
import dev.utils.app.permission.PermissionUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.HandlerUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.ObjectUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:常用JS调用接口
 */
public class CommonJavaScriptInterface {
    /**
     * Log tag passed to every DevLogger.eTag call below, so all bridge errors are logged under the
     * class's simple name.
     */
    protected final static String TAG = CommonJavaScriptInterface.class.getSimpleName();
    /**
     * When set, getActivity and requestPayment use this fragment in preference to mContext, so
     * payment can start from the fragment instead of a bare activity.
     */
    protected Fragment mFragment;//fragment
    /**
     * Most navigation methods cast this to Activity, so it must be an Activity for them to work. A
     * plain Context makes the cast throw inside the posted runnable.
     */
    protected Context mContext;//上下文
    /**
     * WebViewControl控制
     */
    protected WebViewControl mControl;
    /**
     * Written on the UI thread by requestPayment and read by getPayResultCallback. Each new
     * payment request replaces the previous one, so only the latest request gets a reply.
     */
    public JSBean.InputParam mPayInputParam;//支付请求参数
    /**
     * Set only by scanCode and read by getScanResultCallback. openScan does not touch it, so a
     * scan started that way is answered with whatever earlier request is stored, or null.
     */
    protected JSBean.InputParam mScanInputParam;//请求扫码参数

    /**
     * Receives share data that share and updateShareData have already parsed. An exception thrown
     * by an implementation is logged and never reported back to the page.
     */
    public interface OnJSCallback {
        /**
         * 分享操作
         *
         * @param data    data
         * @param jsShard JSShard
         */
        void onShareOperate(String data, JSBean.JSShareBean jsShard);

        /**
         * 分享按钮
         *
         * @param data    data
         * @param jsShard JSShard
         */
        void onShareButton(String data, JSBean.JSShareBean jsShard);
    }

    // 调用 JS 请求回调，便于回掉给需要的地方处理
    protected OnJSCallback mOnJSCallback;
    /**
     * 来源页面标识
     */
    private WebType mWebType;

    /**
     * 设置 WebViewControl
     *
     * @param control WebViewControl
     * @return CommonJavaScriptInterface
     */
    public CommonJavaScriptInterface setWebViewControl(WebViewControl control) {
        // Each setter assigns one field and returns this, so configuration can be chained. Setters
        // must run before the page calls methods that use the field; for example, getUserInfo()
        // and the share listener call mControl directly.
        mControl = control;
        return this;
    }


    /**
     * 设置分享回调
     *
     * @param callback OnJSCallback
     * @return CommonJavaScriptInterface
     */
    public CommonJavaScriptInterface setOnShareClick(OnJSCallback callback) {
        // Without this callback, share and updateShareData still parse the data and report
        // success, but nothing native happens.
        mOnJSCallback = callback;
        return this;
    }

    /**
     * 设置来源页面标识
     *
     * @param webType WebType
     * @return CommonJavaScriptInterface
     */
    public CommonJavaScriptInterface setWebType(WebType webType) {
        mWebType = webType;
        return this;
    }

    /**
     * 设置上下文
     *
     * @param context Context
     * @return CommonJavaScriptInterface
     */
    public CommonJavaScriptInterface setContext(Context context) {
        // This context is used as the Intent source, the Glide owner and the Toast context
        // throughout the class.
        mContext = context;
        return this;
    }

    /**
     * 设置 Fragment
     *
     * @param fragment Fragment
     * @return CommonJavaScriptInterface
     */
    public CommonJavaScriptInterface setFragment(Fragment fragment) {
        // With a fragment set, getActivity returns the fragment's activity even when mContext is
        // also set.
        mFragment = fragment;
        return this;
    }

    /**
     * Resolves the host activity: the fragment's activity first, otherwise mContext cast to
     * Activity. If that cast fails, the catch returns null instead of throwing.
     */
    public Activity getActivity() {
        try {
            if (mFragment != null) return mFragment.getActivity();
            return (Activity) mContext;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取地址信息
     * <p>对应 JS 接口 {@code getLocation(param)}</p>
     *
     * @return 错误描述或成功数据
     */
    @JavascriptInterface
    public String getLocation(final String param) {
        // Runs directly on the JavaScript thread without posting. The page receives the JSON
        // string as the synchronous return value of its call.
        JSBean.InputParam inputParam = new JSBean.InputParam(param);
        try {
            JSBean.JSLocationBean location = JSDataUtils.getLocationInfo();
            // A null location or any exception falls through to the failure reply below, so the
            // page always receives a JSON answer.
            if (location != null) return new JSBean.OutputParam<>(inputParam, location).toJson();
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "getLocation: " + param);
        }
        return JSBean.OutputParam.fail(inputParam, "获取地址信息失败");
    }

    /**
     * 获取用户信息
     * <p>对应 JS 接口 {@code getUserInfo(param)}</p>
     *
     * @return 错误描述或成功数据
     */
    @JavascriptInterface
    public String getUserInfo(String param) {
        // Follows the same pattern as getLocation: it wraps the param, fetches the data, and
        // answers with success JSON or the failure text.
        JSBean.InputParam inputParam = new JSBean.InputParam(param);
        try {
            JSBean.JSUserInfo userInfo = JSDataUtils.getUserInfo_New();
            if (userInfo != null) return new JSBean.OutputParam<>(inputParam, userInfo).toJson();
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "getUserInfo: " + param);
        }
        return JSBean.OutputParam.fail(inputParam, "获取用户信息失败");
    }

    /**
     * h5调用原生分享
     */
    @JavascriptInterface
    public String share(final String shareInfo) {
        // Parsing failures return a fail reply. Any other exception caught by the outer ignored
        // catch still ends in the success reply at the bottom.
        JSBean.InputParam inputParam = new JSBean.InputParam(shareInfo);
        try {
            JSBean.JSShareBean jsShard = JSBean.JSShareBean.getJSShareBean(shareInfo, inputParam);
            if (jsShard == null) return JSBean.OutputParam.fail(inputParam, "解析分享数据失败");
            if (mOnJSCallback != null) {
                try {
                    // Passes inputParam.data, the payload extracted by InputParam, not the raw
                    // shareInfo string.
                    mOnJSCallback.onShareOperate(inputParam.data, jsShard);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "share: " + shareInfo);
                }
            }
        } catch (Exception ignored) {
        }
        // Success here only means the data parsed. The share itself completes, or does not, later
        // inside the callback.
        return new JSBean.OutputParam<>(inputParam, null).toJson();
    }

    /**
     * h5更新分享按钮
     */
    @JavascriptInterface
    public String updateShareData(final String shareInfo) {
        JSBean.InputParam inputParam = new JSBean.InputParam(shareInfo);
        try {
            JSBean.JSShareBean jsShard = JSBean.JSShareBean.getJSShareBean(shareInfo, inputParam);
            if (jsShard == null) return JSBean.OutputParam.fail(inputParam, "解析分享数据失败");
            if (mOnJSCallback != null) {
                try {
                    // Identical to share except that it calls onShareButton, so the host updates
                    // its share button instead of sharing right away.
                    mOnJSCallback.onShareButton(inputParam.data, jsShard);
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "updateShareData: " + shareInfo);
                }
            }
        } catch (Exception ignored) {
        }
        return new JSBean.OutputParam<>(inputParam, null).toJson();
    }

    /**
     * 打开扫一扫
     * <p>对应 JS 接口 {@code scanCode()}</p>
     *
     * @return 调用结果
     */
    @JavascriptInterface
    public String scanCode(final String param) {
        JSBean.InputParam inputParam = new JSBean.InputParam(param);
        try {
            // Stored before the scanner starts so that getScanResultCallback can answer this exact
            // request when the result comes back.
            mScanInputParam = inputParam;
            // Started from BaseApplication.currentActivity rather than mContext, so the activity
            // result goes to whichever activity is current. openScan uses the same request code.
            BaseApplication.currentActivity.startActivityForResult(new Intent(mContext, CameraScanActivity.class), 30117);
            return new JSBean.OutputParam<>(inputParam, null).toJson();
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "scanCode: " + param);
        }
        return JSBean.OutputParam.fail(inputParam, "打开扫一扫失败");
    }

    /**
     * 获取扫码结果回调
     *
     * @param content 扫码地址信息
     * @return 调用结果
     */
    public String getScanResultCallback(String content) {
        // Returns null if scanCode was never called. Otherwise it wraps the scanned content as the
        // data of the stored request.
        if (mScanInputParam != null)
            return new JSBean.OutputParam<>(mScanInputParam, content).toJson();
        return null;
    }

    /**
     * 文件下载与下载保存到手机
     * <p>对应 JS 接口 {@code saveImageToPhotosAlbum(param)}</p>
     *
     * @return 调用结果
     */
    @JavascriptInterface
    public String saveImageToPhotosAlbum(final String param) {
        final JSBean.InputParam inputParam = new JSBean.InputParam(param);
        try {
            // A param that yields no JSAlbum is rejected right away, before any permission prompt.
            final JSBean.JSAlbum albumInfo = inputParam.fromJson(JSBean.JSAlbum.class);
            if (albumInfo == null) return JSBean.OutputParam.fail(inputParam, "解析图片信息失败");
            // The permission request is asynchronous. The method returns success before the image
            // is granted, downloaded or saved, so a failure shows up only as a toast.
            PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            try {
                                // Glide loads the URL as a Bitmap off the calling thread and hands
                                // the decoded image to onResourceReady.
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(albumInfo.imgUrl)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                try {
                                                    // A Throwable during saving is caught and shown as a
                                                    // toast rather than crashing the Glide callback.
                                                    AppHelper.saveBitmap(mContext, resource);
                                                } catch (Throwable throwable) {
                                                    ToastUtils.showShort(mContext, "保存失败,请稍后重试");
                                                }
                                            }
                                        });
                            } catch (Throwable throwable) {
                                // 错误提示
                                ToastUtils.showShort(mContext, "下载失败,请稍后重试");
                            }

                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied, List<String> permissionsGranted, List<String> permissionsDeniedForever) {
                            // Any denial, including a permanent one, only shows this toast. The
                            // page has already received its success reply.
                            ToastUtils.showShort("权限被拒绝，无法存储到相册！");
                        }
                    });
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "saveImageToPhotosAlbum: " + param);
        }
        // This is reached both after a permission request and after an exception, so the page gets
        // success in either case.
        return new JSBean.OutputParam<>(inputParam, null).toJson();
    }

    /**
     * 浏览器调用原生扫一扫
     */
    @JavascriptInterface
    public void openScan() {
        // Unlike scanCode, it stores no InputParam and returns nothing. The page learns the result
        // only through whatever the host does with the activity result.
        BaseApplication.runOnMainThread(() -> {
            try {
                BaseApplication.currentActivity.startActivityForResult(new Intent(mContext, CameraScanActivity.class), 30117);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo() {
        // Passes the request on to WebViewControl on the main thread. setWebViewControl must have
        // been called first, or mControl is null.
        BaseApplication.runOnMainThread(() -> mControl.userInfoCallBack());
    }

    /**
     * 获取地址信息
     */
    @JavascriptInterface
    public void getLocationInfo() {
        // Same delegation as getUserInfo(): the host pushes location data back to the page through
        // WebViewControl.
        BaseApplication.runOnMainThread(() -> mControl.locationInfoCallBack());
    }

    /**
     * 请求经纬度信息
     */
    @JavascriptInterface
    public void getLocationPermissionStatus() {
        BaseApplication.runOnMainThread(() -> mControl.locationPermissionsCallBack());
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    public void getRetailToken() {
        BaseApplication.runOnMainThread(() -> mControl.retailTokenCallBack());
    }


    /**
     * 跳转登录
     */
    @JavascriptInterface
    public void login() {
        // Casts mContext to Activity, so this needs an Activity context.
        BaseApplication.runOnMainThread(() -> ActivityNavigator.openClass((Activity) mContext, LoginActivity.class));

    }

    /**
     * 分享
     *
     * @param shareInfo
     */
    @JavascriptInterface
    public void shareApplet(final String shareInfo) {
        BaseApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty shareInfo is skipped silently. Gson errors are caught only as
                    // JsonSyntaxException.
                    if (!TextUtils.isEmpty(shareInfo)) {
                        Gson gson = new Gson();
                        final WebShareAppletBean bean = gson.fromJson(shareInfo, WebShareAppletBean.class);
                        // The share runs from the current activity, and its outcome is shown only
                        // as a toast; nothing is reported back to the page.
                        ShareHelper.shareMiniProgramOtherOrigin(BaseApplication.currentActivity,
                                bean.imagePath, bean.title, bean.description, bean.appletPath,
                                new ShareHelper.ShareCallback() {
                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        Toast.makeText(BaseApplication.currentActivity, "分享成功!", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError() {
                                        Toast.makeText(BaseApplication.currentActivity, "分享失败!", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onCancel() {
                                        Toast.makeText(BaseApplication.currentActivity, "取消分享!", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onStart(SHARE_MEDIA platform) {

                                    }
                                });
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转收货地址列表
     */
    @JavascriptInterface
    public void gotoManageAddress() {
        BaseApplication.runOnMainThread(() -> {
            // The screen is opened from mContext, and then animateFromLeft is applied to that same
            // Activity for the transition.
            mContext.startActivity(new Intent(mContext, AddressManagerActivity.class));
            AppHelper.animateFromLeft(((Activity) mContext));
        });
    }

    /**
     * 跳转健康
     */
    @JavascriptInterface
    public void openHealth() {
        BaseApplication.runOnMainThread(() -> {
            mContext.startActivity(new Intent(mContext, HealthManagerActivity.class));
            AppHelper.animateFromLeft(((Activity) mContext));
        });
    }

    /**
     * 跳转购物车
     */
    @JavascriptInterface
    public void openCart() {
        BaseApplication.runOnMainThread(() -> {
            mContext.startActivity(new Intent(mContext, ShopCartActivity.class));
            AppHelper.animateFromLeft(((Activity) mContext));
        });
    }


    /**
     * 跳转发现
     */
    @JavascriptInterface
    public void openDiscovery() {
        BaseApplication.runOnMainThread(() -> {
            try {
                // Both branches open MainActivity through startIntentWithFinish. They differ only
                // in the isNoFlip extra, which is true when the user is logged in.
                if (LoginUtils.isLogin()) {
                    ActivityNavigator.startIntentWithFinish((Activity) mContext, new Intent(mContext, MainActivity.class).putExtra("isNoFlip", true), true);
                } else {
                    ActivityNavigator.startIntentWithFinish((Activity) mContext, new Intent(mContext, MainActivity.class).putExtra("isNoFlip", false), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 跳转商品分类
     */
    @JavascriptInterface
    public void openProductType(String data) {
        BaseApplication.runOnMainThread(() -> {
            try {
                if (LoginUtils.isLogin()) {
                    // Same as openDiscovery but adds page 2. The data argument is not read.
                    ActivityNavigator.startIntentWithFinish((Activity) mContext, new Intent(mContext, MainActivity.class).putExtra("isNoFlip", true).putExtra("page", 2), true);
                } else {
                    ActivityNavigator.startIntentWithFinish((Activity) mContext, new Intent(mContext, MainActivity.class).putExtra("isNoFlip", false).putExtra("page", 2), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 跳转优惠券或商品详情
     */
    @JavascriptInterface
    public void showInfoFromJs(final String pid) {
        BaseApplication.runOnMainThread(() -> {
            // The literal "coupon" opens the coupon list. Any other non-empty value is treated as
            // a product id, and an empty or null value does nothing.
            if ("coupon".equals(pid)) {
                mContext.startActivity(new Intent(mContext, MyCouponActivity.class));
                AppHelper.animateFromLeft(((Activity) mContext));
            } else {
                if (!TextUtils.isEmpty(pid)) {
                    Intent intent = new Intent(mContext, AATStoreDetailActivity.class);
                    intent.putExtra("product_id", pid);
                    mContext.startActivity(intent);
                    AppHelper.animateFromLeft(((Activity) mContext));
                }
            }
        });
    }

    /**
     * 跳转商品详情
     */
    @JavascriptInterface
    public void openProductDetail(final String productId) {
        BaseApplication.runOnMainThread(() -> {
            if (!TextUtils.isEmpty(productId)) {
                Intent intent = new Intent(mContext, AATStoreDetailActivity.class);
                intent.putExtra("product_id", productId);
                // Unlike showInfoFromJs, it also sends classId "19" with the product id.
                intent.putExtra("classId", "19");
                mContext.startActivity(intent);
                AppHelper.animateFromLeft(((Activity) mContext));
            }
        });
    }

    /**
     * 一级分类跳转
     */
    @JavascriptInterface
    public void openFirstProductType(final String category) {
        BaseApplication.runOnMainThread(() -> {
            try {
                // openFirstProductType and openSecondProductType differ only in the level passed,
                // 1 or 2, along with the page's category string.
                ActivityNavigator.openProductReclassify((Activity) mContext, 1, category);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 二级分类跳转
     */
    @JavascriptInterface
    public void openSecondProductType(final String category) {
        BaseApplication.runOnMainThread(() -> {
            try {
                ActivityNavigator.openProductReclassify((Activity) mContext, 2, category);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 跳转web页面
     */
    @JavascriptInterface
    public void openWebView(String webUrl) {
        BaseApplication.runOnMainThread(() -> {
            // Opens the URL with an empty title and passes true as the last flag.
            ActivityNavigator.openWebWithCloseTitle((Activity) mContext, "", webUrl, true);
        });
    }

    /**
     * 打开聊天
     */
    @JavascriptInterface
    public void startGroupChat(final String groupInfo) {
        BaseApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dev.utils.app.logger.DevLogger.e("商学院-发起群聊:" + groupInfo);
                try {
                    if (!TextUtils.isEmpty(groupInfo)) {
                        Gson gson = new Gson();
                        CollegeGroupInfoBean bean = gson.fromJson(groupInfo, CollegeGroupInfoBean.class);
                        // A missing group id does nothing. Otherwise every open
                        // ConversationActivity is finished first, so the new group chat does not
                        // stack on top of an old one.
                        if (!TextUtils.isEmpty(bean.getGroupId())) {
                            ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                            RongImQuickUtils.startGroupChat(mContext, bean.getGroupId(), bean.getGroupName());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转客服
     */
    @JavascriptInterface
    public void gotoCustomerService(final String groupInfo) {
        BaseApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A malformed string or a missing groupId key throws JSONException, which is
                    // caught, so no customer-service screen opens.
                    JSONObject object = new JSONObject(groupInfo);
                    String groupId = object.getString("groupId");
                    AppHelper.openCustomerService(mContext, groupId, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 原生分享
    @JavascriptInterface
    public void shareImage(final String uri) {
        BaseApplication.runOnMainThread(() -> {
            try {
                if (!TextUtils.isEmpty(uri)) {
                    // Glide loads the image first only to check that it exists. On failure the
                    // user sees a toast and nothing is shared.
                    Glide.with((Activity) mContext).load(uri).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.showShort(mContext, "图片不存在");
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            // Shares the original uri, not the loaded drawable. The outcome
                            // reaches the page through mUMShareListener.
                            ShareHelper.shareImageUrlWithBoard((Activity) mContext, uri,
                                    mUMShareListener
                            );
                        }
                    });

                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 打开店铺服务
     */
    @JavascriptInterface
    public void openStoreService(final String jsonData) {
        // The double-click check runs on the JavaScript thread before posting, so a second rapid
        // call is dropped before it reaches the main thread.
        if (!ClickUtils.isFastDoubleClick()) {
            BaseApplication.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    YunShangShare.openShop(mContext, jsonData);
                }
            });
        }

    }

    @JavascriptInterface
    public void openService(final String orderInfo) {
        try {
            // The same double-tap guard as openStoreService. Parse errors and a null bean are
            // caught inside the runnable.
            if (!ClickUtils.isFastDoubleClick()) {
                BaseApplication.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                        Gson gson = new Gson();
                        YsOpenServiceInfoBean bean = gson.fromJson(orderInfo, YsOpenServiceInfoBean.class);
                        // Type 1 opens the service with code 104. Type 2 opens a private chat with
                        // laiaiNo and sends a prepared order message. Any other type does nothing.
                        if (bean.type == 1) {
                            AppHelper.startServiceByCode(mContext, 104);
                        } else if (bean.type == 2) {
                            RongImQuickUtils.startPrivateChatWithId(mContext, bean.laiaiNo + "", bean.nickName);
                            // The message text carries the order number and order status from the
                            // bean, so the other party sees which order the contact is about.
                            TextMessage textMessage = TextMessage.obtain("订单编号" + bean.orderNo + "的客户联系您了，当前订单状态为【" + bean.orderStatus + "】");
                            Message message = Message.obtain(
                                    bean.laiaiNo + "",
                                    Conversation.ConversationType.PRIVATE, textMessage);
                            RongImQuickUtils.sendRecommendMessage(message, null);
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开地图
     */
    @JavascriptInterface
    public void openMap(final String addressInfo) {
        BaseApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each key is optional. A missing longitude, latitude or address becomes an
                    // empty string instead of throwing, and the dialog opens with the remaining
                    // values.
                    JSONObject object = new JSONObject(addressInfo);
                    String lng = "";
                    if (object.has("longitude")) {
                        lng = object.getString("longitude");
                    }
                    String lat = "";
                    if (object.has("latitude")) {
                        lat = object.getString("latitude");
                    }
                    String address = "";
                    if (object.has("address")) {
                        address = object.getString("address");
                    }
                    new MapDialog(BaseApplication.currentActivity, lat, lng, address).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared by shareImage. Each outcome is sent to the page as "success", "fail" or "cancel"
     * through mControl.shareCallback, and a toast is shown. onStart does nothing.
     */
    ShareHelper.ShareCallback mUMShareListener = new ShareHelper.ShareCallback() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            mControl.shareCallback("success");
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError() {
            mControl.shareCallback("fail");
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            mControl.shareCallback("cancel");
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * 跳转支付
     */
    @JavascriptInterface
    public void requestPayment(final String param) {
        // Returns nothing to the page. The payment result is delivered later through
        // getPayResultCallback, using the InputParam saved on the UI thread.
        final JSBean.InputParam inputParam = new JSBean.InputParam(param);
        try {
            // JSPayment is parsed on the JavaScript thread. If construction throws, the error is
            // logged and no UI work is posted.
            final JSBean.JSPayment jsPayment = new JSBean().new JSPayment(inputParam.data);
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Assigned just before the payment starts, so a result that arrives
                        // afterward pairs with this request.
                        mPayInputParam = inputParam;
                        if (mFragment != null) {
                            // When a payment object is present, platform "WX" goes to wxPay and
                            // "ALIPAY" goes to aliPay using the body field. Any other platform
                            // does nothing. When the payment object is empty, the charge is sent
                            // to Ping++.
                            if (ObjectUtils.isNotEmpty(jsPayment.payment)) {
                                if (DevStringUtils.isEquals(true, jsPayment.payPlatformEnum, "WX"))
                                    PayHelper.wxPay(mFragment.getActivity(), jsPayment.payment);
                                else if (DevStringUtils.isEquals(true, jsPayment.payPlatformEnum, "ALIPAY"))
                                    PayHelper.aliPay(mFragment.getActivity(), jsPayment.payment.getString("body"));
                            } else {
                                // Passes the fragment itself rather than its activity to Ping++.
                                Pingpp.createPayment(mFragment, jsPayment.charge);
                            }

                        } else {
                            // Without a fragment, the same platform choice is made but uses
                            // getActivity(), which may be null if mContext is not an Activity.
                            if (ObjectUtils.isNotEmpty(jsPayment.payment)) {
                                if (DevStringUtils.isEquals(true, jsPayment.payPlatformEnum, "WX")) {
                                    PayHelper.wxPay(getActivity(), jsPayment.payment);
                                } else if (DevStringUtils.isEquals(true, jsPayment.payPlatformEnum, "ALIPAY"))
                                    PayHelper.aliPay(getActivity(), jsPayment.payment.getString("body"));
                            } else {
                                Pingpp.createPayment(getActivity(), jsPayment.charge);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "requestPayment: " + param);
        }
    }

    @JavascriptInterface
    public void pingPlusPlusPay(final String charge) {
        BaseApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends the raw charge string straight to Ping++ without setting
                    // mPayInputParam, so getPayResultCallback has nothing new to pair it with.
                    Pingpp.createPayment((Activity) mContext, charge);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 获取支付结果回调回调
     */
    public String getPayResultCallback(String result, String message) {
        // Returns null if requestPayment never ran. For example, a result of "success" with
        // message "ok" gives JSON whose data and result are both "success" and whose message is
        // "ok".
        if (mPayInputParam != null) {
            JSBean.OutputParam<String> outputParam = new JSBean.OutputParam<>(mPayInputParam, result);
            outputParam.result = result;
            outputParam.message = message;
            return outputParam.toJson();
        }

        return null;
    }

    /**
     * 获取自定义原生保存图片
     */
    @JavascriptInterface
    public void savePicture(final String savePictureUrl) {
        BaseApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same download-and-save flow as saveImageToPhotosAlbum, but it requests no
                    // storage permission and returns nothing to the page.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(savePictureUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    try {
                                        AppHelper.saveBitmap(mContext, resource);
                                    } catch (Throwable throwable) {
                                        ToastUtils.showShort(mContext, "保存失败,请稍后重试");
                                    }
                                }
                            });
                } catch (Throwable throwable) {
                    // 错误提示
                    ToastUtils.showShort(mContext, "下载失败,请稍后重试");
                }
            }
        });

    }

    /**
     * 退出游戏
     */
    @JavascriptInterface
    public void QuitGame() {
        BaseApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Closes every open GameWebActivity, not just the one that made the call.
                ActivityNavigator.finishActivitiesOf(GameWebActivity.class);
            }
        });
    }

    /**
     * 路由跳转
     */
    @JavascriptInterface
    public String router(String param) {
        JSBean.InputParam inputParam = new JSBean.InputParam(param);
        try {
            // A param that does not parse into JSRouter gets the "unsupported route" reply.
            JSBean.JSRouter router = inputParam.fromJson(JSBean.JSRouter.class);
            if (router == null)
                return JSBean.OutputParam.fail(inputParam, "暂不支持该路由");
            // Spaces are removed from the URL before lookup, so " user/login " and "user/login"
            // resolve to the same router entry.
            JSRouterUtils.Router jsRouter = JSRouterUtils.getRouter(DevCommonUtils.toClearSpace(router.url));
            if (jsRouter == null)
                return JSBean.OutputParam.fail(inputParam, "暂不支持该路由");
            // Only USER_LOGIN triggers an action. Every other known route returns success without
            // doing anything. This runs on the JavaScript thread, not the main thread.
            switch (jsRouter) {
                case USER_LOGIN:
                    ActivityNavigator.openClass((Activity) mContext, LoginActivity.class);
                    break;
            }
            return new JSBean.OutputParam<>(inputParam, null).toJson();
        } catch (Exception e) {
            dev.utils.app.logger.DevLogger.eTag(TAG, e, "router: " + param);
        }
        return JSBean.OutputParam.fail(inputParam, "解析路由信息失败");
    }

    /**
     * 打开地图
     */
    @JavascriptInterface
    public String openLocation(String param) {
        JSBean.InputParam inputParam = new JSBean.InputParam(param);
        try {
            // An address that fails to parse gets a fail reply. Otherwise the dialog is posted and
            // success returns right away.
            JSBean.JSAddressBean address = inputParam.fromJson(JSBean.JSAddressBean.class);
            if (address == null)
                return JSBean.OutputParam.fail(inputParam, "解析地址数据失败");
            // The dialog is built on the main thread using the current activity, and its errors
            // are only logged.
            BaseApplication.runOnMainThread(() -> {
                try {
                    new MapDialog(BaseApplication.currentActivity, address.latitude, address.longitude, address.address).show();
                } catch (Exception e) {
                    dev.utils.app.logger.DevLogger.eTag(TAG, e, "openLocation: " + param);
                }
            });
        } catch (Exception ignored) {
        }
        // Reached after a successful post and also after an exception swallowed by the outer
        // catch, so the page sees success in both cases.
        return new JSBean.OutputParam<>(inputParam, null).toJson();
    }
}
