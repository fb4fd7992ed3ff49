/*
 * Resets the pay password in two stages on one screen. onVerifyClicked checks the typed login
 * password against the logged-in user's mobile number on the server and, on success, hides the
 * verify panel and shows the reset panel. onSubmitClicked then checks the new password and its
 * confirmation locally and posts them with the user's IDs. Both calls show a progress dialog that
 * each callback dismisses first, and the screen closes only when the save reports success.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

/**
 * 忘记支付密码：先验证登录密码，再设置新的6位支付密码
 */
public class ForgetPayPasswordActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.afpp_verify_ll)
    LinearLayout mVerifyLl;
    @BindView(R.id.afpp_login_password_et)
    EditText mLoginPasswordEt;
    @BindView(R.id.afpp_reset_ll)
    LinearLayout mResetLl;
    @BindView(R.id.afpp_pay_password_et)
    EditText mPayPasswordEt;
    @BindView(R.id.afpp_confirm_et)
    EditText mConfirmEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_password);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "忘记支付密码");
        TopViewUtils.initBack(mTopTitle);
    }

    @OnClick(R.id.afpp_verify_tv)
    public void onVerifyClicked(View view) {
        // Trimmed, so input made only of spaces counts as empty.
        String password = mLoginPasswordEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入登录密码");
            return;
        }
        showProgressDialog("验证中");
        HttpRequest.get(ApiRequests.validateUserPassword(UserLoginManager.INSTANCE.loginBean.getMobile(), password), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                // Switching panels is the only result of a successful check; nothing is stored.
                if (resultCode.isSuccess()) {
                    mVerifyLl.setVisibility(View.GONE);
                    mResetLl.setVisibility(View.VISIBLE);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("验证失败");
            }
        });
    }

    @OnClick(R.id.afpp_submit_tv)
    public void onSubmitClicked(View view) {
        String password = mPayPasswordEt.getText().toString().trim();
        // Only the length is checked after trimming: "12345" is rejected, while " 123456 " passes
        // as 123456.
        if (password.length() != 6) {
            showToast("请输入6位数字支付密码");
            return;
        }
        // The confirmation is trimmed the same way before comparing.
        if (!password.equals(mConfirmEt.getText().toString().trim())) {
            showToast("两次输入的支付密码不一致");
            return;
        }
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        showProgressDialog("保存中");
        HttpRequest.post(ApiRequests.setPayPassword(loginBean.getUserID(), loginBean.getPingUserID(), "2", password), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                // The server's msg is shown whatever the outcome; optString gives an empty string
                // when it is missing.
                showToast(response.optString("msg"));
                // Success here means code 1 in the body; anything else keeps the screen open for
                // another try.
                if (response.optInt("code") == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("设置支付密码失败");
            }
        });
    }
}
