/*
 * Runs a registration step that collects a phone number, an SMS code and a password entered twice,
 * then hands everything to UploadBluePictureActivity. Tapping get-code first asks the server
 * whether the number already has an account, then checks the number's format for the chosen
 * country code, and only then sends the SMS, behind a captcha once AppHelper reports the request
 * limit reached. The next button is enabled only while all four inputs are non-empty. Tapping it
 * verifies the code through AppHelper, requires the number to still match the one the code was
 * sent to, checks the passwords and opens the next screen. Country code changes arrive as EventBus
 * events.
 */
package meldaria.aye_aye_paste_android.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CaptchaDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AgencyRegisterBActivity extends BaseActivity {

    @BindView(R.id.aabr_go_back_tv)
    TextView mAabrGoBackTv;
    @BindView(R.id.aabr_hint_tv)
    TextView mAabrHintTv;
    @BindView(R.id.aabr_country_code_tv)
    TextView mAabrCountryCodeTv;
    @BindView(R.id.aabr_country_code_line)
    View mAabrCountryCodeLine;
    @BindView(R.id.aabr_select_cc_iv)
    ImageView mAabrSelectCcIv;
    @BindView(R.id.aabr_country_code_rl)
    RelativeLayout mAabrCountryCodeRl;
    @BindView(R.id.aabr_mobile_et)
    EditText mAabrMobileEt;
    @BindView(R.id.aabr_mobile_line)
    View mAabrMobileLine;
    @BindView(R.id.aabr_mobile_ll)
    LinearLayout mAabrMobileLl;
    @BindView(R.id.aabr_vc_et)
    EditText mAabrVcEt;
    @BindView(R.id.aabr_vc_line)
    View mAabrVcLine;
    @BindView(R.id.aabr_get_code_tv)
    TextView mAabrGetCodeTv;
    @BindView(R.id.aabr_vc_rl)
    RelativeLayout mAabrVcRl;
    @BindView(R.id.aabr_paw_et)
    EditText mAabrPawEt;
    @BindView(R.id.aabr_paw_line)
    View mAabrPawLine;
    @BindView(R.id.aabr_affirm_paw_et)
    EditText mAabrAffirmPawEt;
    @BindView(R.id.aabr_affirm_paw_line)
    View mAabrAffirmPawLine;
    @BindView(R.id.aabr_next_btn)
    Button mAabrNextBtn;
    /**
     * Runs 60 seconds with a one-second tick, started by a successful send in sendSmsCode and
     * cancelled in onDestroy.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * Holds the value delivered by onEvent, where the dialling digits follow a two-character
     * prefix. It starts empty, so until a code is chosen validateMobileAndRequestCode only
     * requires a non-empty number and skips the 11-digit rule.
     */
    private String countryCode = "";
    /**
     * Number a code was last requested for, set by validateMobileAndRequestCode. It stays null
     * until then, which makes the equality check in verifyVerificationCode fail.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_b_register);
        // Registered here and unregistered in onDestroy so onEvent receives country code changes
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
        // Must follow setContentView so the bound ids already exist in the window; fills the
        // @BindView fields and routes the listed clicks to onClick.
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        initView();
    }

    /**
     * Enlarges the touchable area of the get-code and back views beyond their drawn bounds by the
     * margins passed to ClickUtils.
     */
    private void enlargeClickAreas() {
        dev.utils.app.ClickUtils.addTouchArea(mAabrGetCodeTv, 20, 20, 10, 10);
        dev.utils.app.ClickUtils.addTouchArea(mAabrGoBackTv, 20, 20, 10, 10);
    }

    class VerifyCodeTimer extends CountDownTimer {
        /**
         * @param millisInFuture
         *            The number of millis in the future from the call to
         *            {@link #start()} until the countdown is done and
         *            {@link #onFinish()} is called.
         * @param countDownInterval
         *            The interval along the way to receive
         *            {@link #onTick(long)} callbacks.
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the get-code view to its clickable, highlighted state so another code can be
         * requested.
         */
        @Override
        public void onFinish() {
            mAabrGetCodeTv.setClickable(true);
            mAabrGetCodeTv.setEnabled(true);
            mAabrGetCodeTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mAabrGetCodeTv.setText("");

        }

        /**
         * Keeps the view disabled while counting and shows the whole seconds left, truncated by
         * integer division: 59400 ms remaining shows 59.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mAabrGetCodeTv.setClickable(false);
            mAabrGetCodeTv.setEnabled(false);
            mAabrGetCodeTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            mAabrGetCodeTv.setText("" + millisUntilFinished / 1000 + "");
        }
    }

    /**
     * First stage of requesting a code, which queries member info for the bare number without the
     * country prefix. A msg other than "0" means the number is taken, so the flow stops with a
     * toast; "0" continues to validation and sending. A network failure is only logged, and a
     * missing msg key raises a JSONException that is caught, so either case ends the flow without
     * feedback.
     */
    private void checkMobileRegistered(final String m) {
        HttpRequest.enqueue(ApiRequests.getMemberInfo(m).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                dev.utils.app.logger.DevLogger.e(TAG + "" + error.getMessage());
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                try {
                        if (!object.getString("msg").equals("0")) {
                            dev.utils.app.logger.DevLogger.e(TAG + "该手机号注册了");
                            showToast("该手机号已经注册，请直接登录");
                        } else {
                            dev.utils.app.logger.DevLogger.e(TAG + "");
                            validateMobileAndRequestCode();
                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Re-evaluates the next button on every edit of the mobile field; InputTextWatcher does the
     * same for the other three fields.
     */
    private class MobileTextWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshNextButton();
        }
    }

    private class InputTextWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshNextButton();
        }
    }

    private void initView() {
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        enlargeClickAreas();
        // Uses 60000 ms in total and 1000 ms per tick. It is created once and restarted on each
        // successful send.
        countDownTimer = new VerifyCodeTimer(60000, 1000);
        mAabrMobileEt.addTextChangedListener(new MobileTextWatcher());
        mAabrVcEt.addTextChangedListener(new InputTextWatcher());
        mAabrPawEt.addTextChangedListener(new InputTextWatcher());
        mAabrAffirmPawEt.addTextChangedListener(new InputTextWatcher());
    }

    /**
     * Enables the next button only when the code, mobile, password and confirmation fields are
     * each non-empty after trimming. Otherwise it dims the button to half opacity and disables it.
     * For example, a password of only spaces trims to length 0 and keeps the button disabled. The
     * check covers presence only; format and equality are left to goToPasswordStep.
     */
    private void refreshNextButton() {
        try {
            int size = mAabrVcEt.getText().toString().trim().length();
            int sizea = mAabrMobileEt.getText().toString().trim().length();
            int sizeb = mAabrPawEt.getText().toString().trim().length();
            int sizec = mAabrAffirmPawEt.getText().toString().trim().length();
            if (!(size == 0 || sizea == 0 || sizeb < 1 || sizec < 1)) {
                mAabrNextBtn.setAlpha(1.0F);
                mAabrNextBtn.setClickable(true);
                mAabrNextBtn.setEnabled(true);
            } else {
                mAabrNextBtn.setAlpha(0.5F);
                mAabrNextBtn.setClickable(false);
                mAabrNextBtn.setEnabled(false);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from updating the views after the screen is gone.
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.aabr_go_back_tv, R.id.aabr_country_code_rl, R.id.aabr_next_btn , R.id.aabr_get_code_tv})
    @Override
    public void onClick(View v) {
        // Ignores a repeated tap on the same view id within ClickUtils' interval. This applies on
        // top of the debouncing in the binding's listeners.
        if (dev.utils.app.ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.aabr_go_back_tv:
                finish();
                break;
            case R.id.aabr_country_code_rl:
                ActivityNavigator.openSelectCountryCode(this, false);
                break;
            case R.id.aabr_get_code_tv:
                // Spaces are removed anywhere in the number, so "123 456" becomes "123456".
                String m = mAabrMobileEt.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(m)) {
                    showToast("请输入正确的手机号");
                } else {
                    checkMobileRegistered(m);
                }
                break;
            case R.id.aabr_next_btn:
                verifyVerificationCode();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only after the SMS code has been verified. Both trimmed passwords must pass
     * ValidateUtils.isValidPassword and be equal before the next screen opens; either failure
     * shows a toast and stays here.
     */
    private void goToPasswordStep() {
        String pawd = mAabrPawEt.getText().toString().trim();
        String affirmpawd = mAabrAffirmPawEt.getText().toString().trim();
        String mobile = mAabrMobileEt.getText().toString().trim().replaceAll(" ", "");
        if (!(ValidateUtils.isValidPassword(pawd) && ValidateUtils.isValidPassword(affirmpawd)))
            showToast("");
        else {
            if (!pawd.equals(affirmpawd)) showToast("");
            else {
                openUploadPicture(mobile);
            }
        }
    }

    /**
     * Checks the entered code against the number prefixed with the country code's digits, using
     * AppHelper.loginWithCallback. A failed result does nothing further here. On success, the
     * current field value must still equal the number the code was requested for, so editing the
     * number after requesting a code blocks progress.
     */
    private void verifyVerificationCode() {
        final String autoCode = mAabrVcEt.getText().toString().trim().replaceAll(" ", "");

        final String mobile = mAabrMobileEt.getText().toString().trim().replaceAll(" ", "");
        AppHelper.loginWithCallback(AppHelper.removeCountryCode(countryCode) + mobile, autoCode, new AppHelper.ResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // the code must belong to the number it was requested for
                    if (!mobile.equals(AgencyRegisterBActivity.this.mobile)) showToast("验证码与手机号不匹配");
                    else goToPasswordStep();
                }
            }
        });

    }

    /**
     * Builds the intent by forwarding the extras this screen received, such as the agency number,
     * name, id card, region ids and type, and adds the phone data gathered here. mobile is the
     * bare number, county_id the raw country code, and smsMobile the prefixed number the code was
     * checked against, so the receiver gets both forms.
     */
    private void openUploadPicture(String M) {
        Intent intent = new Intent(this, UploadBluePictureActivity.class);
        intent.putExtra("AgencyNumber", getIntent().getStringExtra("AgencyNumber"));
        intent.putExtra("RealName", getIntent().getStringExtra("RealName"));
        intent.putExtra("idCard", getIntent().getStringExtra("idCard"));
        intent.putExtra("provinceID", getIntent().getStringExtra("provinceID"));
        intent.putExtra("cityId", getIntent().getStringExtra("cityId"));
        intent.putExtra("areaId", getIntent().getStringExtra("areaId"));
        intent.putExtra("", getIntent().getStringExtra(""));
        intent.putExtra("mobile", M);
        intent.putExtra("county_id", countryCode);
        String B = mAabrPawEt.getText().toString();
        String C = mAabrAffirmPawEt.getText().toString();
        String smsCode = mAabrVcEt.getText().toString().trim().replaceAll(" ", "");
        intent.putExtra("", B);
        intent.putExtra("", C);
        // Falls back to 0 when the incoming intent carries no type.
        intent.putExtra("type", getIntent().getIntExtra("type", 0));
        intent.putExtra("smsCode", smsCode);
        intent.putExtra("smsMobile", AppHelper.removeCountryCode(countryCode) + M);
        ActivityNavigator.openIntent(this, intent);
    }

    /**
     * Second stage of requesting a code. With country code "0086" the number must be exactly 11
     * characters; any other code, including the initial empty one, only needs a non-empty number.
     * On success the number is stored in the mobile field for the later match check, and the send
     * continues.
     */
    private void validateMobileAndRequestCode() {
        String m = mAabrMobileEt.getText().toString().trim().replaceAll(" ", "");

        if (countryCode.equals("0086")) {
            if (TextUtils.isEmpty(m) || m.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(m)) {
                showToast("请输入正确的手机号");
                return;
            }
        }
        mobile = m;
        requestCodeAfterCheck();
    }

    /**
     * Sends the request with the prefixed number and AppHelper's country type. If ResultCode
     * reports success, the countdown starts and AppHelper.updateGetCodeCount records the request.
     * A server refusal shows the server's message. A transport failure is only logged, which
     * leaves the get-code view clickable for a retry.
     */
    private void sendSmsCode(final String mobile) {
        HttpRequest.send(ApiRequests.sendPhoneCode(mobile, AppHelper.getPhoneCountryType(countryCode)).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                ErrorLogger.writeLog("" + mobile + "", ErrorLogger.LogType.IM);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ErrorLogger.writeLog("" + mobile + "" + object.toString(), ErrorLogger.LogType.IM);
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    countDownTimer.start();
                    AppHelper.updateGetCodeCount();
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Final stage before sending. Once AppHelper reports the request limit reached, the captcha
     * must be passed first. Otherwise the code field takes focus, the keyboard is shown, and the
     * request goes out directly. Keyboard errors are caught so they cannot block the send.
     */
    private void requestCodeAfterCheck() {
        final String m = mAabrMobileEt.getText().toString().trim().replaceAll(" ", "");
        if (AppHelper.isGetCodeLimitReached()) {
            showCaptchaDialog(m);
        } else {
            try {
                mAabrVcEt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mAabrVcEt, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendSmsCode(AppHelper.removeCountryCode(countryCode) + m);
        }
    }

    /**
     * Sends the code only from the captcha's onVerified callback, with the same prefixed number
     * format as the direct path.
     */
    private void showCaptchaDialog(final String mobile) {
        new CaptchaDialog(this, new CaptchaDialog.CaptchaCallback() {
            @Override
            public void onVerified() {
                sendSmsCode(AppHelper.removeCountryCode(countryCode) + mobile);
            }
        }).show();
    }

    /**
     * Runs on the main thread because it updates a view. The ContactInfo name becomes the country
     * code, and the label drops its first two characters, so "0086" shows as "+86". The field is
     * assigned before substring runs, so a code shorter than two characters is still stored even
     * though the label update throws and is caught.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfo contactInfo) {
        if (contactInfo != null) {
            try {
                countryCode = contactInfo.getName();
                mAabrCountryCodeTv.setText("+" + countryCode.substring(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
