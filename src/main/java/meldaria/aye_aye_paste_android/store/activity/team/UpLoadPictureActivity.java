/*
 * Lets the user pick a photo from the album, scales it to 295×413 pixels, uploads it to Aliyun OSS
 * and then records it on the server. Control runs from a click on the photo view to the album
 * picker, then onActivityResult, savePhotoAndUpload, uploadPhoto and updateUserPhoto, and for
 * intent extra "type" 1 on to bindPhotoToPlate. The callbacks share state through uploadedUrl,
 * which holds the OSS object key only after a successful upload and gates the submit button, and
 * through uploaded, which is set only after the plate binding succeeds. The submit button then
 * either finishes the flow for type 1 or asks for confirmation and calls submitAuthorization for
 * type 2.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssKeyGenerator;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssUploader;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionResultListener;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.dialog.HintDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.SDCardUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * 上传照片
 */
public class UpLoadPictureActivity extends BaseActivity {

    @BindView(R.id.aulp_photo_iv)
    ImageView aulpPhotoIv;
    @BindView(R.id.aulp_submit_btn)
    Button aulpSubmitBtn;
    @BindView(R.id.aulp_submit_tv)
    TextView aulpSubmitTv;

    /**
     * Request code handed to the album picker; onActivityResult acts only on this code.
     */
    private final static int REQUEST_CODE_PICK_IMAGE = 1001;//相册
    /**
     * Generated fresh for each picked photo, and copied into uploadedUrl once OSS reports success.
     */
    private String objectKey;//oss图片对象key
    /**
     * Becomes true only in bindPhotoToPlate's success callback; until then the type-1 submit path
     * does nothing.
     */
    private boolean uploaded = false;//是否已绑定车牌

    /**
     * Null or empty means there is no usable photo yet, and the submit click returns early. It
     * holds the OSS object key after a successful upload and is cleared again on an OSS or server
     * failure.
     */
    private String uploadedUrl;

    /**
     * Checked and requested as one group in requestPermissions whenever any of them is missing.
     */
    private static String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//截屏屏蔽
        setContentView(R.layout.activity_up_load_pictures);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        // Runs on every create, but it only prompts when a permission in PERMISSIONS is not yet
        // granted.
        requestPermissions();
    }

    /**
     * 提交授权牌申请
     */
    private void submitAuthorization() {
        // Reached only through the type-2 confirmation dialog. On a success code it sets
        // RESULT_CANCELED and calls ActivityNavigator.finishAllActivities; otherwise it shows the
        // server's message.
        HttpRequest.execute(ApiRequests.queryUserProfile(UserLoginManager.INSTANCE.loginBean.getUserID()), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("提交失败!");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                MessageCode msgCode = MessageCode.parse(response.toString());
                if (msgCode.isSuccess()) {
                    UpLoadPictureActivity.this.setResult(Activity.RESULT_CANCELED, null);
                    ActivityNavigator.finishAllActivities(UpLoadPictureActivity.this);
                } else {
                    showToast(msgCode.getMsg());
                }
            }
        });
    }

    //绑定照片到车牌LicensePlateID
    private void bindPhotoToPlate(String userid, String LicensePlateID) {
        // Last step of the type-1 flow, called from updateUserPhoto's success path. The failure
        // callback does nothing, so uploaded stays false and later submit clicks keep being
        // ignored.
        HttpRequest.execute(ApiRequests.queryLicensePlate(userid,LicensePlateID), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                MessageCode msgCode = MessageCode.parse(response.toString());
                if (msgCode.isSuccess()) {
                    uploaded = true;
                } else {
                    showToast(msgCode.getMsg());
                }
            }
        });
    }

    private void initTitleBar() {
        CustomTopView topView = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topView, "上传1寸照片");
        TopViewUtils.setOnBackListener(topView, new TopViewUtils.TitleBarListener() {
            @Override
            public void onBack() {
                // The title-bar back action ends the screen the same way as a completed submit.
                UpLoadPictureActivity.this.setResult(Activity.RESULT_CANCELED, null);
                ActivityNavigator.finishAllActivities(UpLoadPictureActivity.this);
            }
        });
    }

    private void initView() {
        // A missing extra reads as 0. Type 2 and any other value, including that default, get the
        // same label.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {//绑定车牌
            aulpSubmitBtn.setText("上传一寸蓝底");
        } else {
            aulpSubmitBtn.setText("提交申请");

        }
    }

    @Override
    @OnClick({R.id.aulp_photo_iv, R.id.aulp_submit_btn})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aulp_photo_iv:
                // The dialog offers a single album entry, so position 0 is the only case that
                // needs handling.
                AppHelper.showListDialog(UpLoadPictureActivity.this, "上传图片", new String[]{ "相册"}, new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        switch (position) {
                            case 0:
                                ImagePicker.openAlbum(UpLoadPictureActivity.this, REQUEST_CODE_PICK_IMAGE);
                                break;
                        }
                    }
                });
                break;
            case R.id.aulp_submit_btn:
                // Until an upload has succeeded, a submit click does nothing.
                if (TextUtils.isEmpty(uploadedUrl)) {
                    return;
                }
                // For type 1 the click finishes the screen only once the plate binding has
                // succeeded; earlier clicks fall through without effect.
                if (getIntent().getIntExtra("type", 0) == 1 && uploaded) {//绑定车牌
                    showToast("上传成功");
                    this.setResult(Activity.RESULT_CANCELED, null);
                    ActivityNavigator.finishAllActivities(UpLoadPictureActivity.this);
                }
                // Type 2 asks for confirmation first; choosing cancel leaves the screen unchanged.
                if (getIntent().getIntExtra("type", 0) == 2) {//申请授权牌
                    new HintDialog(this, "是否确定申请授权牌?", new HintDialog.HintDialogListener() {
                        @Override
                        public void onComplete() {
                            submitAuthorization();
                        }

                        @Override
                        public void cancel() {
                        }
                    }).show();
                }
                break;
        }
    }

    private void savePhotoAndUpload(String filePath) {
        // The target file sits on the SD card root and is named by AppHelper.createFileName with a
        // .jpg suffix. This scaled copy, not the picked original, is what gets uploaded.
        File photoFile = new File(SDCardUtils.getSDCardPath(), AppHelper.createFileName() + ".jpg");
        String newPath = photoFile.getAbsolutePath();
        try {
            // 这里压缩为1寸照片尺寸
            AppHelper.saveBitmapToFile(Bitmap.createScaledBitmap(AppHelper.decodeBitmapFromPath(filePath), 295, 413, true), newPath);
            // The preview decodes and scales the original again rather than reusing the bitmap
            // saved above.
            aulpPhotoIv.setImageBitmap(Bitmap.createScaledBitmap(AppHelper.decodeBitmapFromPath(filePath), 295, 413, true));//压缩之后
        } catch (Exception e) {
            // If decoding or saving throws, the stack trace is printed and the method still goes
            // on to upload newPath.
            e.printStackTrace();
        }//压缩上传图片

        objectKey = OssKeyGenerator.generateObjectKey();

        showProgressDialog("图片上传中");
        // The background thread dismisses the progress dialog after 10 seconds whatever state the
        // upload is in; the upload callbacks dismiss it earlier if they arrive first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }
        }).start();

        // The upload starts only when OssKeyGenerator returns a non-empty key.
        if (!TextUtils.isEmpty(objectKey)) {
            uploadPhoto(objectKey, newPath);
        }
    }

    private void uploadPhoto(String objectKey, String filePath) {
        // On success the key goes into uploadedUrl and is passed, together with the logged-in
        // user's ID and mobile, to updateUserPhoto. On failure the preview and uploadedUrl are
        // both cleared.
        OssUploader.upload(102,
                objectKey, filePath, new OssUploader.OssUploadCallback() {
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        dismissProgressDialog();
                        showToast("上传失败!");
                        aulpPhotoIv.setImageBitmap(null);
                        uploadedUrl = "";
                    }

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        dismissProgressDialog();
                        uploadedUrl = objectKey;//保存上传成功的图片key
                        updateUserPhoto(UserLoginManager.INSTANCE.loginBean.getUserID(), UserLoginManager.INSTANCE.loginBean.getMobile(), uploadedUrl);
                    }
                });
    }

    /**
     * 提交1寸照片
     */
    private void updateUserPhoto(final String userid, String mobile, final String photo) {
        // The server receives only the object key. On a success code the local login record's
        // photo is set to the image host prefix plus the key and then persisted, and type 1
        // continues to bindPhotoToPlate with the LicensePlateID extra.
        HttpRequest.execute(ApiRequests.submitAgentInfo(userid,mobile,photo),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        showToast("上传失败!");
                        // Clearing uploadedUrl keeps the submit button inert after a server
                        // failure, even though the file already sits in OSS.
                        uploadedUrl = "";
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        MessageCode msgCode = MessageCode.parse(response.toString());
                        if (msgCode.isSuccess()) {
                            //成功更换本地信息
                            UserLoginManager.INSTANCE.loginBean.setPhoto("http://img.photos.example/" + photo);
                            UserLoginManager.INSTANCE.saveLoginBean();
                            int type = getIntent().getIntExtra("type", 0);
                            if (type == 1) {
                                bindPhotoToPlate(userid, getIntent().getStringExtra("LicensePlateID"));
                            }
                        } else {
                            showToast(msgCode.getMsg());
                        }
                    }
                });
    }

    public void requestPermissions() {
        // Both the rationale request and PermissionChecker's request run, and only when at least
        // one permission is missing. A denial just shows a toast and does not stop the picker from
        // opening.
        if (!PermissionChecker.getInstance().hasPermissions(this, PERMISSIONS)) {
            PermissionUtils.requestWithRationale(this, PERMISSIONS, "权限使用说明：\n" +
                            "访问您的文件用于选择本地照片或拍照所需照片 \n\n" +
                            "访问您的相机用于发送拍摄的图片和视频\n\n" +
                            "访问您的录音用于拍摄视频"
                    , new PermissionUtils.PermissionCallback() {//权限申请
                        @Override
                        public void onDenied() {
                            //必须权限
                            Toast.makeText(UpLoadPictureActivity.this, "该权限是必须权限,不开启将影响APP使用", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onGranted() {
                            //同意开启权限
                            DevLogger.i(TAG + "同意开启权限");
                        }
                    });
            PermissionChecker.getInstance().requestPermissions(this, PERMISSIONS, new PermissionResultListener() {
                @Override
                public void onDenied(String permission) {
                }

                @Override
                public void onGranted() {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and only the album request code is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    savePhotoAndUpload(ImagePicker.getImagePath(data));
                    break;
            }
        }
    }
}
