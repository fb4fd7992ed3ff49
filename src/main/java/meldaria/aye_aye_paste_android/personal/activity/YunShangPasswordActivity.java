/*
 * Checks a new password, then posts it to the registration endpoint together with the phone number
 * and SMS code carried in the "PhoneModel" and "code" extras. A progress dialog covers the request
 * and is dismissed on every reply. On success the activity calls ActivityNavigator.openYunShang
 * and finishes itself; otherwise it shows a message and stays open for another try.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 云商注册第二步：设置登录密码，注册成功后去下载云商APP
 */
public class YunShangPasswordActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aysp_password_et)
    EditText mPasswordEt;
    @BindView(R.id.aysp_confirm_et)
    EditText mConfirmEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_shang_password);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "设置密码");
        TopViewUtils.initBack(mTopTitle);
    }

    @OnClick(R.id.aysp_submit_tv)
    public void onSubmitClicked(View view) {
        String password = mPasswordEt.getText().toString().trim();
        String confirm = mConfirmEt.getText().toString().trim();
        // Length is checked after trimming, so leading and trailing spaces don't count: "  abc12 "
        // trims to 5 characters and is rejected.
        if (password.length() < 6) {
            showToast("密码至少6位");
            return;
        }
        // Both values are trimmed before they are compared, so "abc123 " in the confirm field
        // matches "abc123".
        if (!TextUtils.equals(password, confirm)) {
            showToast("两次输入的密码不一致");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Phone and code are read from the intent at submit time rather than stored. They are the
        // extras that YunShangLoginActivity put in.
        params.put("phoneNumber", getIntent().getStringExtra("PhoneModel"));
        params.put("verifyCode", getIntent().getStringExtra("code"));
        params.put("password", password);
        showProgressDialog("注册中");
        HttpRequest.post(new HttpRequest2(ApiEndpoints.REGISTER_ACCOUNT_URL, params), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    ActivityNavigator.openYunShang(YunShangPasswordActivity.this);
                    // Finishing removes this form, so pressing back does not return to a
                    // registration form that has already been submitted.
                    finish();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("注册失败");
            }
        });
    }
}
