/*
 * Second step of a registration: the user picks a photo, it is uploaded and shown, and submit
 * sends the registration. The registration includes the extras passed in by the previous screen,
 * the uploaded photo's URL and the logged-in user's mobile. photoUrl is the state that links the
 * steps. Only a successful upload sets it, and submit refuses to run while it is empty. The chain
 * runs: tap the photo, the picker returns in onActivityResult, the file is uploaded, then submit.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

import java.io.File;

/**
 * 升级会员第二步：上传本人照片，连同上一步填写的资料一起提交
 */
public class UploadPhotoActivity extends BaseActivity {
    /**
     * Request code that tags the picker launch, so onActivityResult can tell its result from any
     * other.
     */
    private static final int REQUEST_PHOTO = 188;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aup_photo_iv)
    ImageView mPhotoIv;

    /**
     * Stays null until an upload succeeds. A later failed upload keeps the earlier URL and image.
     */
    private String photoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "上传照片");
        TopViewUtils.initBack(mTopTitle);
    }

    @OnClick(R.id.aup_photo_iv)
    public void onPhotoClicked(View view) {
        ImagePicker.openPicker(this, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing intent all skip the upload.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PHOTO && data != null) {
            String path = ImagePicker.getPickedPath(data);
            // An empty path from the picker is ignored, so no upload with an invalid file is
            // attempted.
            if (!TextUtils.isEmpty(path)) uploadPhoto(new File(path));
        }
    }

    private void uploadPhoto(File file) {
        showProgressDialog("上传中");
        HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", file, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response);
                UploadPic uploadPic = JsonUtils.fromJson(response, UploadPic.class);
                // The upload needs a success result code and a parsed URL. Otherwise the result
                // code's message is shown, and photoUrl and the image stay as before.
                if (resultCode.isSuccess() && uploadPic != null && uploadPic.data != null) {
                    photoUrl = uploadPic.data.url;
                    ImageLoader2.load(UploadPhotoActivity.this, photoUrl, mPhotoIv);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("上传失败");
            }
        });
    }

    @OnClick(R.id.aup_submit_tv)
    public void onSubmitClicked(View view) {
        if (TextUtils.isEmpty(photoUrl)) {
            showToast("请上传照片");
            return;
        }
        // The registration fields were passed as extras by the previous screen. A missing extra
        // arrives as null.
        Intent intent = getIntent();
        String mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
        showProgressDialog("提交中");
        // register takes its values by position. The empty strings fill positions this step does
        // not supply, and the mobile goes into two positions.
        HttpRequest.post(ApiRequests.register(intent.getStringExtra("real_name"), intent.getStringExtra("id_card"),
                intent.getStringExtra("agent_level"), intent.getStringExtra("super_number"), intent.getStringExtra("address"),
                "", "", intent.getStringExtra("register_wx"), "", mobile, "", "", photoUrl, "", mobile), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                // The server's msg is shown for any reply, but only code 1 closes the screen.
                // Other codes let the user resubmit.
                showToast(response.optString("msg"));
                if (response.optInt("code") == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("提交失败");
            }
        });
    }
}
