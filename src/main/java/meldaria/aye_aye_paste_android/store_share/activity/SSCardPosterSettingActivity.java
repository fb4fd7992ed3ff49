/*
 * Lets a shop choose the poster for its activity, either the default one from the passed config or
 * one the user uploads. startActivity puts the shop id and the config, as JSON, into the intent,
 * and onCreate parses them back and opens the tab the config stores. On the upload tab, tapping
 * the empty frame opens the image picker. onActivityResult then loads the chosen image, writes it
 * to a file on a background task, and uploadFile sends it and stores the returned URL in
 * mActConfig.uploadShopPayBill. Save posts the shop id, the current tab flag and that URL, and
 * closes the screen on a success code.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.PathUtils;
import meldaria.aye_aye_paste_android.store_share.utils.image.ImageConfig;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils.image.listener.BitmapListener;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.ResizableImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import dev.utils.app.ActivityUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.image.ImageUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;
import dev.utils.common.thread.DevThreadManager;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * <pre>
 *
 *          desc   : 自定义活动设置界面
 *
 * </pre>
 */
public class SSCardPosterSettingActivity extends BaseActivity {

    /**
     * Shop id from the intent extra, 0 when absent; it is sent with the save request.
     */
    private int mShopId;
    /**
     * Config parsed from the intent JSON and shared by both tabs. refreshDefaultUI reads
     * shopPayBill, refreshUploadUI and save read uploadShopPayBill, and onCreate reads
     * isUseDefalutShopPayBill and activityRule.
     */
    private ActivityConfigDes.DataBean mActConfig;
    /**
     * True while the default tab is shown. selectTab sets it, and save sends it and skips the
     * upload check when it is true. onCreate replaces the initial value with the one from the
     * config.
     */
    private boolean mDefaultTab = true;

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding class,
     * so they are null before that call.
     */
    @BindView(R.id.vid_title)
    CustomTopView    vid_title;
    @BindView(R.id.vid_default)
    TextView         vid_default;
    @BindView(R.id.vid_upload)
    TextView         vid_upload;
    @BindView(R.id.vid_default_pic)
    ImageView        vid_default_pic;
    @BindView(R.id.vid_upload_linear)
    LinearLayout     vid_upload_linear;
    @BindView(R.id.vid_upload_empty)
    FrameLayout      vid_upload_empty;
    @BindView(R.id.vid_upload_not_empty)
    FrameLayout      vid_upload_not_empty;
    @BindView(R.id.vid_upload_pic)
    ImageView        vid_upload_pic;
    @BindView(R.id.vid_upload_remove)
    ImageView        vid_upload_remove;
    @BindView(R.id.vid_rule_pic)
    ResizableImageView vid_rule_pic;
    @BindView(R.id.vid_save)
    TextView         vid_save;

    /**
     * Shows the default poster URL from the config with rounded corners, the radius coming from
     * SSUtils.getRadius(20).
     */
    private void refreshDefaultUI() {
        SSImage.getEngine().display(vid_default_pic, DevSource.create(DevStringUtils.toCheckValue(mActConfig.shopPayBill)), SSUtils.roundConfig(
                SSUtils.getRadius(20)));
    }

    /**
     * Renders the upload tab from uploadShopPayBill and binds the click listener of the frame that
     * becomes visible. It must run again after every change to that field, as both the remove
     * action and a successful upload do.
     */
    private void refreshUploadUI() {
        // The flag is true when an uploaded URL is present. It picks which of the two frames is
        // visible and which branch below runs.
        final boolean isEmpty = DevStringUtils.isNotEmpty(mActConfig.uploadShopPayBill);
        ViewUtils.reverseVisibility(isEmpty, vid_upload_not_empty, vid_upload_empty);
        if (isEmpty) {
            SSImage.getEngine().display(vid_upload_pic, DevSource.create(DevStringUtils.toCheckValue(mActConfig.uploadShopPayBill)), SSUtils.roundConfig(
                    SSUtils.getRadius(20)));
            // Removing only clears the URL locally and sends nothing until save. The re-render
            // then switches to the empty frame, which gets the picker listener.
            vid_upload_remove.setOnClickListener((v) -> {
                mActConfig.uploadShopPayBill = null;
                refreshUploadUI();
            });
        } else {
            // Opens the picker for a single image, with the camera allowed and no crop. The result
            // returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
            vid_upload_empty.setOnClickListener((v) -> {
                final ImagePicker.Builder builder = new ImagePicker.Builder(this, PictureConfig.CHOOSE_REQUEST);
                builder.setShowCamera(true)
                        .setMaxCount(1)
                        .setCrop(false)
                        .setMimeType(PictureMimeType.ofImage())
                        .setRotateEnabled(true)
                        .setPreview(false);
                ImagePicker.start(builder).forResult(builder.getRequestCode());
            });
        }
    }

    /**
     * Clears the selection and bold style on both tabs, then marks the chosen tab and redraws its
     * content. Switching tabs therefore keeps any uploaded URL held in mActConfig.
     */
    private void selectTab(final boolean isDefault) {
        mDefaultTab = isDefault;
        // Shows the default picture for the default tab and the upload area for the other.
        ViewUtils.reverseVisibility(isDefault, vid_default_pic, vid_upload_linear);
        ViewUtils.setSelected(false, vid_default, vid_upload);
        TextViewUtils.setBold(vid_default, false);
        TextViewUtils.setBold(vid_upload, false);
        if (isDefault) {
            refreshDefaultUI();
            ViewUtils.setSelected(true, vid_default);
            TextViewUtils.setBold(vid_default, true);
        } else {
            refreshUploadUI();
            ViewUtils.setSelected(true, vid_upload);
            TextViewUtils.setBold(vid_upload, true);
        }
    }

    /**
     * Does nothing unless context is an Activity. The config travels as a JSON string under "data"
     * and is parsed back in onCreate.
     */
    public static void startActivity(final int shopId, final ActivityConfigDes.DataBean activityConf, final Context context) {
        if (context instanceof Activity) {
            final Intent intent = new Intent(context, SSCardPosterSettingActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("data", JsonUtils.toJson(activityConf));
            ActivityNavigator.openIntent((Activity) context, intent);
        }
    }

    /**
     * Runs inside the background task started in onActivityResult. A missing file only dismisses
     * the progress dialog. Otherwise the file is posted as the "file" part, and both callbacks
     * dismiss the dialog.
     */
    private void uploadFile(final String path) {
        if (dev.utils.common.FileUtils.isFileExists(path)) {
            HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", dev.utils.common.FileUtils.getFile(path), new AbsCallback<String>() {
                @Override
                public void onFailure(final HttpRequest2 httpRequest, final Exception e) {
                    dismissProgressDialog();
                    // On failure, and on a successful result code, the local file is passed to
                    // ClickUtils.F. When the server returns an error code, it is not.
                    dev.utils.common.FileUtils.delete(path);
                }

                @Override
                public void onSuccess(final HttpRequest2 httpRequest, final String data) {
                    dismissProgressDialog();
                    final ResultCode resultCode = ResultCode.getResultCode(data);
                    // Only a success code with a non-empty data.url updates the stored URL and the
                    // upload tab. An error code shows the server message instead.
                    if (resultCode.isSuccess()) {
                        dev.utils.common.FileUtils.delete(path);
                        final UploadPic uploadPic = JsonUtils.fromJson(data, UploadPic.class);
                        if (uploadPic != null && uploadPic.data != null && DevStringUtils.isNotEmpty(uploadPic.data.url)) {
                            mActConfig.uploadShopPayBill = uploadPic.data.url;
                            refreshUploadUI();
                        }
                    } else {
                        showToast(resultCode.getMessage());
                    }
                }
            });
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Handles only a successful pick with CHOOSE_REQUEST and non-null data. All other results go
     * only to super.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    final String path = ImagePicker.getResultPath(data);
                    // Decodes the picked file into a Bitmap. onStart shows the progress dialog,
                    // which onFailure or the upload callbacks later dismiss.
                    SSImage.getEngine().loadBitmap(this, DevSource.createWithPath(path), ImageConfig.create(), new BitmapListener() {
                        @Override
                        public void onFailure(final DevSource source, final Throwable throwable) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onStart(final DevSource source) {
                            showProgressDialog("上传中");
                        }

                        @Override
                        public void onResponse(final DevSource source, final Bitmap bitmap) {
                            // 将图片保存为本地 png 后上传
                            DevThreadManager.getInstance(5).executeTask(() -> {
                                // Each pick gets a new unique file name. Any file already at that
                                // path is removed, then the bitmap is written at quality 80 before
                                // the upload starts.
                                final String filePath = PathUtils.getAppExternal().getAppDataPath(AppHelper.generateUniqueId() + ".png");
                                dev.utils.common.FileUtils.delete(filePath);
                                ImageUtils.saveBitmapToSDCardJPEG(bitmap, filePath, 80);
                                uploadFile(filePath);
                            });
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_card_poster_setting_activity);
        ButterKnife.bind(this);

        // Reads back the extras written by startActivity.
        mShopId = getIntent().getIntExtra("shopId", 0);
        mActConfig = JsonUtils.fromJson(getIntent().getStringExtra("data"), ActivityConfigDes.DataBean.class);

        TopViewUtils.setTitle(vid_title, "活动设置");
        TopViewUtils.setBackButton(vid_title);

        // Opens the tab stored in the config. selectTab dereferences mActConfig right away, so the
        // "data" extra must parse to a non-null config.
        selectTab(mActConfig.isUseDefalutShopPayBill);
        SSImage.getEngine().display(vid_rule_pic, DevSource.create(DevStringUtils.toCheckValue(mActConfig.activityRule)));

        vid_default.setOnClickListener((v) -> selectTab(true));
        vid_upload.setOnClickListener((v) -> selectTab(false));
        vid_save.setOnClickListener((v) -> {
            // The upload tab needs an uploaded URL before saving; the default tab saves without
            // one.
            if (!mDefaultTab && DevStringUtils.isEmpty(mActConfig.uploadShopPayBill)) {
                ToastUtils.showShort("请上传海报");
                return;
            }
            // When ClickUtils.isFastDoubleClick(-1, 1000L) returns true, the click is dropped and no request is sent.
            if (ClickUtils.isFastDoubleClick(-1, 1000L)) {
                return;
            }
            // Sends the current tab flag and the uploaded URL as it stands, which can be null when
            // the default tab is chosen.
            HttpRequest.execute(ApiRequests.setDefaultShopPayBill(mShopId, mDefaultTab, mActConfig.uploadShopPayBill), new HttpCallback() {
                @Override
                public void onFailure(final HttpRequest2 httpRequest, final Exception e) {
                    ToastUtils.showShort("保存失败");
                }

                @Override
                public void onSuccess(final HttpRequest2 httpRequest, final JSONObject data) {
                    // A success code shows a toast and closes this screen. An error code keeps the
                    // screen open and shows the server message, and a network failure shows a
                    // save-failed toast.
                    final ResultCode resultCode = ResultCode.getResultCode(data.toString());
                    if (resultCode.isSuccess()) {
                        ToastUtils.showShort("保存成功");
                        ActivityUtils.getManager().finishActivity(SSCardPosterSettingActivity.this);
                    } else {
                        showToast(resultCode.getMessage());
                    }
                }
            });
        });
    }
}
