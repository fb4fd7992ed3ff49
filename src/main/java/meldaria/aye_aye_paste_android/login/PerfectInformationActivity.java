/*
 * Runs a phone-number and SMS-code step that ends either by binding the number to the OpenID and
 * OpenIDType extras of the launching intent, or by handing all of it to
 * CommonUserRegisterBActivity. Tapping the get-code link validates the number, stores it in
 * mobile, sends a code (behind a slider captcha once AppHelper reports the send limit), and asks
 * the server whether the number is registered, which sets isRegistered asynchronously. The next
 * button is enabled only while both fields hold text; pressing it verifies the code through
 * AppHelper, checks the number still matches the stored one, and then calls goToNextStep. The
 * country code arrives by EventBus in onEvent, and a keyboard listener hides or shifts parts of
 * the layout while the keyboard is open.
 */
package meldaria.aye_aye_paste_android.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.other.KeyBoardHelper;
import meldaria.aye_aye_paste_android.app.widget.CaptchaDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInformationActivity extends BaseActivity {

    @BindView(R.id.apia_hint_tv)
    TextView mApiaHintTv;
    @BindView(R.id.apia_go_back_tv)
    TextView mApiaGoBackTv;
    @BindView(R.id.apia_top_rl)
    RelativeLayout mApiaTopRl;
    @BindView(R.id.apia_country_code_tv)
    TextView mApiaCountryCodeTv;
    @BindView(R.id.apia_select_cc_iv)
    ImageView mApiaSelectCcIv;
    @BindView(R.id.apia_country_code_rl)
    RelativeLayout mApiaCountryCodeRl;
    @BindView(R.id.apia_country_code_line)
    View mApiaCountryCodeLine;
    @BindView(R.id.apia_mobile_et)
    EditText mApiaMobileEt;
    @BindView(R.id.apia_mobile_line)
    View mApiaMobileLine;
    @BindView(R.id.apia_mobile_ll)
    LinearLayout mApiaMobileLl;
    @BindView(R.id.apia_vc_et)
    EditText mApiaVcEt;
    @BindView(R.id.apia_get_code_tv)
    TextView mApiaGetCodeTv;
    @BindView(R.id.apia_vc_rl)
    RelativeLayout mApiaVcRl;
    @BindView(R.id.apia_vc_line)
    View mApiaVcLine;
    @BindView(R.id.apia_protocols_iv)
    ImageView mApiaProtocolsIv;
    @BindView(R.id.apia_user_agreement_tv)
    TextView mApiaUserAgreementTv;
    @BindView(R.id.apia_next_btn)
    Button mApiaNextBtn;
    @BindView(R.id.apia_bottom_rl)
    RelativeLayout mApiaBottomRl;

    /**
     * Created in initView with a 60 s span and 1 s ticks, started only after a successful send in
     * sendSmsCode, and cancelled in onDestroy.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * mobile is the number accepted by the last requestSmsCode and is compared in verifySmsCode.
     * countryCode starts empty, so until onEvent sets it, requestSmsCode takes the non-"0086"
     * branch, which only checks that the number is non-empty.
     */
    private String mobile, countryCode = "", account;
    /**
     * Height of the bottom area, measured after layout in operateKeyBoard; it is 0 until that
     * posted runnable runs.
     */
    private int bottomHeight;
    private KeyBoardHelper keyBoardHelper;

    /**
     * 手机号是否注册了
     */
    private boolean isRegistered;


    /**
     * Runs from onCreate after ButterKnife.bind, so every bound view is non-null here; the text
     * watchers make the next button track both fields from the first keystroke.
     */
    private void initView() {
        expandClickAreas();
        initAgreementText();
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        operateKeyBoard();

        mApiaMobileEt.addTextChangedListener(new MobileTextWatcher());
        mApiaVcEt.addTextChangedListener(new VerifyCodeTextWatcher());

        // 60000 ms total with a 1000 ms interval, so the get-code link counts down about sixty
        // whole seconds before it is re-enabled.
        countDownTimer = new SmsCountDownTimer(60000, 1000);

    }

    /**
     * Enlarges the tappable area of the three small text links so they are easier to hit.
     */
    private void expandClickAreas() {
        dev.utils.app.ClickUtils.addTouchArea(mApiaGoBackTv, 20, 20, 10, 10);
        dev.utils.app.ClickUtils.addTouchArea(mApiaGetCodeTv, 20, 20, 10, 10);
        dev.utils.app.ClickUtils.addTouchArea(mApiaUserAgreementTv, 20, 20, 10, 10);
    }

    /**
     * Does nothing at all unless the trimmed number and both OpenID extras are non-empty. If the
     * agreement box is not selected, it shows a toast and stops before any request or navigation.
     */
    private void goToNextStep(String smsCode) {
        String number = mApiaMobileEt.getText().toString().trim();
        String openID = getIntent().getStringExtra("OpenID");
        String openIdType = getIntent().getStringExtra("OpenIDType");

        if (!TextUtils.isEmpty(number)&&!TextUtils.isEmpty(openID)&&!TextUtils.isEmpty(openIdType)) {
            if (!mApiaProtocolsIv.isSelected()) {
                showToast("");
                return;
            }
            // isRegistered comes from the checkMobileRegistered response; if that never arrived or
            // failed, it is still false and the registration path is taken.
            if (isRegistered) {
                //前往绑定并登录
                HttpRequest.enqueue(ApiRequests.bindWeChat(number, openID, openIdType, smsCode,AppHelper.removeCountryCode(countryCode)+number).setTag(TAG), new AbsCallback<JSONObject>() {

                    // The server's msg is toasted whenever non-empty, whatever the code. Only code
                    // 1 saves the login JSON, sets both preference flags and opens MainActivity
                    // while finishing this screen. The boolean extra passed there comes from
                    // LoginUtils.isNewUser. A missing code or msg field ends in the JSONException
                    // catch with nothing shown.
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                        ErrorLogger.writeLog("" + openID + "" + openIdType + "" + number + "请求返回日志：" + result.toString(), ErrorLogger.LogType.IM);
                        String errMsg;
                        try {
                            int errcode = result.getInt("code");
                            errMsg = result.getString("msg");

                            if (!TextUtils.isEmpty(errMsg)) {
                                showToast(errMsg);
                            }
                            dev.utils.app.logger.DevLogger.e(TAG + result.toString());
                            if (errcode == 1) {
                                LoginBean loginBean = UserLoginManager.INSTANCE.saveLoginJson(mContext, result.toString());
                                account = loginBean.getMobile() + "acme" + loginBean.getLaiaiNumber();
                                SharedPreferencesUtils.putObjectToNoClearPrefs("no_tourist", true);
                                SharedPreferencesUtils.putObjectToNoClearPrefs("isAgreeProtocols", true);

                                //是否是新用户登录
                                if (LoginUtils.isNewUser()) {
                                    ActivityNavigator.startIntentWithFinish(PerfectInformationActivity.this, new Intent(PerfectInformationActivity.this, MainActivity.class).putExtra("",true), true);
                                } else {
                                    ActivityNavigator.startIntentWithFinish(PerfectInformationActivity.this, new Intent(PerfectInformationActivity.this, MainActivity.class).putExtra("",false), true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                    }
                });
            } else {
                //跳转注册页面
                SharedPreferencesUtils.putObjectToNoClearPrefs("isAgreeProtocols", true);
                // Registration path: forwards the number, both OpenID extras, nickname, head
                // image, type 1 and the already verified SMS code.
                Intent intent = new Intent(this, CommonUserRegisterBActivity.class);
                intent.putExtra("mobile", number); //手机号
                intent.putExtra("OpenID", getIntent().getStringExtra("OpenID"));
                intent.putExtra("OpenIDType", getIntent().getStringExtra("OpenIDType"));
                intent.putExtra("NickName", getIntent().getStringExtra("NickName"));
                intent.putExtra("user_Head_Img", getIntent().getStringExtra("user_Head_Img"));
                intent.putExtra("type", 1);
                //短信验证码注册
                intent.putExtra("smsCode", smsCode);
                // Same prefixed form used when sending and verifying the code, built from
                // AppHelper.removeCountryCode(countryCode) followed by the number.
                intent.putExtra("smsMobile", AppHelper.removeCountryCode(countryCode)+number);
                ActivityNavigator.openIntent(this, intent);

            }
        }
    }

    /**
     * A response msg of exactly "0" means not registered; any other msg means registered. A
     * response without msg throws JSONException and leaves isRegistered unchanged.
     */
    private void checkMobileRegistered(String number) {
        HttpRequest.enqueue(ApiRequests.getMemberInfo(number).setTag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                try {
                    String msg = result.getString("msg");
                    if (!msg.equals("0")) {
                        dev.utils.app.logger.DevLogger.e(TAG + "" + "该手机号注册了");
                        isRegistered = true;
                    } else {
                        dev.utils.app.logger.DevLogger.e(TAG + "" + "");
                        isRegistered = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dev.utils.app.logger.DevLogger.e(TAG + "" + e.getMessage());
            }
        });
    }

    /**
     * The bottom height is read inside post because getHeight returns 0 before the first layout
     * pass.
     */
    private void operateKeyBoard() {
        keyBoardHelper = new KeyBoardHelper(this);
        keyBoardHelper.start();
        keyBoardHelper.setListener(keyBoardListener);
        mApiaBottomRl.post(new Runnable() {
            @Override
            public void run() {
                bottomHeight = mApiaBottomRl.getHeight();
            }
        });
    }

    private KeyBoardHelper.KeyBoardListener keyBoardListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardPop(int keyboardHeight) {
            // If the bottom area is taller than the keyboard, it is simply hidden. Otherwise the
            // top container is pulled up by a negative margin: bottomHeight 300 and keyboard 800
            // give topMargin -500.
            int screenHeight = bottomHeight;
            if (screenHeight > keyboardHeight) {
                mApiaBottomRl.setVisibility(View.GONE);
            } else {
                int topMargin = screenHeight - keyboardHeight;
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mApiaTopRl.getLayoutParams();
                margin.topMargin = topMargin;
                mApiaTopRl.setLayoutParams(margin);
            }
        }

        @Override
        public void OnKeyBoardClose(int keyboardHeight) {
            // Undoes both effects of OnKeyBoardPop, resetting the layout params only when the
            // margin actually changed.
            if (mApiaBottomRl.getVisibility() != View.VISIBLE) {
                mApiaBottomRl.setVisibility(View.VISIBLE);
            }
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mApiaTopRl.getLayoutParams();
            if (margin.topMargin != 0) {
                margin.topMargin = 0;
                mApiaTopRl.setLayoutParams(margin);
            }
        }
    };

    /**
     * The button is enabled only when both trimmed fields are non-empty; for example, a code field
     * holding only spaces trims to "" and keeps it disabled at half opacity.
     */
    private void updateNextButtonState() {
        try {
            String code = mApiaVcEt.getText().toString().trim();
            String mobile = mApiaMobileEt.getText().toString().trim();
            int codeLength = code.length();
            int mobileLength = mobile.length();

            if (codeLength == 0 || mobileLength == 0) {
                mApiaNextBtn.setAlpha(0.5f);
                mApiaNextBtn.setClickable(false);
                mApiaNextBtn.setEnabled(false);
            } else {
                mApiaNextBtn.setAlpha(1f);
                mApiaNextBtn.setClickable(true);
                mApiaNextBtn.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Spaces are stripped from both fields before verification. A false result from
     * AppHelper.loginWithCallback is not handled here, so the screen just stays as it is.
     */
    private void verifySmsCode() {
        String code = mApiaVcEt.getText().toString().trim();
        code = code.replaceAll(" ", "");
        final String smsCode = code;
        final String mobile = mApiaMobileEt.getText().toString().trim().replaceAll(" ", "");

        //验证验证码正确性
        AppHelper.loginWithCallback(AppHelper.removeCountryCode(countryCode)+mobile, smsCode, new AppHelper.ResultCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    // Catches a number edited after the code was requested. If no code was ever
                    // requested, this.mobile is null, so equals fails and the mismatch toast
                    // shows.
                    if (!mobile.equals(PerfectInformationActivity.this.mobile)) {
                        showToast("验证码与手机号不匹配");
                        return;
                    }
                    goToNextStep(smsCode);
                }
            }
        });
    }


    /**
     * 发送短信
     */
    private void requestSmsCode() {
        String mobile = mApiaMobileEt.getText().toString().trim();
        mobile = mobile.replaceAll(" ", "");

        // Only the "0086" code checks length: "138 0013 8000" loses its spaces, has 11 characters
        // and passes, while 10 digits would be rejected.
        if (countryCode.equals("0086")) {
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mobile)) {
                showToast("请输入正确的手机号");
                return;
            }
        }
        // Stored before sending so that verifySmsCode can later compare the entered number against
        // it.
        PerfectInformationActivity.this.mobile = mobile;

        sendCode();

        // Runs in parallel with the send, so isRegistered may still be stale if the next button is
        // pressed before this response.
        checkMobileRegistered(mobile);//判断该手机号是否注册
    }

    /**
     * Only a successful ResultCode starts the countdown and records the send through
     * AppHelper.updateGetCodeCount; on failure the server message is toasted and the link stays
     * usable.
     */
    private void sendSmsCode(String mobile) {
        HttpRequest.enqueueWithLog(ApiRequests.sendPhoneCode(mobile, AppHelper.getPhoneCountryType(countryCode)).setTag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ErrorLogger.writeLog("" + mobile + "" + result.toString(), ErrorLogger.LogType.IM);
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    countDownTimer.start();
                    AppHelper.updateGetCodeCount();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ErrorLogger.writeLog("" + mobile + "", ErrorLogger.LogType.IM);
            }
        });
    }


    /**
     * Re-reads the field itself, so requestSmsCode and this method strip spaces the same way.
     */
    private void sendCode() {
        String mobile = mApiaMobileEt.getText().toString().trim();
        mobile = mobile.replaceAll(" ", "");

        //发送频率未受限时直接发送，否则先弹出滑动验证
        if (!AppHelper.isGetCodeLimitReached()) {

            try {
                // Moves focus to the code field and opens the keyboard so the code can be typed
                // right away; any failure here is only logged and does not block the send.
                mApiaVcEt.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                        showSoftInput(mApiaVcEt, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            sendSmsCode(AppHelper.removeCountryCode(countryCode)+mobile);
        } else {
            showSliderVerify(mobile);
        }
    }

    /**
     * Colors part of the agreement text, the range 2 to 10, with the brand color, keeping the rest
     * of the string as set in the layout.
     */
    private void initAgreementText() {
        String s = mApiaUserAgreementTv.getText().toString();
        mApiaUserAgreementTv.setText(AppHelper.setColorSpan(this, s, 2, 10, R.color.c_29cda0));
    }


    /**
     * Every button except the checkbox is debounced by view id; debouncing the checkbox would
     * swallow a quick second tap and leave its state different from what the user expects.
     */
    @Override
    @OnClick({R.id.apia_go_back_tv, R.id.apia_country_code_rl, R.id.apia_get_code_tv, R.id.apia_next_btn, R.id.apia_protocols_iv, R.id.apia_user_agreement_tv})
    public void onClick(View view) {
        //协议勾选框不做防重复点击
        if (view.getId() != R.id.apia_protocols_iv && dev.utils.app.ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.apia_go_back_tv:
                // Leaves the whole flow rather than only this screen.
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.apia_country_code_rl:
                ActivityNavigator.openSelectCountryCode(this,false);
                break;
            case R.id.apia_get_code_tv:
                requestSmsCode();
                break;
            case R.id.apia_next_btn:
                verifySmsCode();
                break;
            case R.id.apia_protocols_iv:
                // The selected state is the agreement flag that goToNextStep checks before
                // proceeding.
                mApiaProtocolsIv.setSelected(!mApiaProtocolsIv.isSelected());
                break;
            case R.id.apia_user_agreement_tv:
                ActivityNavigator.openWebWithTitle(this,"Acme用户协议","https://render.acme.example/m/4f3731/user-agreement.html");
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information_activity);
        // Registers for the country-code selection result delivered to onEvent; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops keyboard callbacks and the countdown so neither touches views after the activity
        // is gone.
        keyBoardHelper.stop();
        countDownTimer.cancel();
    }

    /**
     * The ContactInfo name is taken as the country code, and the label drops its first two
     * characters: "0086" shows "+86". A name shorter than two characters makes substring throw,
     * but countryCode has already been assigned by then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfo contactInfo) {
        if (contactInfo != null) {
            try {
                countryCode = contactInfo.getName();
                mApiaCountryCodeTv.setText("+" + countryCode.substring(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both watchers re-evaluate the next button on every edit, so either field emptying disables
     * it at once.
     */
    private class VerifyCodeTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            updateNextButtonState();
        }
    }

    private class MobileTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            updateNextButtonState();
        }
    }

    /**
     * While counting, the link is disabled, grayed out and shows the seconds left; onFinish makes
     * it tappable again in the brand color.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mApiaGetCodeTv.setClickable(false);
            mApiaGetCodeTv.setEnabled(false);
            mApiaGetCodeTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            // Integer division truncates: 45300 ms left shows 45.
            mApiaGetCodeTv.setText("" + millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            mApiaGetCodeTv.setClickable(true);
            mApiaGetCodeTv.setEnabled(true);
            mApiaGetCodeTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mApiaGetCodeTv.setText("");
        }
    }


    //滑动验证
    private void showSliderVerify(String mobile) {
        new CaptchaDialog(PerfectInformationActivity.this, new CaptchaDialog.CaptchaCallback() {
            @Override
            public void onVerified() {
                sendSmsCode(AppHelper.removeCountryCode(countryCode)+mobile);
            }
        }).show();
    }


}
