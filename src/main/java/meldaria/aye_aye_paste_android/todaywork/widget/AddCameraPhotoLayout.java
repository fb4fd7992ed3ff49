/*
 * Shows a titled photo slot that uploads a picked image and records it on the server. Tapping the
 * photo while editing is allowed opens the image picker with the request code from XML attributes;
 * the host activity must pass its results to onActivityResult. For a matching OK result, the file
 * is compressed on an IO thread, given a ".jpg" suffix and uploaded, and the returned URL is then
 * posted with progressId and imageCode. Only after that second request succeeds does the widget
 * show the image and remember its URL. The hosting context must be a FragmentActivity for picking
 * and a BaseActivity for the progress dialog.
 */
package meldaria.aye_aye_paste_android.todaywork.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;

import com.blankj.utilcode.util.ThreadUtils;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import callback.ResultCallback;

import java.io.File;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 添加照片控件
 */
public class AddCameraPhotoLayout extends FrameLayout {

    // 上下文
    private Context hostContext;
    // 获取控件
    private TextView titleView;
    /**
     * photoView is both the tap target and where the uploaded image is shown; the icon and tip
     * views only reflect the editing state.
     */
    private ImageView photoView;
    private ImageView cameraIconView;
    private TextView cameraTipView;
    // 请求 ID
    private int requestCode;
    // 当前展示的 URL
    private String curShowUrl;
    // 图片编码，通知服务器时使用
    private String imageCode;
    // 进度 ID
    private int progressId;
    // 是否能够编辑
    private boolean canEdit = true;

    public AddCameraPhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddCameraPhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddCameraPhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reset before initViews, which overwrites it with the XML attribute value (default also
        // 0).
        requestCode = 0;
        // Kept for later casts to FragmentActivity and BaseActivity; those casts throw
        // ClassCastException if the view is inflated with any other kind of context.
        this.hostContext = context;
        this.initViews(attrs);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this FrameLayout,
     * which is why findViewById on this works right after.
     */
    private void initViews(AttributeSet attrs) {

        // 获取 inflate 实例
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // 设置视图
        layoutInflater.inflate(R.layout.layout_add_camrea_photo, this, true);
        // 获取控件
        this.titleView = this.findViewById(R.id.tv_title);
        this.photoView = this.findViewById(R.id.iv_photo);
        this.cameraIconView = this.findViewById(R.id.iv_camera_icon);
        this.cameraTipView = this.findViewById(R.id.tv_camera_tip);

        // 获取 TypeArray
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.AddCameraPhotoLayout);
        // 设置标题
        this.titleView.setText(typedArray.getText(2));

        // 获取 RequestCode
        this.requestCode = typedArray.getInt(1, 0);
        // The indices are positions in R.styleable.AddCameraPhotoLayout: 0 gives the image code
        // (null when the attribute is missing), 1 the request code and 2 the title, so they must
        // follow that array's order.
        this.imageCode = typedArray.getString(0);

        // 回收
        typedArray.recycle();
        // 绑定事件
        this.bindListeners();
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // Only photoView gets a listener, so taps on the title, icon or tip start a pick only when
        // they fall inside photoView's bounds.
        this.photoView.setOnClickListener(v -> onPhotoClicked(v));
    }

    /**
     * 点击图片
     */
    private void onPhotoClicked(View view) {
        // When editing is off the tap is ignored entirely.
        if (canEdit) {
            // The picker's result goes to the activity, not to this view, so nothing further
            // happens unless the activity forwards it to onActivityResult.
            ImagePicker.openPicker((FragmentActivity) this.hostContext, this.requestCode);
        }
    }

    /**
     * 上传完成回调处理
     */
    private void onPhotoPicked(String path) {
        // 通知服务器
        this.postPhotoCode(path);
    }

    /**
     * 压缩图片
     */
    private void compressPhoto(File file, int index, ResultCallback<File> callback) {
        // Compression runs asynchronously; the result reaches callback only through the listener
        // below.
        LubanCompressor.with(this.hostContext)
                .load(file, index)
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onSuccess(File file, int index) {
                        // 压缩成功回调
                        try {
                            // The compressed file gets ".jpg" appended, e.g. /cache/abc becomes
                            // /cache/abc.jpg, and that new File is what gets uploaded.
                            File jpgFile = new File(file.getAbsolutePath() + ".jpg");
                            file.renameTo(jpgFile);
                            callback.onResult(jpgFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A null result is treated by compressAndUpload as a compression
                            // failure, which shows a toast and dismisses the dialog.
                            callback.onResult(null);
                        }
                    }

                    // On a compression error the callback is never called, so no upload or toast
                    // follows; only the progress dialog is closed.
                    @Override
                    public void onError(Throwable e) {
                        // 压缩发生异常
                        ((BaseActivity) hostContext).dismissProgressDialog();
                    }

                    @Override
                    public void onStart() {

                    }
                })
                .launch();
    }

    /**
     * 通知服务器地址
     */
    private void postPhotoCode(final String path) {
        // Second request: path here is the URL returned by the upload, which is registered under
        // the current progressId and imageCode.
        HttpRequest.enqueue(
                ApiRequests.uploadProgressImage(this.progressId, this.imageCode, path),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // On failure neither the image nor curShowUrl changes.
                        ToastUtils.showShort("图片上传失败");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        // 解析
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        // The image is shown only when the server accepts the registration, so
                        // curShowUrl always holds a URL the server has recorded.
                        if (resultCode.isSuccess()) {
                            // 显示图片
                            setImageUrl(path);
                            // 展示 Toast
                            ToastUtils.showShort("图片上传成功");
                        } else {
                            // Any other result code shows the server's message and leaves the
                            // current image in place.
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * 压缩并且上传到服务器
     */
    private void compressAndUpload(String path, ResultCallback<String> callback) {
        ((BaseActivity) hostContext).showProgressDialog("开始上传");
        // 子线程处理
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {

            // Only starts compression and returns at once; the actual work continues through
            // callbacks, which is why onSuccess below has nothing to do.
            @Override
            public Boolean doInBackground() {
                // 压缩图片
                compressPhoto(
                        FileUtils.getFile(path),
                        0,
                        file -> {
                            // A null file means compression failed or the renaming step threw.
                            if (file != null) {
                                // Whatever the upload result, notifyResult is what closes the
                                // progress dialog.
                                uploadPhoto(
                                        file,
                                        url -> notifyResult(callback, url)
                                );
                            } else {
                                // 压缩失败
                                ToastUtils.showShort("图片压缩失败,请重试");
                                ((BaseActivity) hostContext).dismissProgressDialog();
                            }
                        }
                );
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {

            }
        });
    }

    /**
     * 回调返回
     */
    private void notifyResult(ResultCallback<String> callback, String url) {
        // A null URL from a failed upload skips the callback without any toast, so the user sees
        // only the dialog closing.
        if (url != null) {
            callback.onResult(url);
        }
        ((BaseActivity) hostContext).dismissProgressDialog();
    }

    /**
     * 上传到服务器
     */
    private void uploadPhoto(File file, ResultCallback<String> callback) {
        // The file is sent as a multipart part named "file" to the shared upload address.
        HttpRequest.upload(
                ApiRequests.getUploadFileUrl(),
                "file",
                file,
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        callback.onResult(null);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        // 解析
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        if (resultCode.isSuccess()) {
                            // 解析对应 bean  是否包含有图片链接
                            UploadPic uploadPic = JsonUtils.fromJson(resultCode.getResult(), UploadPic.class);
                            // The upload counts as successful only with a success code and a
                            // non-empty data.url in the parsed result.
                            if (uploadPic != null && uploadPic.data != null && DevStringUtils.isNotEmpty(uploadPic.data.url)) {
                                // 返回成功
                                callback.onResult(uploadPic.data.url);
                                return;
                            }
                        }
                        // Reached for a network failure code, an unparsable result or a missing
                        // URL, all of which end the flow in notifyResult.
                        callback.onResult(null);
                    }
                }
        );
    }

    /**
     * 获取当前显示的 Url
     */
    public String getCurShowUrl() {
        // Null until setImageUrl or a successful registration sets a URL.
        return curShowUrl;
    }

    /**
     * 返回 ImageCode
     */
    public String getImageCode() {
        // Comes from the XML attribute; it is sent with every registration request.
        return imageCode;
    }

    /**
     * 请求回调
     *
     * @param requestCode 请求 ID
     * @param resultCode  返回结果 CODE
     * @param data        数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed because the activity may forward every result to every photo
        // slot; each instance reacts only to its own request code, so slots on one screen need
        // distinct codes.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            // 压缩并且上传
            compressAndUpload(ImagePicker.getPathFromIntent(data), path -> onPhotoPicked(path));
        }
    }

    /**
     * 设置 ProgressId
     */
    public void setProgressId(int progressId) {
        // Sent with the registration request, so it must be set before the user picks a photo;
        // otherwise the field's default of 0 is sent.
        this.progressId = progressId;
    }

    /**
     * 设置是否可以编辑
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        // The camera icon shows when editing is allowed or a photo already exists; the no-photo
        // icon appears only when read-only and empty. setImageUrl does not refresh this icon, so
        // it should be called before this method.
        this.cameraIconView.setImageResource(canEdit || DevStringUtils.isNotEmpty(this.curShowUrl) ? R.mipmap.ic_xunai_camera : R.mipmap.ic_xunai_no_photo);
        // The tip text depends only on canEdit, not on whether a photo exists.
        this.cameraTipView.setText(this.canEdit ? "拍摄照片" : "未拍摄");
    }


    /**
     * 设置图片链接
     */
    public void setImageUrl(String imageUrl) {
        // Null or empty URLs are ignored, so the previous image and curShowUrl stay.
        if (DevStringUtils.isNotEmpty(imageUrl)) {
            // 加载图片
            this.curShowUrl = imageUrl;
            ImageLoader2.getInstance().display(this.hostContext, imageUrl, this.photoView, 10);
        }
    }
}
