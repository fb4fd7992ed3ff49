/*
 * Wraps the UMeng share SDK. Each share method builds a media object (UMImage, UMWeb, UMVideo or
 * UMMin), attaches it to a ShareAction and relays the SDK's UMShareListener events to the app's
 * ShareCallback; every relay skips a null callback. Board methods set the same five-platform
 * display list and open the board, while direct methods set one platform and share at once.
 * shareJiaYiImage and shareLaiAiImage first load the picture with Glide into a target that opens
 * the board later. Mini-program cards are sent to WeChat, and the path helpers build the page
 * strings those cards open.
 */
package meldaria.aye_aye_paste_android.app.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import dev.utils.app.AppVersionUtils;
import dev.utils.common.DevCommonUtils;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * detail: UMeng 分享、授权
 */
public class ShareHelper {

    // 小程序原始ID
    private static final String miniappId = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
    // 另一个小程序的原始ID
    private static final String appId_star = "YOUR_OTHER_MINI_PROGRAM_ORIGINAL_ID";

    //分享的回调
    public interface ShareCallback {
        /**
         * Receives the platform the SDK reports when a share succeeds.
         */
        void onResult(SHARE_MEDIA platform);

        /**
         * The SDK's platform and Throwable are dropped, so implementers learn only that the share
         * failed.
         */
        void onError();

        void onCancel();

        /**
         * Besides SDK start events, the chat-forward board listeners call this with
         * SHARE_MEDIA.MORE after forwarding, and nothing follows it on that path.
         */
        void onStart(SHARE_MEDIA platform);
    }

    //分享图片到指定平台
    static void shareBitmapToPlatform(SHARE_MEDIA share_media, Activity activity, Bitmap bitmap, ShareCallback callback) {
        // Package-level entry used by the chat board in shareBitmapWithChatBoard; it passes every
        // argument on unchanged.
        shareBitmapToPlatformDirect(share_media, activity, bitmap, callback);
    }

    //直接分享
    private static void shareBitmapToPlatformDirect(SHARE_MEDIA share_media, Activity activity, Bitmap bitmap, ShareCallback callback) {
        UMImage image = new UMImage(activity, bitmap);//资源文件
        // The image serves as its own thumbnail.
        image.setThumb(image);

        ShareAction shareAction = new ShareAction(activity);
        // Setting a platform and then calling share() sends the image straight to that platform
        // without showing a board.
        shareAction.setPlatform(share_media);
        shareAction.withMedia(image);

        // Each SDK event is forwarded to callback when it is non-null. onError drops the
        // Throwable.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (callback != null) callback.onStart(platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (callback != null) callback.onResult(platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (callback != null) callback.onCancel();
            }
        });

        shareAction.share();
    }

    //分享链接到指定平台
    public static void shareWebToPlatform(SHARE_MEDIA share_media, String url, String title, @NonNull Bitmap bitmap, Activity activity, String content, ShareCallback callback) {
        // URL, title and content all pass through BarUtils.n1 before they reach the SDK. The other
        // web-link methods pass their strings unchanged.
        UMWeb web = new UMWeb(DevCommonUtils.toCheckValue(url));
        web.setTitle(DevCommonUtils.toCheckValue(title));//标题
        // bitmap is marked @NonNull; the forward listeners pass the result of
        // ImageUtils.drawable2Bitmap here.
        UMImage image = new UMImage(activity, bitmap);
        // The thumbnail is compressed by scaling and encoded as PNG.
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        web.setThumb(image);  //缩略图
        web.setDescription(DevCommonUtils.toCheckValue(content));//描述

        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(web);
        // The same checked content serves as both the card description and the share text.
        shareAction.withText(DevCommonUtils.toCheckValue(content));

        // setPlatform fixes the target, so share() posts directly; no board is opened here.
        shareAction.setPlatform(share_media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (callback != null) callback.onStart(platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (callback != null) callback.onResult(platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (callback != null) callback.onCancel();
            }
        });

        shareAction.share();
    }

    //分享图片/文字 选择面板
    public static void shareBitmapWithBoard(Activity activity, Bitmap bitmap, ShareCallback callback) {
        UMImage image = new UMImage(activity, bitmap);//资源文件
        // The image serves as its own thumbnail, as in the direct bitmap share.
        image.setThumb(image);

        ShareAction shareAction = new ShareAction(activity);
        // This five-platform list (WeChat, Moments, QQ, Qzone, Weibo) is the one every board in
        // this class uses.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);

        shareAction.withMedia(image);

        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) callback.onStart(share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (callback != null) callback.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callback != null) callback.onCancel();
            }
        });

        // share() runs before open(), and no setPlatform precedes them; the platform comes from
        // the board that open() shows.
        shareAction.share();
        shareAction.open();
    }

    //分享图片 选择面板，点击"分享到聊天"时转发到聊天
    public static void shareBitmapWithChatBoard(Activity activity, Bitmap bitmap, String content, ShareCallback callback) {
        // No media and no UMShareListener are set on this action; the board listener below decides
        // what happens on each tap.
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .addButton("分享到聊天", "分享到聊天", "course_forwarding", "course_forwarding")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("分享到聊天")) {
                            // The chat branch forwards only content with the fixed "100"; bitmap
                            // is not used and callback gets no event.
                            ForwardMessageItem.quickForward(activity, "100", content);
                        } else {
                            // Every other platform goes through the direct bitmap share with the
                            // same callback.
                            ShareHelper.shareBitmapToPlatform(share_media, activity, bitmap, callback);
                        }
                    }
                });
        // Only open() is called; sharing starts from the board listener.
        shareAction.open();
    }

    //加载图片后打开分享面板
    public static void shareJiaYiImage(Activity activity, String imageUrl, String userId, String description, String url, ShareCallback callback) {
        // Glide loads the picture asynchronously, so the board appears only in the target's
        // onResourceReady. If loading fails, a toast is shown and callback hears nothing. The
        // constructor order is activity, userId, imageUrl, url, callback, description.
        Glide.with(activity).load(imageUrl).into(new ShareJiaYiImageTarget(activity, userId, imageUrl, url, callback, description));
    }

    //加载图片后打开分享面板
    public static void shareLaiAiImage(Activity activity, String imageUrl, String userId, String title, String description, String url, ShareCallback callback) {
        // Same flow as shareJiaYiImage, but title is carried as well; here url comes before
        // callback and description is last.
        Glide.with(activity).load(imageUrl).into(new ShareLaiAiImageTarget(activity, userId, title, imageUrl, url, callback, description));
    }

    //分享URL Image 选择面板
    public static void shareImageUrlWithBoard(Activity activity, String imageUrl, ShareCallback callback) {
        // The image is given by address, and unlike the bitmap board no self-thumbnail is set.
        UMImage image = new UMImage(activity, imageUrl);//资源文件

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);

        shareAction.withMedia(image);

        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) callback.onStart(share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (callback != null) callback.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callback != null) callback.onCancel();
            }
        });

        shareAction.share();
        shareAction.open();
    }

    //分享Text 选择面板
    public static void shareTextWithBoard(Activity activity, String text, ShareCallback callback) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);

        // Only text is attached; no media.
        shareAction.withText(text);

        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) callback.onStart(share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (callback != null) callback.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callback != null) callback.onCancel();
            }
        });

        shareAction.share();
        shareAction.open();
    }

    //分享链接 选择面板
    public static void shareWebLinkWithBitmap(Activity activity, Bitmap bitmap, String title, String content, String url, ShareCallback callback) {
        // If building the image throws, the method returns before any board opens and callback
        // gets no event.
        UMImage image;
        try {
            //资源文件
            image = new UMImage(activity, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);

        //链接
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        shareAction.withMedia(web);
        shareAction.withText(title);

        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) callback.onStart(share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (callback != null) callback.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callback != null) callback.onCancel();
            }
        });

        shareAction.share();
        shareAction.open();
    }

    //分享链接 选择面板
    public static void shareWebLinkWithDefaultImage(Activity activity, String imageUrl, String title, String content, String url, ShareCallback callback) {
        UMImage image;
        try {
            //资源文件
            image = new UMImage(activity,
                    TextUtils.isEmpty(imageUrl) ? "https://files.app.example/APPFiles/DefaultImg/AdminImg.png" : imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        shareAction.withMedia(web);
        shareAction.withText(title);

        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) callback.onStart(share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (callback != null) callback.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callback != null) callback.onCancel();
            }
        });

        shareAction.share();
        shareAction.open();
    }

    //分享Video 选择面板
    public static void shareVideoWithBoard(Activity activity, String url, String content, String title, String videoUrl, ShareCallback callback) {
        // Here url is the thumbnail picture's address, while videoUrl is the video itself.
        UMImage image = new UMImage(activity, url);//资源文件

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);

        UMVideo video = new UMVideo(videoUrl);
        //视频的网络url
        video.setTitle(title);//视频的标题
        video.setThumb(image);  //视频的缩略图
        video.setDescription(content);//视频的描述

        shareAction.withMedia(video);

        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) callback.onStart(share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (callback != null) callback.onResult(share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callback != null) callback.onCancel();
            }
        });

        shareAction.share();
        shareAction.open();
    }

    //拉起小程序
    public static void openMiniProgram() {
        // Uses the app context from DevUtils, so no Activity is needed. The boolean returned by
        // sendReq is ignored, and the caller gets no result.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(dev.DevUtils.getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_LAUNCH_MINI_PROGRAM_ORIGINAL_ID";
        req.miniprogramType = ApiUrls.isNotProduction() ? 2 : 0;  //非正式环境拉起体验版，否则拉起正式版
        iwxapi.sendReq(req);
    }

    //小程序分享 图片Url
    public static void shareMiniProgramByUrl(Activity activity, String url, String title, String desc, String path, ShareCallback callback) {
        // Uses the class's default mini-program original ID.
        shareMiniProgramCard(activity, url, title, desc, path, miniappId, callback);
    }

    //小程序分享 Bitmap
    public static void shareMiniProgramBitmap(Activity activity, Bitmap bitmap, String title, String desc, String path, ShareCallback callback) {
        // Bitmap variant of shareMiniProgramByUrl, with the same default original ID.
        shareMiniProgramBitmapWithUser(activity, bitmap, title, desc, path, miniappId, callback);
    }

    //小程序分享 Bitmap
    public static void shareMiniProgramBitmapDefault(Activity activity, Bitmap bitmap, String title, String desc, String path, ShareCallback callback) {
        // Same call as shareMiniProgramBitmap, with the same default original ID.
        shareMiniProgramBitmapWithUser(activity, bitmap, title, desc, path, miniappId, callback);
    }

    //小程序分享 Url 可以异源 传递原始ID
    public static void shareMiniProgramWithUserName(Activity activity, String gitId, String url, String title, String desc, String path, ShareCallback callback) {
        // gitId is passed as the original ID of the mini program to open, which may belong to
        // another account.
        shareMiniProgramCard(activity, url, title, desc, path, gitId, callback);
    }

    //小程序异源分享 Url 默认是异源
    public static void shareMiniProgramOtherOrigin(Activity activity, String url, String title, String desc, String path, ShareCallback callback) {
        // Uses the second built-in original ID, appId_star.
        shareMiniProgramCard(activity, url, title, desc, path, appId_star, callback);
    }

    //小程序分享 Url 传递原始ID
    public static void shareMiniProgramCard(Activity activity, String url, String title, String desc, String path, String miniappId, ShareCallback callback) {

        // UMMin takes this fixed web page address; the picture reaches the card separately,
        // through the thumbnail below.
        String imageurl = "https://a.app.qq.com/o/simple.jsp?pkgname=meldaria.aye_aye_paste_android";

        UMMin umImage = new UMMin(imageurl);

        UMImage umImage2 = new UMImage(activity, url);
        // The picture from url is its own thumbnail and is also set as the card's thumbnail.
        umImage2.setThumb(umImage2);//缩略图
        umImage.setThumb(umImage2);//缩略图
        umImage.setTitle(title);//标题
        umImage.setDescription(desc);//描述
        umImage.setPath(path);//小程序路径
        // The miniappId parameter shadows the static field, so the caller's value is the one used.
        umImage.setUserName(miniappId); // 小程序原始ID
        // Config.setMiniPreView is a static SDK setting. Nothing here switches it back when
        // isCustomApiUrl is false.
        if (AppHelper.isCustomApiUrl())
            Config.setMiniPreView();//打开测试版、预览版
        // The platform is fixed to WEIXIN and share() posts at once, with no board.
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (callback != null) callback.onStart(share_media);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (callback != null) callback.onResult(share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (callback != null) callback.onError();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (callback != null) callback.onCancel();
                    }
                })
                .share();
    }

    //小程序分享 Bitmap 可以异源 传递原始ID
    public static void shareMiniProgramBitmapWithUser(Activity activity, Bitmap bitmap, String title, String desc, String path, String miniappId, ShareCallback callback) {

        String imageurl = "https://a.app.qq.com/o/simple.jsp?pkgname=meldaria.aye_aye_paste_android";

        UMMin umImage = new UMMin(imageurl);

        // Same as shareMiniProgramCard except that the thumbnail comes from a bitmap instead of a
        // picture address.
        UMImage umImage2 = new UMImage(activity, bitmap);
        umImage2.setThumb(umImage2);//缩略图
        umImage.setThumb(umImage2);//缩略图
        umImage.setTitle(title);//标题
        umImage.setDescription(desc);//描述
        umImage.setPath(path);//小程序路径
        umImage.setUserName(miniappId); // 小程序原始ID
        if (AppHelper.isCustomApiUrl())
            Config.setMiniPreView();//打开测试版、预览版
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (callback != null) callback.onStart(share_media);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (callback != null) callback.onResult(share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (callback != null) callback.onError();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (callback != null) callback.onCancel();
                    }
                })
                .share();
    }

    //删除授权
    public static void deleteAuthorization(Activity activity, SHARE_MEDIA platform) {
        // A null activity or platform makes this a silent no-op.
        if (activity != null && platform != null) {
            // All four auth callbacks are empty, so the caller never learns whether the deletion
            // succeeded.
            UMShareAPI.get(BaseApplication.getAppContext()).deleteOauth(activity, platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        }
    }

    //分享首页
    public static String getIndexPagePath(String userNumberId) {
        // Dots are removed from AppVersionUtils.getAppVersionName(), so "3.2.1" becomes "321". A null userNumberId is
        // concatenated as "null".
        return "pages/index/index?userId=" + userNumberId + "&shareVersion=" + AppVersionUtils.getAppVersionName().replace(".", "");
    }

    //拉起分享 小程序项目分享
    public static String getProjectPagePath(int shopId, int id) {
        // shareShopUserId is read from default prefs, 0 if absent. Example: shopId 5, id 9,
        // nothing stored gives
        // "pages/shop/project?itemsId=9&shopId=5&external=true&shareShopUserId=0".
        return "pages/shop/project?itemsId=" + id + "&shopId=" + shopId + "&external=true" + "&shareShopUserId=" + SharedPreferencesUtils.getIntFromDefaultPrefs("shareShopUserId", 0);
    }

    //拉起分享 小程序店铺分享
    public static String getShopPagePath(String userId, int shopId) {
        String versionName = AppVersionUtils.getAppVersionName().replace(".", "");
        // userId is inserted as given; null becomes "null". Example: "42", 7 gives
        // "pages/shop/index?shareShopUserId=42&shopId=7&external=true".
        return "pages/shop/index?shareShopUserId=" + userId + "&shopId=" + shopId + "&external=true";
    }

    //拉起分享 小程序店铺分享
    public static String getShopIndexPagePath(int shopId) {
        // Unlike getShopPagePath, the sharer ID comes from the shareShopUserId preference (0 if
        // absent) rather than from an argument.
        return "pages/shop/index?shopId=" + shopId + "&external=true" + "&shareShopUserId=" + SharedPreferencesUtils.getIntFromDefaultPrefs("shareShopUserId", 0);
    }

    /**
     * The web page a shop is shared as: the shop site (ApiUrls.getShopUrl) with the shop's index
     * page path, e.g. "https://shop.../pages/shop/index?shopId=12&external=true&shareShopUserId=0".
     */
    public static String getShopShareUrl(int shopId) {
        return ApiUrls.getShopUrl() + "/" + getShopIndexPagePath(shopId);
    }

    /** The web page an authorised store is shared as (a store is a shop of the shop site). */
    public static String getStoreShareUrl(int storeId) {
        // The store ID is used directly as the shop ID.
        return getShopShareUrl(storeId);
    }

    /** Shares a web link with a picture from its address (shareWebLinkWithDefaultImage). */
    public static void share(Activity activity, String imageUrl, String title, String content, String url, ShareCallback callback) {
        shareWebLinkWithDefaultImage(activity, imageUrl, title, content, url, callback);
    }

    //小程序 scene 页面路径
    public static String getScenePagePath(int prefix, int value) {
        // Example: prefix 3, value 15 gives "pages/index?scene=3-15"; note the root is
        // "pages/index", not the "pages/index/index" used by getIndexPagePath.
        return "pages/index?scene=" + prefix + "-" + value;
    }

    //小程序录入客户信息页面
    public static String getNewCustomerInfoPath(int shopId) {
        // Example: shopId 8 gives "pages/mojing/new-customer-info?shopId=8".
        return "pages/mojing/new-customer-info?shopId=" + shopId;
    }

}
