/*
 * Manages one cover image whose state is the single field mFrontCoverImg. refreshUploadUI derives
 * everything from that field: a non-empty URL shows the rounded preview with a remove button, and
 * otherwise the empty upload frame is shown with a picker listener. A pick comes back through the
 * host's forwarded onActivityResult; the image is decoded, saved again as JPEG as a background
 * task and uploaded. On success the returned URL is stored and the panels are redrawn. Remove and
 * setFrontCoverImg also change the field and redraw, so the views always follow its latest value
 * once initialize has bound them.
 */
package meldaria.aye_aye_paste_android.store_share.assist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.PathUtils;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils.image.listener.BitmapListener;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;

import com.luck.picture.lib.config.PictureMimeType;

import dev.utils.app.ViewUtils;
import dev.utils.app.image.ImageUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;
import dev.utils.common.thread.DevThreadManager;

/**
 * detail: OnceCard - 封面数据 数据 -
 */
public class FrontCoverAssist {

    // 依赖于Activity中的相关UE方法
    private ActivityUE mActivityUE;

    // 上下文
    public Activity mActivity;

    /** 选择请求 */
    private final int CHOOSE_REQUEST = 100;

    // 默认显示的页面
    RoundFrameLayout vid_upload_empty;
    // 存在图片显示的页面
    FrameLayout vid_upload_not_empty;
    // 显示图片
    ImageView vid_upload_pic;
    // 移除按钮
    ImageView vid_upload_remove;

    // 封面图片内部Url
    private String mFrontCoverImg;

    /**
     * 创建一个数据
     * @param activityUE
     */
    public FrontCoverAssist(ActivityUE activityUE) {
        // activityUE may be null; every use is null-checked, so feedback is then skipped.
        this.mActivityUE = activityUE;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The views are found here and then refreshed at once, so a URL set through
        // setFrontCoverImg before initialize still appears: that earlier refresh returned early
        // because mActivity was null.
        if (mActivity != null) {
            vid_upload_empty    = mActivity.findViewById(R.id.vid_upload_empty);
            vid_upload_not_empty = mActivity.findViewById(R.id.vid_upload_not_empty);
            vid_upload_pic      = mActivity.findViewById(R.id.vid_upload_pic);
            vid_upload_remove   = mActivity.findViewById(R.id.vid_upload_remove);

            // 刷新封面上传UI
            refreshUploadUI();
        }
    }

    /**
     * 刷新封面上传UI
     */
    private void refreshUploadUI() {
        // 判断Activity是否为空与关闭资源
        if (mActivity != null && !mActivity.isFinishing()) {
            // 存在图片-正常显示
            boolean visibility = DevStringUtils.isNotEmpty(mFrontCoverImg);

            // 设置操作图片是否可见
            ViewUtils.reverseVisibility(visibility, vid_upload_not_empty, vid_upload_empty);
            // Listeners are attached again on every refresh, only for the panel in use. The remove
            // listener clears the URL and refreshes once, which switches the UI back to the empty
            // frame.
            if (visibility) {
                // The preview uses a rounded config built from SSUtils.getRadius(20), with the
                // scale type then set to 1 before display.
                ImageConfig config = ImageConfig.create(SSUtils.roundConfig(SSUtils.getRadius(20)));
                // 重置缩放模式
                config.setScaleType(1);
                // 加载图片
                SSImage.getEngine().display(vid_upload_pic, DevSource.create(DevStringUtils.toCheckValue(mFrontCoverImg)), config);
                // 监听事件
                vid_upload_remove.setOnClickListener(v -> {
                    // 设置为空
                    mFrontCoverImg = null;
                    // 再次刷新UI
                    refreshUploadUI();
                });
            } else {
                // 监听事件
                vid_upload_empty.setOnClickListener(v -> {
                    // CHOOSE_REQUEST (100) differs from CardExplainAssist's 120, so one Activity
                    // can host both and route each result by its code.
                    ImagePicker.Builder builder = new ImagePicker.Builder(mActivity, CHOOSE_REQUEST);
                    // 显示相机
                    builder.setShowCamera(true)
                            // 最大数
                            .setMaxCount(1)
                            // 压缩图片
                            .setCompress(false)
                            // 选择类型
                            .setMimeType(PictureMimeType.ofImage())
                            // 开启裁剪
                            .setCropEnabled(true)
                            // 关闭预览
                            .setPreview(false);
                    // The result arrives through the host Activity's onActivityResult, which must
                    // forward it here.
                    ImagePicker.create(builder).forResult(builder.build());
                });
            }
        }
    }

    // ==================
    // = 内部上传文件方法 =
    // ==================

    /**
     * 上传文件
     * @param filePath 文件路径
     */
    private void uploadFile(String filePath) {
        // If the saved file is missing, only the dialog is closed; the cover stays as it was.
        if (FileUtils.isFileExists(filePath)) {
            // 调用上传文件
            HttpRequest.postFile(ApiRequests.getUploadFileUrl(),
                    // 表单上传时用的名字
                    "file",
                    FileUtils.getFile(filePath),
                    new AbsCallback<String>() {
                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                            // On a transport failure the dialog closes and the temporary file is
                            // deleted; the cover is left unchanged and no message is shown.
                            if (mActivityUE != null) {
                                mActivityUE.ue_dismissDialog();
                            }
                            // 删除图片
                            FileUtils.delete(filePath);
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, String result) {
                            if (mActivityUE != null) {
                                mActivityUE.ue_dismissDialog();
                            }
                            // The status comes from ResultCode, while the URL is parsed separately
                            // from the same JSON as UploadPic.
                            ResultCode resultCode = ResultCode.getResultCode(result);
                            // 判断是否成功
                            if (resultCode.isSuccess()) {
                                // 删除缓存图片
                                FileUtils.delete(filePath);
                                // 转换JSON为数据Model
                                UploadPic url = JsonUtils.fromJson(result, UploadPic.class);
                                // Only a non-empty data.url replaces the cover; refreshing then
                                // swaps to the preview panel and loads the new URL.
                                if (url != null && url.data != null && DevStringUtils.isNotEmpty(url.data.url)) {
                                    // 获取到url
                                    mFrontCoverImg = url.data.url;
                                    // 更新刷新UI
                                    refreshUploadUI();
                                }
                            } else {
                                if (mActivityUE != null) {
                                    // A non-success code shows the server's message, and the
                                    // current cover stays unchanged.
                                    mActivityUE.ue_showToast(resultCode.getMessage());
                                }
                            }
                        }
                    });
        } else {
            if (mActivityUE != null) {
                mActivityUE.ue_dismissDialog();
            }
        }
    }

    // =============
    // = public 方法 =
    // =============

    public String getFrontCoverImg() {
        // Null until a URL is set or uploaded, and null again after remove, so callers should
        // treat null or empty as having no cover.
        return mFrontCoverImg;
    }

    /**
     * 初始化
     * @param activity
     */
    public FrontCoverAssist initialize(Activity activity) {
        // Must be called before any pick or remove can happen; it returns this for chaining.
        this.mActivity = activity;
        // 初始化视图
        initView();
        return this;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code check keeps results meant for other pickers on the same Activity out of
        // this class.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_REQUEST) {
            if (data != null) {
                // 获取到图片
                String picPath = ImagePicker.getPickedPath(data);

                // onStart opens the "上传中" dialog; only a load failure or the upload callback
                // closes it.
                SSImage.getEngine()
                        .loadBitmap(mActivity, DevSource.createWithPath(picPath), ImageConfig.create(), new BitmapListener() {
                            @Override
                            public void onFailure(DevSource source, Throwable e) {
                                if (mActivityUE != null) {
                                    mActivityUE.ue_dismissDialog();
                                }
                            }

                            @Override
                            public void onStart(DevSource source) {
                                if (mActivityUE != null) {
                                    mActivityUE.ue_showDialog("上传中");
                                }
                            }

                            @Override
                            public void onResponse(DevSource source, Bitmap bitmap) {
                                // Saving and uploading run as a DevThreadManager task, so the file
                                // write and the request start stay out of the bitmap callback.
                                DevThreadManager.getInstance(5).executeTask(() -> {
                                    // 重新保存图片
                                    String filePath = PathUtils.getAppExternal().getAppDataPath(AppHelper.generateUniqueId() + ".png");
                                    FileUtils.delete(filePath);
                                    // 保存图片
                                    ImageUtils.saveBitmapToSDCardJPEG(bitmap, filePath, 80);
                                    // 上传文件
                                    uploadFile(filePath);
                                });
                            }
                        });
            }
        }
    }

    /**
     * Safe to call before initialize: the refresh is skipped while mActivity is null, and
     * initialize redraws from the stored value.
     */
    public FrontCoverAssist setFrontCoverImg(String frontCoverImg) {
        mFrontCoverImg = frontCoverImg;
        // 刷新上传UI
        refreshUploadUI();
        return this;
    }

    /**
     * Acts on the remove button found by initialize, so call it afterwards; refreshUploadUI never
     * changes this visibility, so the setting lasts across redraws.
     */
    public FrontCoverAssist setRemoveEnable(boolean enable) {
        // 设置移除按钮是否可见
        ViewUtils.setVisibility(enable, vid_upload_remove);
        return this;
    }

    // ==================================
    // = 需要Activity继承的实现的方法 (规范) =
    // ==================================

    public interface ActivityUE {
        /**
         * The host implements these to show and close the progress dialog and to show toasts.
         */
        public void ue_showDialog(String msg);
        public void ue_showToast(String msg);
        public void ue_dismissDialog();
    }
}
