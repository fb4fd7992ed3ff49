/*
 * Lets the user ask to withdraw their available balance to a bank account. onCreate binds the
 * views, then initView wires the amount hint and the two buttons. initData requests the account,
 * balance and mobile, and showWithdrawalInfo stores and displays the reply with the numbers
 * masked. The captcha button leads to startCaptchaFlow, which sends the code directly or, once the
 * app's request limit is reached, only after a verification dialog; a successful send starts a
 * 60-second countdown. The submit button validates the captcha and the amount, posts the
 * application and, on success, opens the result screen.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.CaptchaDialog;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineWithdrawalBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;

import org.json.JSONObject;

public class OfflineWithdrawalActivity extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vidTitle;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_branches)
    TextView tvBankBranches;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_now_money)
    TextView tvNowMoney;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_captcha)
    TextView tvCaptcha;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in initData before any request, so it exists when a send succeeds and when onDestroy
     * cancels it.
     */
    private CaptchaCountDownTimer captchaTimer;
    /**
     * Zero until the info request succeeds, so until then every amount of 100 or more is rejected
     * as too large.
     */
    private double availableAmount;
    /**
     * The unmasked number from the server; the view shows only a masked copy, and the code is sent
     * to this value.
     */
    private String mobile;

    private void checkPhoneAndSendCaptcha() {
        // Reads the masked text, so only the length is really checked. A masked 11-digit number
        // still has 11 characters, while an empty view fails.
        String phone = tvPhone.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("手机号不正确");
            return;
        }
        startCaptchaFlow();
    }

    private void sendCaptcha(String phone) {
        HttpRequest.get(ApiRequests.sendPhoneCode(phone, AppHelper.getPhoneCountryType("0086"))
                .setExtra(TAG), new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        ErrorLogger.writeLog("\n验证码登录-获取验证码：请求参数1:phoneName:" + phone + "" +
                                "请求参数2：type:" + "请求返回日志：请求失败" + "-----", ErrorLogger.LogType.IM);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject object) {
                        ErrorLogger.writeLog("\n验证码登录-获取验证码：请求参数1:phoneName:" + phone + "" +
                                "请求参数2：type:" + "请求返回日志：" + object.toString(), ErrorLogger.LogType.IM);

                        // Only a success reply starts the countdown and counts the request toward
                        // the limit checked in startCaptchaFlow; a failure reply just shows its
                        // message and leaves the button free for a retry.
                        ResultCode model = ResultCode.getResultCode(object.toString());
                        if (model.isSuccess()) {
                            captchaTimer.start();
                            AppHelper.updateGetCodeCount();
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Replaces the characters from index start up to, but not including, the last four with '*'.
     * For example, front=false on "12345678901" gives end 7 and "123****8901"; front=true keeps
     * the first four visible. Strings no longer than start+4 come back unchanged because the loop
     * never runs.
     */
    public static String maskString(boolean front, String str) {

        int start;
        if (front) {
            start = 4;
        } else {
            start = 3;
        }
        int end = str.length() - 4;
        StringBuilder sb = new StringBuilder(str);
        for (int i = start; i < end; i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    private void startCaptchaFlow() {
        final String countryCode = "0086";
        final String phone = mobile.trim().replaceAll(" ", "");

        // Below the limit, the code goes out at once and focus moves to the captcha field with the
        // keyboard shown. A failure to show the keyboard is only printed, so it never blocks the
        // send.
        if (!AppHelper.isGetCodeLimitReached()) {
            try {
                etCaptcha.requestFocus();
                final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etCaptcha, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The number sent is whatever AppHelper.removeCountryCode returns for 0086, followed
            // by the stored mobile, not the masked text.
            sendCaptcha(AppHelper.removeCountryCode(countryCode) + phone);
        } else {
            showVerifyDialog(phone);
        }
    }

    /**
     * The code is sent only from the dialog's onVerified callback.
     */
    private void showVerifyDialog(String phone) {
        new CaptchaDialog(this, new CaptchaDialog.CaptchaCallback() {
            @Override
            public void onVerified() {
                sendCaptcha(AppHelper.removeCountryCode("0086") + phone);
            }
        }).show();
    }

    /**
     * The checks run in order and stop at the first failure with a toast: captcha present, amount
     * parseable, at least 100, at most availableAmount. For example, with 250 available, 80 and
     * 300 are rejected and 150 is posted.
     */
    private void submitWithdrawal() {
        if (etCaptcha.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入正确的验证码");
            return;
        }
        final double amount;
        try {
            amount = Double.parseDouble(etMoney.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的提现金额");
            return;
        }
        if (amount < 100) {
            ToastUtils.showShort("最低申请结算金额100元");
            return;
        }
        if (amount > availableAmount) {
            ToastUtils.showShort("请输入正确的提现金额");
            return;
        }
        // The captcha is sent as entered; only its emptiness is checked locally.
        HttpRequest.post(ApiRequests.applyWithdrawal(amount, etCaptcha.getText().toString()),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject object) {
                        ResultCode model = ResultCode.getResultCode(object.toString());
                        if (model.isSuccess()) {
                            Intent intent = new Intent(OfflineWithdrawalActivity.this, OfflineWithdrawalResultActivity.class);
                            // tvAccount already holds the masked card number, so that is what the
                            // result screen receives.
                            intent.putExtra("amount",amount);
                            intent.putExtra("cardNo",tvAccount.getText().toString());
                            startActivity(intent);
                            // Finishing removes this form from the back stack, so Back from the
                            // result screen does not return to it.
                            finish();
                        } else {
                            ToastUtils.showShort(model.getMessage());
                        }
                    }
                });
    }

    private void showWithdrawalInfo(OfflineWithdrawalBean bean) {
        // Stores the values that later checks depend on before updating any view.
        availableAmount = bean.availableAmount;
        mobile = bean.mobile;
        tvBank.setText(bean.bankName);
        tvBankBranches.setText(bean.bankBranchName);
        tvAccount.setText(maskString(true, bean.bankCardNo));
        tvNowMoney.setText("可提现金额" + bean.availableAmount + "元");
        // Without a mobile from the server, the phone view is left untouched.
        if (bean.mobile != null) {
            tvPhone.setText(maskString(false, bean.mobile));
        }
    }

    private void initData() {
        // 60,000 ms in 1,000 ms steps gives a one-minute lockout, with the label updated each
        // second.
        captchaTimer = new CaptchaCountDownTimer(60000, 1000);

        HttpRequest.get(ApiRequests.getWithdrawalApplyInfo(),
                new AbsCallback<JSONObject>() {

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject object) {
                        ResultCode model = ResultCode.getResultCode(object.toString());
                        // Failure replies and network errors leave the form empty and
                        // availableAmount at zero, and nothing is shown to the user.
                        if (model.isSuccess()) {
                            OfflineWithdrawalBean bean = JsonUtils.fromJson(model.getData(), OfflineWithdrawalBean.class);
                            showWithdrawalInfo(bean);
                        }
                    }
                });
    }

    private void initView() {
        TopViewUtils.setTitle(vidTitle, "提现申请");
        TopViewUtils.setBackButton(vidTitle);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows only while the amount field is empty.
                tvMoneyTip.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvSubmit.setOnClickListener(view -> submitWithdrawal());

        tvCaptcha.setOnClickListener(view -> checkPhoneAndSendCaptcha());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the bank and balance details out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_offline_withdrawal);
        ButterKnife.bind(this);

        // initView must follow ButterKnife.bind because it uses the bound views, and initData also
        // writes to those views when its reply arrives.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tvCaptcha after the activity is gone.
        captchaTimer.cancel();
    }

    /**
     * An inner (non-static) class, so its callbacks can update the enclosing activity's tvCaptcha.
     */
    class CaptchaCountDownTimer extends CountDownTimer {
        public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button so the user can request another code once the minute is up.
            tvCaptcha.setClickable(true);
            tvCaptcha.setEnabled(true);
            tvCaptcha.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCaptcha.setClickable(false);
            tvCaptcha.setEnabled(false);
            // Integer division truncates, so 45,300 ms remaining shows 45; the button stays
            // disabled until onFinish runs.
            tvCaptcha.setText("重新发送(" + millisUntilFinished / 1000 + ")s");
        }
    }
}
