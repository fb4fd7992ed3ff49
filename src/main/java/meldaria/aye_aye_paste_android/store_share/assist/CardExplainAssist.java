/*
 * Lets the host Activity collect a list of card-explanation images. A click on the upload frame
 * opens a one-image picker with camera and cropping. The Activity must forward its results to
 * onActivityResult, which decodes the picked file, saves it again to a new app-data file as a
 * background task and uploads that file. Each URL the server returns is appended to the adapter
 * behind the RecyclerView. Progress dialogs and toasts go through the ActivityUE callbacks, and
 * every call to them is null-checked. initialize must run first, since the views and the click
 * listener are only set up there.
 */
package meldaria.aye_aye_paste_android.store_share.assist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.once_card.adapter.OCCardExplainAdapter;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.PathUtils;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils.image.listener.BitmapListener;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundFrameLayout;

import com.luck.picture.lib.config.PictureMimeType;

import dev.utils.app.image.ImageUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;
import dev.utils.common.thread.DevThreadManager;

import java.util.List;

/**
 * detail: OnceCard - 卡片说明数据 数据 -
 */
public class CardExplainAssist {

    // 依赖于Activity中的相关UE方法
    private ActivityUE mActivityUE;

    // 上下文
    public Activity mActivity;

    /** 选择请求 */
    private final int CHOOSE_REQUEST = 120;

    /**
     * Both views stay null until initialize looks them up by id.
     */
    RoundFrameLayout vid_upload;
    RecyclerView vid_image_recy;

    // 卡片说明数据适配器
    private OCCardExplainAdapter mAdapter = new OCCardExplainAdapter();

    /**
     * 创建一个数据
     * @param activityUE
     */
    public CardExplainAssist(ActivityUE activityUE) {
        // activityUE may be null; every use checks for it, so dialogs and toasts are then simply
        // skipped.
        this.mActivityUE = activityUE;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Without an Activity no views are bound and no click listener is set, so nothing can
        // start a pick.
        if (mActivity != null) {
            vid_upload      = mActivity.findViewById(R.id.vid_upload);
            vid_image_recy = mActivity.findViewById(R.id.vid_image_recy);

            // 监听事件
            vid_upload.setOnClickListener(v -> {
                // CHOOSE_REQUEST (120) is the code onActivityResult later requires; with a max
                // count of 1, the list grows by at most one image per pick.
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
                // The picked result comes back through the host Activity's onActivityResult, which
                // has to pass it on to this class.
                ImagePicker.create(builder).forResult(builder.build());
            });
            // 绑定数据适配器
            mAdapter.bindAdapter(vid_image_recy);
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
        // If the saved file is not there, for example because the earlier save wrote nothing, the
        // dialog is closed and no upload or message follows.
        if (FileUtils.isFileExists(filePath)) {
            // 调用上传文件
            HttpRequest.postFile(ApiRequests.getUploadFileUrl(),
                    // 表单上传时用的名字
                                 "file",
                            FileUtils.getFile(filePath),
                            new AbsCallback<String>() {
                                @Override
                                public void onFailure(HttpRequest2 request, Exception e) {
                                    // On a transport failure the dialog closes and the temporary
                                    // file is removed, but the user gets no message.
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
                                    // The response is read twice: as a ResultCode for the status
                                    // and message, then as UploadPic JSON for the URL.
                                    ResultCode resultCode = ResultCode.getResultCode(result);
                                    // 判断是否成功
                                    if (resultCode.isSuccess()) {
                                        // 删除缓存图片
                                        FileUtils.delete(filePath);
                                        // 转换JSON为数据Model
                                        UploadPic url = JsonUtils.fromJson(result, UploadPic.class);
                                        // A success response with no data or an empty url adds
                                        // nothing and shows nothing.
                                        if (url != null && url.data != null && DevStringUtils.isNotEmpty(url.data.url)) {
                                            // 获取到url
                                            String u = url.data.url;
                                            // 加入添加识别图片
                                            mAdapter.addData(u);
                                        }
                                    } else {
                                        if (mActivityUE != null) {
                                            // A non-success code shows the server's message as a
                                            // toast.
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

    public List<String> getImages() {
        // Returns the adapter's list, with URLs in the order their uploads succeeded, after any
        // list given to setImages.
        return mAdapter.getDataList();
    }

    /**
     * 初始化
     * @param activity
     */
    public CardExplainAssist initialize(Activity activity) {
        // Must be called before any pick can happen; it returns this so calls can be chained.
        this.mActivity = activity;
        // 初始化视图
        initView();
        return this;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed because the same Activity result callback also serves other
        // pickers, such as FrontCoverAssist with code 100.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_REQUEST) {
            if (data != null) {
                // 获取到图片
                String picPath = ImagePicker.getPickedPath(data);

                // onStart shows the "上传中" dialog, and it stays open until a load failure or the
                // upload callback closes it.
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
                                // write and the request start are kept off the bitmap callback.
                                DevThreadManager.getInstance(5).executeTask(() -> {
                                    // 重新保存图片
                                    String filePath = PathUtils.getAppExternal().getAppDataPath(AppHelper.generateUniqueId() + ".png");
                                    // Clears any file already at that path before the new one is
                                    // written.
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
     * Replaces the adapter's whole list, for example with URLs saved earlier; uploads made later
     * are added to it.
     */
    public CardExplainAssist setImages(List<String> images) {
        mAdapter.setDataList(images);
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
