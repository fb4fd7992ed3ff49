/*
 * Lets the logged-in user submit a real name and ID card number for identity verification, or
 * shows the stored details read-only once verified. onCreate sets the layout, initView registers
 * for events, binds the views and sets up the title bar, and initData fills the form from the
 * stored login bean. The complete button validates both fields locally, then posts them with the
 * user id; on code 1 the login bean is updated and saved, an event with code 120 is posted and the
 * activity finishes.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView top_title;
    @BindView(R.id.certification_real_name_et)
    EditText certificationRealNameEt;
    @BindView(R.id.certification_id_card_et)
    EditText certificationIdCardEt;
    @BindView(R.id.certification_complete_btn)
    Button certificationCompleteBtn;
    @BindView(R.id.ac_title_tv)
    TextView ac_title_tv;
    @BindView(R.id.ac_jt_one_iv)
    ImageView ac_jt_one_iv;
    @BindView(R.id.ac_jt_two_iv)
    ImageView ac_jt_two_iv;

    /**
     * Only the complete button is bound here; it starts local validation before any request.
     */
    @OnClick({R.id.certification_complete_btn})
    public void bkOnClick(View v) {
        super.onClick(v);
        int tag = v.getId();
        if (tag == R.id.certification_complete_btn) {
            validateAndSubmit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        initView();
        initData();
    }

    /**
     * ButterKnife.bind must run before the title bar calls because top_title is null until the
     * views are bound.
     */
    public void initView() {
        EventBusUtils2.register(this);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(top_title, getString(R.string.certification_));
        TopViewUtils.initBack(top_title);
    }

    /**
     * Both fields are trimmed, and the name is checked first, so only the first failing field
     * produces a toast; the request is sent only when both checks pass.
     */
    private void validateAndSubmit() {
        String realName = certificationRealNameEt.getText().toString().trim();
        String idCard = certificationIdCardEt.getText().toString().trim();
        if (!ValidateUtils.isRealName(realName)) {
            showToast("请正确填写姓名，且至少为两个字");
        } else if (!ValidateUtils.isIdCard(idCard)) {
            showToast("请正确填写身份证号");
        } else {
            submitCertification(realName, idCard);
        }
    }


    //绑定实名信息
    private void submitCertification(final String realName, final String idCard) {
        // The dialog is dismissed in both callbacks; the request is tagged with TAG.
        showProgressDialog("实名认证中");
        HttpRequest2 request = ApiRequests.submitRealNameAuth(UserLoginManager.INSTANCE.loginBean.getUserID(), realName, idCard).tag(TAG);
        HttpRequest.post(request, new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("实名认证失败，请检查网络");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                dismissProgressDialog();
                try {
                    // The server message is shown before the code check, so a rejected request
                    // shows that message and then a second, fixed failure toast.
                    showToast(jsonObject.getString("msg"));
                    if (jsonObject.getInt("code") == 1) {
                        //更新用户信息
                        UserLoginManager user = UserLoginManager.INSTANCE;
                        // The saved login bean is updated to the verified state so it matches the
                        // server before event 120 is posted and this screen closes.
                        user.loginBean.setIsIdentification("1");
                        user.loginBean.setRealName(realName);
                        user.loginBean.setIdCard(idCard);
                        user.saveLoginBean();
                        EventBusUtils2.post(new EventMessage<>(120));
                        ActivityUtils.getManager().finishActivity(CertificationActivity.this);
                    } else {
                        showToast("实名认证失败，请检查身份证号与持证人姓名");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void initData() {
        refreshViewState();
    }

    //显示实名信息
    private void refreshViewState() {
        LoginBean currentUserInfo = UserLoginManager.INSTANCE.loginBean;
        String isAuth = currentUserInfo.getRealName();
        String getIdCard = currentUserInfo.getIdCard();
        String isIdentification = currentUserInfo.getIsIdentification();
        if (TextUtils.isEmpty(isAuth) || TextUtils.isEmpty(getIdCard) || !TextUtils.equals("1", isIdentification)) {
            ac_title_tv.setVisibility(View.GONE);
            certificationRealNameEt.setEnabled(true);
            certificationIdCardEt.setEnabled(true);
            certificationCompleteBtn.setVisibility(View.VISIBLE);
            ac_jt_one_iv.setVisibility(View.VISIBLE);
            ac_jt_two_iv.setVisibility(View.VISIBLE);
        } else {
            ac_title_tv.setVisibility(View.VISIBLE);
            certificationRealNameEt.setEnabled(false);
            certificationIdCardEt.setEnabled(false);
            certificationCompleteBtn.setVisibility(View.GONE);
            certificationRealNameEt.setText(isAuth);

            // Keeps the first two and last four characters and replaces each one between them with
            // an asterisk; an 18-character number becomes 2 characters, 12 asterisks and 4
            // characters, 18 in all.
            String strIdCard0 = getIdCard.substring(0, 2);
            String strIdCard1 = getIdCard.substring(getIdCard.length() - 4, getIdCard.length());
            StringBuilder strIdCard2 = new StringBuilder();
            for (int key = 0; key < (getIdCard.length() - 6); key++) {
                strIdCard2.append("*");
            }
            certificationIdCardEt.setText(strIdCard0 + strIdCard2.toString() + strIdCard1);

            ac_jt_one_iv.setVisibility(View.GONE);
            ac_jt_two_iv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }
}
