/*
 * Screen where the user picks a photo, which is scaled to 295 by 413 pixels, saved as a JPEG,
 * previewed and uploaded to Alibaba Cloud OSS, whose object key then becomes imageUrl. The
 * complete button requires a non-empty imageUrl. It then reads the form values carried in the
 * launching Intent and sends one of three requests, chosen by the int extra "type". Permissions
 * are requested while the view is set up, and the picked file arrives through onActivityResult.
 * Every network and upload callback dismisses the shared progress dialog, and imageUrl is the
 * state that links the upload step to the submit step.
 */
package meldaria.aye_aye_paste_android.login;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssKeyGenerator;
import meldaria.aye_aye_paste_android.app.utils.aliyun.OssUploader;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.SDCardUtils;
import dev.utils.app.logger.DevLogger;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited mContext, TAG, showToast, showProgressDialog and dismissProgressDialog, none
 * of which are declared here.
 */
public class UploadBluePictureActivity extends BaseActivity {


    //权限申请
    private static String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Passed to ImagePicker.open and compared again in onActivityResult; any result carrying a
     * different code is ignored.
     */
    private final int requestCode = 1001;
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and nulled by the binding's
     * unbind, so they are null before binding and after unbinding.
     */
    @BindView(R.id.aubp_go_back_tv)
    TextView mAubpGoBackTv;
    @BindView(R.id.aubp_hint_tv)
    TextView mAubpHintTv;
    @BindView(R.id.aubp_load_rl)
    RelativeLayout mAubpLoadRl;
    @BindView(R.id.aubp_blue_iv)
    ImageView mAubpBlueIv;
    @BindView(R.id.aubp_load_ll)
    LinearLayout mAubpLoadLl;
    @BindView(R.id.aubp_hint_load_tv)
    TextView mAubpHintLoadTv;
    @BindView(R.id.aubp_complete_btn)
    Button mAubpCompleteBtn;
    @BindView(R.id.aubp_load_fl)
    FrameLayout mAubpLoadFl;
    /**
     * Set by requestPermissions: either at once when all three permissions are already held, or
     * later from the PermissionUtils callback.
     */
    private boolean permissionGranted;
    /**
     * imageUrl holds the OSS object key only after a successful upload and is reset to "" on
     * failure; ossObjectKey is regenerated for each picked image.
     */
    private String imageUrl, ossObjectKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the views exist, and initView must follow
        // binding because it touches mAubpGoBackTv.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_blue_picture);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.aubp_go_back_tv, R.id.aubp_complete_btn, R.id.aubp_load_fl})
    public void onClick(View v) {
        // A second click on the same view id in quick succession is dropped here, on top of the
        // debouncing done by the binding's listeners.
        if (ClickUtils.isFastDoubleClick(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.aubp_go_back_tv:
                // Back closes every activity through ActivityNavigator, not just this screen.
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.aubp_load_fl:
                openImagePicker();
                break;
            case R.id.aubp_complete_btn:
                submitForm();
                break;
        }

    }


    /**
     * With imageUrl null or empty it only toasts and returns, before any dialog is shown;
     * otherwise the dialog shown here is dismissed by whichever request callback later runs.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(imageUrl)) {
            showToast("请上传照片");
            return;

        }
        showProgressDialog("提交中");
        submitRegistrationData();


    }

    /**
     * 提交认证信息
     *
     * @param strRealName    真实姓名
     * @param strIDCard      身份证号
     * @param strAgencynumber 邀请码
     * @param strprovinceid   省份编码
     * @param strcityid       城市编码
     * @param stqareaid       区域编码
     * @param strWeixin       微信号
     * @param strcountyid     县镇编码
     * @param strMobile       手机号
     * @param strpassword     密码
     * @param strPayPassword  支付密码
     * @param strImgUrl       证件照的URL
     * @param smsCode         短信验证码
     */
    private void submitCertification(final String strRealName, final String strIDCard, final String strAgencynumber,
                                     final String strprovinceid, final String strcityid, final String stqareaid, final String strWeixin, final String strcountyid,
                                     final String strMobile, final String strpassword,
                                     final String strPayPassword, final String strImgUrl, final String smsCode,
                                     final String smsMobile) {
        // The third argument is the fixed string "4"; the request is tagged with TAG, and both
        // callbacks dismiss the dialog shown in submitForm.
        HttpRequest.execute(ApiRequests.register(strRealName, strIDCard, "4",
                strAgencynumber, strprovinceid, strcityid, stqareaid, strWeixin, strcountyid, strMobile,
                strpassword, strPayPassword, strImgUrl, smsCode, smsMobile).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                DevLogger.e(TAG + e);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                try {
                    // The server msg is toasted for every code, but only code 1 goes on to sync
                    // the account with the mobile and pay password.
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    showToast(msg);
                    if (code == 1) {
                        AppHelper.syncUserAccount(mContext, UploadBluePictureActivity.this, strMobile, strPayPassword, false, true, false, false, null);
                    }
                } catch (JSONException e) {
                    // If "code" or "msg" is absent the exception is only printed; the dialog is
                    // already gone, so the user sees nothing further.
                    e.printStackTrace();
                }

            }
        });
    }

    private void submitAgentApplication(String userId, String name, String idcard, String type, String inviteCode,
                                        String auditAgentNumber, String provinceId, String cityId, String areaId,
                                        String provinceName, String cityName, String areaName, String wechatId,
                                        String agentLevel, String IDCard) {
        // Type, province, city, area and agent level arrive as strings and are converted with
        // ConvertUtils.toInt before being sent.
        HttpRequest.execute(ApiRequests.submitAgentCardApply(name, idcard, ConvertUtils.toInt(type), inviteCode,
                auditAgentNumber, ConvertUtils.toInt(provinceId), ConvertUtils.toInt(cityId), ConvertUtils.toInt(areaId),
                provinceName, cityName, areaName, wechatId, ConvertUtils.toInt(agentLevel), IDCard), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                DevLogger.e(e);
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                try {
                    dismissProgressDialog();
                    DevLogger.d("申请成为艾条经销商：" + json.toString());
                    // This request signals success with the boolean "success" key, not the integer
                    // "code" used by the other two requests. On success AgencyRegisterATActivity
                    // and this screen are finished; otherwise only msg is toasted and the screen
                    // stays open for a retry.
                    boolean success = json.getBoolean("success");
                    if (success) {
                        ActivityUtils.getManager().finishActivity(AgencyRegisterATActivity.class);
                        ActivityUtils.getManager().finishActivity(UploadBluePictureActivity.this);
                    } else {
                        String msg = json.getString("msg");
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    // A missing key is rethrown unchecked; by then the dialog has already been
                    // dismissed at the top of the try.
                    throw new RuntimeException(e);
                }
            }
        });
    }


    /**
     * 请求权限
     */
    private void requestPermissions() {
        // When all three permissions are already held the flag is set without prompting; otherwise
        // PermissionUtils shows the explanation text and reports the answer later through the
        // callback.
        if (PermissionChecker.getInstance().hasPermissions(this, requiredPermissions)) {
            permissionGranted = true;
        } else {
            String permissionStr = "权限使用说明：\n" +
                    "访问您的文件用于选择本地照片或拍照 \n\n" +
                    "访问您的相机用于发送拍摄的图片和视频\n\n" +
                    "访问您的录音用于拍摄视频";
            PermissionUtils.request(this, requiredPermissions, permissionStr, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    DevLogger.i(TAG + "同意开启权限");
                    permissionGranted = true;
                }

                @Override
                public void onDenied() {
                    Toast.makeText(UploadBluePictureActivity.this,
                            "该权限是必须权限,不开启将影响APP使用", Toast.LENGTH_SHORT
                    ).show();
                    // Denial only toasts and clears the flag; the screen stays open and the picker
                    // can still be opened.
                    permissionGranted = false;
                }
            });
        }

    }

    private void initView() {
        requestPermissions();
        //加大点击区域
        ClickUtils.addTouchArea(mAubpGoBackTv, 20, 20, 10, 10);
    }

    private void handleCapturedImage(String imagePicker) {
        try {
            String srcPath = imagePicker;
            // The scaled copy is written to a new .jpg file named by AppHelper.createFileName at
            // the SD card root; the picked source file is left as it is.
            File fileSavePath = new File(SDCardUtils.getSDCardPath(), AppHelper.createFileName() + ".jpg");
            String srcPathCompress = fileSavePath.getAbsolutePath();
            Bitmap mBitmap = AppHelper.decodeBitmapFromPath(srcPath);
            float myWidth = 295;
            float myHeight = 413;
            // The bitmap is stretched to exactly 295x413 with filtering on, whatever its aspect
            // ratio; for example a 3000x4000 photo (ratio 0.75) becomes 295x413 (ratio about
            // 0.714).
            Bitmap bm = Bitmap.createScaledBitmap(mBitmap, (int) myWidth, (int) myHeight, true);
            AppHelper.saveBitmapToFile(bm, srcPathCompress);
            // A new key is made for each image; imageUrl takes this key only once the upload
            // succeeds.
            ossObjectKey = OssKeyGenerator.generateObjectKey();

            // The preview is decoded from the saved file, so it shows what will be uploaded rather
            // than the original photo.
            mAubpBlueIv.setImageBitmap(AppHelper.decodeBitmapFromPath(srcPathCompress));
            showProgressDialog("图片上传中");
            // Runs on its own thread, apart from the upload: it waits 10 seconds and then
            // dismisses the progress dialog, whether or not the upload has finished.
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
            //判断是否生成了OSS key
            if (!TextUtils.isEmpty(ossObjectKey))
                uploadImageToOss(ossObjectKey, srcPathCompress);

        } catch (Exception e) {
            // Failures while decoding, scaling or saving are only printed; this method itself
            // never changes imageUrl.
            e.printStackTrace();
        }
    }

    /**
     * 提交注册数据
     */
    private void submitRegistrationData() {
        // Every form value comes from the launching Intent's extras, and string extras that are
        // absent come back null. The int extra "type" defaults to 0. A value of 2 sends the agent
        // card application and 1 sends the upgrade request; any other value, including an absent
        // extra, sends the registration. All three receive imageUrl.
        try {
            String strIDCard = getIntent().getStringExtra("AgencyNumber");
            String original_inviter_id = getIntent().getStringExtra("auditAgentNumber");
            String strName = getIntent().getStringExtra("RealName");
            //身份证号
            String strCardId = getIntent().getStringExtra("idCard");
            //经销商证件号
            String mAgentName = getIntent().getStringExtra("cardNum");
            //经销商证件类型
            String mAgentCertification = getIntent().getStringExtra("cardType");
            String strProvince = getIntent().getStringExtra("provinceID");
            String strCity = getIntent().getStringExtra("cityId");
            String strArea = getIntent().getStringExtra("areaId");
            String mProvinceName = getIntent().getStringExtra("provinceName");
            String mCityName = getIntent().getStringExtra("cityName");
            String mAreaName = getIntent().getStringExtra("areaName");
            String strWeiXin = getIntent().getStringExtra("WeiXin");
            String mUpgradeType = getIntent().getStringExtra("applyAgentLevel");
            String strTEL = getIntent().getStringExtra("mobile");
            String strCounty = getIntent().getStringExtra("county_id");
            String strPwd = getIntent().getStringExtra("pwd");
            String mPayPwd = getIntent().getStringExtra("agen_pwd");
            //短信验证码
            String smsCode = getIntent().getStringExtra("smsCode");
            //短信验证码与输入的手机号对应
            String smsMobile = getIntent().getStringExtra("smsMobile");
            int type = getIntent().getIntExtra("type", 0);
            if (type == 2) {//经销商
                // Both agent paths read the user id from the logged-in session held by
                // UserLoginManager.INSTANCE.
                submitAgentApplication(UserLoginManager.INSTANCE.loginBean.getUserID(), strName, mAgentName,
                        mAgentCertification, strIDCard, original_inviter_id, strProvince,
                        strCity, strArea, mProvinceName, mCityName, mAreaName,
                        strWeiXin, mUpgradeType, imageUrl);
            } else if(type == 1){
                //进行升级申请
                upgradeAgent(UserLoginManager.INSTANCE.loginBean.getUserID(), strName, strCardId, strIDCard,
                        strProvince, strCity, strArea, strWeiXin, imageUrl);
            } else {
                submitCertification(strName, strCardId, strIDCard, strProvince, strCity,
                        strArea, strWeiXin, strCounty, strTEL, strPwd, mPayPwd, imageUrl, smsCode, smsMobile);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openImagePicker() {
        // The picked file's path comes back through onActivityResult, matched on requestCode.
        ImagePicker.open(this, requestCode);
    }

    /**
     * On code 1 the ActivityUtils calls run first, then msg is shown. If msg is missing, the catch shows the
     * failure toast even after code 1 was handled.
     */
    private void upgradeAgent(String userId, String name, String idcard, String type, String legalPerson,
                              String channelProvince, String channelRegion, String channelLink, String IDCard) {
        // The fixed string "4" is passed just before the image key. A transport failure toasts the
        // same failure text as a JSON parse error does.
        HttpRequest.execute(ApiRequests.submitAgentApplication(userId, name, idcard, type, legalPerson, channelProvince, channelRegion,
                channelLink, "4", IDCard), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("升级失败");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                try {
                    int code = json.getInt("code");
                    if (code == 1) {
                        // Finishes AgencyRegisterATActivity, AgencyRegisterBActivity and this
                        // screen; any other code leaves all three open so the user can retry.
                        ActivityUtils.getManager().finishActivity(AgencyRegisterATActivity.class);
                        ActivityUtils.getManager().finishActivity(AgencyRegisterBActivity.class);
                        ActivityUtils.getManager().finishActivity(UploadBluePictureActivity.this);
                    }
                    String msg = json.getString("msg");
                    showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("升级失败");
                }
            }
        });
    }


    /**
     * 上送图片到阿里云服务器
     */
    private void uploadImageToOss(final String ossObjectKey, final String srcPath) {
        // Uploads the compressed file under the given key. On failure the preview is cleared and
        // imageUrl is emptied, so submitForm blocks until another image uploads; on success the
        // object key itself is stored as imageUrl.
        OssUploader.upload(101, ossObjectKey, srcPath, new OssUploader.OssUploadCallback() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                showToast("上传失败!");
                mAubpBlueIv.setImageBitmap(null);
                imageUrl = "";
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                imageUrl = ossObjectKey;
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is needed because the parameter of the same name shadows the field.
        // Cancelled or foreign results leave the previous image and imageUrl untouched.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            String imagePicker = ImagePicker.getResultPath(data);
            handleCapturedImage(imagePicker);
        }
    }
}
