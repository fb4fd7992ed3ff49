/*
 * Shows and edits the signed-in user's profile, reading each value from the shared login bean held
 * by UserLoginManager. onResume redraws the screen from that bean, so edits saved on other screens
 * appear on return. Sex, birthday and head image are changed here: each choice goes to the server,
 * and the bean is updated, persisted with saveLoginBean and redrawn only on a success code. The
 * nickname, ID card, company and email rows hand off to another screen, and the QR row opens a
 * personal QR card.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.event.NameCountEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 个人资料：头像、昵称、来艾号、性别、生日、身份证号、公司、邮箱、我的二维码
 */
public class PersonalDataActivity extends BaseActivity {
    /**
     * Shown, and passed to the QR screen, whenever the user's head image is null or empty.
     */
    private static final String DEFAULT_HEAD_IMG = "http://img.example/APPFiles/DefaultImg/UserImage.png";

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.apd_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.apd_nick_name_tv)
    TextView mNickNameTv;
    @BindView(R.id.apd_laiai_number_tv)
    TextView mLaiaiNumberTv;
    @BindView(R.id.apd_sex_tv)
    TextView mSexTv;
    @BindView(R.id.apd_birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.apd_id_card_tv)
    TextView mIdCardTv;
    @BindView(R.id.apd_company_tv)
    TextView mCompanyTv;
    @BindView(R.id.apd_email_tv)
    TextView mEmailTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "个人资料");
        TopViewUtils.initBack(mTopTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate picks up changes saved by the edit screens
        // opened from onRowClicked, because this screen resumes after they close.
        showLoginInfo();
    }

    private void showLoginInfo() {
        // Reads the shared bean afresh on each call; values go straight into the text views, so a
        // field with no value shows as a blank row.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        ImageLoader2.load(this, TextUtils.isEmpty(loginBean.getUserHeadImg()) ? DEFAULT_HEAD_IMG : loginBean.getUserHeadImg(), mHeadIv);
        mNickNameTv.setText(loginBean.getNickName());
        mLaiaiNumberTv.setText(loginBean.getLaiaiNumber());
        mSexTv.setText(loginBean.getSex());
        mBirthdayTv.setText(loginBean.getBirthday());
        mIdCardTv.setText(loginBean.getIdCard());
        mCompanyTv.setText(loginBean.getAgentCompany());
        mEmailTv.setText(loginBean.getEmail());
    }

    @OnClick({R.id.apd_head_rl, R.id.apd_nick_name_rl, R.id.apd_sex_rl, R.id.apd_birthday_rl, R.id.apd_id_card_rl,
            R.id.apd_company_rl, R.id.apd_email_rl, R.id.apd_qr_code_rl})
    public void onRowClicked(View view) {
        // Fetched once per click; the edit branches use it to prefill the target screen with the
        // current value, or an empty string if there is none.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        switch (view.getId()) {
            case R.id.apd_head_rl:
                // Opens a single-image gallery pick with compression; the result comes back to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.apd_nick_name_rl:
                // Each text row passes its own kind number (1 nickname, 2 ID card, 3 company, 4
                // email) together with the current value, so the shared edit screen receives which
                // field is meant.
                ActivityNavigator.openSetNickName(this, 1, TextUtils.isEmpty(loginBean.getNickName()) ? "" : loginBean.getNickName());
                break;
            case R.id.apd_id_card_rl:
                ActivityNavigator.openSetNickName(this, 2, TextUtils.isEmpty(loginBean.getIdCard()) ? "" : loginBean.getIdCard());
                break;
            case R.id.apd_company_rl:
                ActivityNavigator.openSetNickName(this, 3, TextUtils.isEmpty(loginBean.getAgentCompany()) ? "" : loginBean.getAgentCompany());
                break;
            case R.id.apd_email_rl:
                ActivityNavigator.openSetNickName(this, 4, TextUtils.isEmpty(loginBean.getEmail()) ? "" : loginBean.getEmail());
                break;
            case R.id.apd_sex_rl:
                chooseSex();
                break;
            case R.id.apd_birthday_rl:
                chooseBirthday();
                break;
            case R.id.apd_qr_code_rl:
                // The card falls back to the user name when there is no nickname, and to the
                // default image when there is no head image. Type "2" selects the personal form in
                // QrCodeActivity, where the mobile number becomes the uid inside the code.
                String name = TextUtils.isEmpty(loginBean.getNickName()) ? loginBean.getUserName() : loginBean.getNickName();
                ActivityNavigator.openQrCode(this, loginBean.getMobile(), name, "2",
                        TextUtils.isEmpty(loginBean.getUserHeadImg()) ? DEFAULT_HEAD_IMG : loginBean.getUserHeadImg());
                break;
        }
    }

    /**
     * The picked portrait is uploaded, then saved as the user's head image; 我的 takes it from NameCountEvent 920.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and a cancelled pick, are ignored.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        // Uses the compressed copy of the first picked item, which the single-select compressed
        // pick above produces.
        File file = new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath());
        // The upload is step one of two: its reply supplies the image address for updateHeadImg,
        // and the bean changes only after that second request succeeds.
        HttpRequest.upload(ApiRequests.getUploadPicUrl("UserHeadImg"), file.getName(), file, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                // The reply text is read twice: MessageCode decides success, then fastjson pulls
                // ImgUrl out of the same text.
                MessageCode code = MessageCode.parse(response);
                if (code.isSuccess()) {
                    updateHeadImg(JSON.parseObject(response).getString("ImgUrl"));
                } else {
                    showToast(code.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改失败,请检查网络");
            }
        });
    }

    private void updateHeadImg(final String headImg) {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        HttpRequest.post(ApiRequests.updateHeadImg(loginBean.getLaiaiNumber(), headImg), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // Success is judged on the reply's text form. On a failure code the bean and the
                // screen stay unchanged, and the server message is toasted.
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // The bean is updated in memory, then saved, then redrawn, so the screen and
                    // the stored copy show the same image.
                    loginBean.setUserHeadImg(headImg);
                    UserLoginManager.INSTANCE.saveLoginBean();
                    showLoginInfo();
                    NameCountEvent event = new NameCountEvent();
                    event.setCount(920);
                    // The event's name field carries the new image address rather than a name.
                    event.setName(headImg);
                    EventBus.getDefault().post(event);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改失败,请检查网络");
            }
        });
    }

    private void chooseSex() {
        final String[] sexes = {"男", "女"};
        // Tapping an item indexes into sexes, so the server receives the label text itself, 男 or
        // 女.
        new AlertDialog.Builder(this)
                .setTitle("性别")
                .setItems(sexes, (dialog, which) -> updateSex(sexes[which]))
                .show();
    }

    private void updateSex(final String sex) {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        HttpRequest.post(ApiRequests.updateUserSex(loginBean.getLaiaiNumber(), sex), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    loginBean.setSex(sex);
                    UserLoginManager.INSTANCE.saveLoginBean();
                    showLoginInfo();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改失败,请检查网络");
            }
        });
    }

    private void chooseBirthday() {
        // The picker opens on the current date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) ->
                updateBirthday(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void updateBirthday(final String birthday) {
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        // Reply handling matches updateSex: the bean is changed and saved only on a success code.
        HttpRequest.post(ApiRequests.updateBirthday(loginBean.getLaiaiNumber(), birthday), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    loginBean.setBirthday(birthday);
                    UserLoginManager.INSTANCE.saveLoginBean();
                    showLoginInfo();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改失败,请检查网络");
            }
        });
    }
}
