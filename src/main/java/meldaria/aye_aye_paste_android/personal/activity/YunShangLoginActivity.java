/*
 * Sends an SMS code to the phone number passed in the "PhoneModel" extra, then hands that number
 * and the typed code to YunShangPasswordActivity. The send-code view is disabled while its request
 * is in flight and during a 60-second countdown. It is re-enabled on an unsuccessful reply, on a
 * network failure, or when the countdown ends. countDownTimer is shared between startCountDown and
 * onDestroy, which cancels it so no tick updates the view after the screen is destroyed.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 云商注册第一步：手机号（当前登录手机号）+ 短信验证码
 */
public class YunShangLoginActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aysl_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.aysl_code_et)
    EditText mCodeEt;
    @BindView(R.id.aysl_send_code_tv)
    TextView mSendCodeTv;

    /**
     * Set once in onCreate from the intent. If the extra is absent it is null, and that null is
     * passed on as is to the SMS request and to the next screen.
     */
    private String phone;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_shang_login);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "云商注册");
        TopViewUtils.initBack(mTopTitle);
        phone = getIntent().getStringExtra("PhoneModel");
        mPhoneTv.setText(phone);
    }

    @OnClick(R.id.aysl_send_code_tv)
    public void onSendCodeClicked(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        // Disabled before the request so repeated taps cannot send several codes while waiting.
        // Each reply path below either starts the countdown or re-enables the view.
        mSendCodeTv.setEnabled(false);
        HttpRequest.post(new HttpRequest2(ApiEndpoints.REGISTER_SMS_CODE_URL, params), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // On success the view stays disabled; the countdown's onFinish is what enables
                    // it again.
                    startCountDown();
                } else {
                    mSendCodeTv.setEnabled(true);
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mSendCodeTv.setEnabled(true);
                showToast("验证码发送失败");
            }
        });
    }

    private void startCountDown() {
        // Counts 60 s in 1 s ticks. Integer division floors the remaining time, so 59,400 ms left
        // shows "59s".
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCodeTv.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                mSendCodeTv.setText("重新获取");
                mSendCodeTv.setEnabled(true);
            }
        }.start();
    }

    @OnClick(R.id.aysl_next_tv)
    public void onNextClicked(View view) {
        // Only checks that the trimmed code is non-empty. The code is not checked here; it is only
        // carried to YunShangPasswordActivity, which sends it with the registration request.
        String code = mCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        ActivityNavigator.openIntent(this, new Intent(this, YunShangPasswordActivity.class)
                .putExtra("PhoneModel", phone).putExtra("code", code));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
