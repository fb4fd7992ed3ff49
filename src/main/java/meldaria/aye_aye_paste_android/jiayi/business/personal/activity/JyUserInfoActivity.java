/*
 * Shows the stored head image and nickname, and holds the flow for replacing the head image. A
 * dialog offers camera or gallery, and either way the picture is cropped square under a circular
 * mask and compressed. onActivityResult hands the pick to getSinglePath, which chooses the
 * compressed, cropped or original path. testUpload then sends that file as multipart and refreshes
 * both storage and the view. Nickname changes arrive as SET_NICK_NAME events, because
 * isRegisterEventBus returns true.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.RepeatCallFilter;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyUploadPic;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.TakePicturetDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import android.support.annotation.Nullable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JyUserInfoActivity extends JiaYiBaseActivity {

    @BindView(R.id.ci_user_head_img)
    CircleImageView ci_user_head_img;
    @BindView(R.id.tv_apdl_nick_name)
    TextView tv_apdl_nick_name;

    /**
     * These request codes let onActivityResult tell camera results from gallery results, though
     * both lead to the same upload.
     */
    private final static int REQUEST_CODE_CAMERA = 1000;
    private final static int REQUEST_CODE_GALLERY = 1001;


    @Override
    protected int contentView() {
        return R.layout.activity_jy_userinfo;
    }

    @Override
    protected BasePresenter presenter() {
        // There is no presenter: this screen reads storage and calls the upload service directly.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setUserInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("基本信息");
        // The success state is set at once because everything shown here comes from local storage.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void onStateError() {
    }

    @Override
    public void onStateEmpty() {
    }

    private void setUserInfo(){
        try {
            // Each stored value is applied only when not null, so a missing head or nickname
            // leaves the layout's own content in place.
            String head = StorageUtils.getJiaYiHead();
            String nick = StorageUtils.getJiaYiNick();
            if (head != null)
                ImageLoader.withHeader(this, head, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, ci_user_head_img);
            if (nick != null)
                tv_apdl_nick_name.setText(nick);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.user_head_rl, R.id.nick_name_rl})
    public void onClick(View v) {
        // Repeated taps are filtered and return early. The key is the head row's id for either
        // row, so both rows share one filter.
        if (RepeatCallFilter.isDuplicateCall(R.id.user_head_rl)){
            return;
        }
        switch (v.getId()) {
            default:
            case R.id.user_head_rl :{
            }break;
            case R.id.nick_name_rl : {
            }break;
        }
    }

    /**
     * 显示弹窗
     *
     */
    private void showEditInfoDialog(String cancelStr, String[] items) {
        // 转集合
        List<String> dialogUseLists = Arrays.asList("使用相机拍照", "从相册中选择");
        // Position 0 of the dialog is the camera entry and position 1 is the gallery entry,
        // following the order of dialogUseLists.
        TakePicturetDialog takePicturetDialog = new TakePicturetDialog(this, "取消", -1, dialogUseLists);
        takePicturetDialog.setOnItemClickListener((adapter, view, position) -> {
            // A repeated tap still closes the dialog but starts nothing.
            if (RepeatCallFilter.isDuplicateCall(view.getId())){
                takePicturetDialog.dismiss();
                return;
            }
                takePicturetDialog.dismiss();
            if (position == 1){
                // Picks a single image from the gallery with no camera tile, crops it in a fixed
                // 1:1 frame under a circular mask and compresses it. The result comes back under
                // REQUEST_CODE_GALLERY.
                PictureSelector.create(JyUserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(false)
                        .compress(true)
                        .enableCrop(true)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .withAspectRatio(1,1)
                        .freeStyleCropEnabled(false)
                        .scaleEnabled(true)
                        .forResult(REQUEST_CODE_GALLERY);

            }else if (position==0){
                requestCamera();
            }
        });
        new XPopup.Builder(JyUserInfoActivity.this)
                .asCustom(takePicturetDialog).show();
    }

    public void requestCamera() {
        // When the camera permission is missing, PermissionUtils asks for it and shows an
        // explanation text. startCamera then runs only from onGranted; a denial shows a toast and
        // nothing opens.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            PermissionUtils.requestPermission(this, new String[]{Manifest.permission.CAMERA}, "权限使用说明：\n访问您的相机用于拍照头像", new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    startCamera();
                }

                @Override
                public void onDenied() {
                    Toast.makeText(JyUserInfoActivity.this, "请授权相机权限！", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            startCamera();
        }
    }

    /**
     * Tries to open the camera and round-trip its parameters, and any exception marks it unusable.
     * Whenever open succeeded, the camera is released before returning, so the picker can open it
     * next.
     */
    public static boolean isCameraUseable() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    public void startCamera() {
        // Even with the permission granted, a camera that cannot be opened shows the permission
        // toast and stops here.
        if (!isCameraUseable()) {
            dev.utils.app.toast.ToastUtils.showLong("请授权相机权限！");
            return;
        }
        // Uses the same square, circle-masked crop and compression as the gallery path. The result
        // comes back under REQUEST_CODE_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .withAspectRatio(1,1)
                .circleDimmedLayer(true)
                .forResult(REQUEST_CODE_CAMERA);
    }

    /**
     * 上传头像
     */
    private void testUpload(String url) {
        // url is a local path from getSinglePath. It is uploaded as form field "file" under the
        // file's own name.
        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //包装成 MultipartBody.Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // On failure the image is reloaded from storage, so the view matches the stored head. On
        // success the new userPic is stored first, HEADER_IMAGE is posted, and then the image is
        // reloaded from storage.
        BaseSubscriber subscriber = new BaseSubscriber<JyUploadPic>() {
            @Override
            public void onFailure(Throwable e, String errorMsg, String code) {
                ImageLoader.withHeader(JyUserInfoActivity.this, StorageUtils.getJiaYiHead(),
                        R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, ci_user_head_img);
            }

            @Override
            public void onSuccess(JyUploadPic s, String message) {

                StorageUtils.putJiaYiHead(s.userPic);
                EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.HEADER_IMAGE));
                ImageLoader.withHeader(JyUserInfoActivity.this, StorageUtils.getJiaYiHead(),
                        R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, ci_user_head_img);
                showToast("修改成功");
            }
        };
        // addDisposable hands the subscription to the base activity, and the compose step applies
        // the shared scheduler setup before the subscriber is attached.
        addDisposable(BaseRetrofit.jiayi().uploadPic(part).compose(BaseRxSchedulers.io_main()).subscribeWith(subscriber));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. Both request codes upload the single chosen
        // path.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_CAMERA:// 调用相机拍照
                    testUpload(getSinglePath(data));
                    break;
                case REQUEST_CODE_GALLERY:// 调用相册
                    testUpload(getSinglePath(data));
                    break;
            }
        }
    }

    /**
     * Reads only the first selected item and prefers the compressed file, then the cropped one,
     * then the real path. With no data or an empty list it returns an empty string.
     */
    public static String getSinglePath(Intent data) {
        if (data != null) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() != 0) {
                LocalMedia good = localMedia.get(0);
                if (good.isCompressed()) {

                    return good.getCompressPath();
                } else if (good.isCut()) {
                    return good.getCutPath();
                } else {
                    return good.getRealPath();
                }
            }
        }
        return "";
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into event delivery, which is how receiveEvent gets
        // SET_NICK_NAME.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // SET_NICK_NAME carries the new nickname as a String in data.
        if (event.code == EventBusConstant.SET_NICK_NAME)
            tv_apdl_nick_name.setText((String) event.data);
    }
}
