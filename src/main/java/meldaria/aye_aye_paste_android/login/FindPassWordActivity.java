/*
 * Runs the password-recovery screen, where the user enters a mobile number, asks for an SMS code,
 * types it in and moves on to ResetPassWordActivity. Tapping the get-code view first asks the
 * server whether the number is registered. Only after that does it validate the number, store it
 * in the mobile field and request the SMS, and a successful request starts a 60-second countdown.
 * The next button logs in with the number and code through AppHelper and proceeds only if the
 * number still matches the one the code was sent to. A keyboard listener shifts or hides layout
 * blocks, and an EventBus subscription updates the chosen country code.
 */
package meldaria.aye_aye_paste_android.login;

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
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.other.KeyBoardHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码
 */
public class FindPassWordActivity extends BaseActivity {

    @BindView(R.id.afpw_hint_tv)
    TextView mAfpwHintTv;

    @BindView(R.id.afpw_country_code_tv)
    TextView mAfpwCountryCodeTv;
    @BindView(R.id.afpw_country_code_line)
    View mAfpwCountryCodeLine;
    @BindView(R.id.afpw_select_cc_iv)
    ImageView mAfpwSelectCcIv;
    @BindView(R.id.afpw_country_code_rl)
    RelativeLayout mAfpwCountryCodeRl;

    @BindView(R.id.afpw_mobile_et)
    EditText mAfpwMobileEt;
    @BindView(R.id.afpw_mobile_line)
    View mAfpwMobileLine;
    @BindView(R.id.afpw_mobile_ll)
    LinearLayout mAfpwMobileLl;

    @BindView(R.id.afpw_vc_et)
    EditText mAfpwVcEt;
    @BindView(R.id.afpw_vc_line)
    View mAfpwVcLine;
    @BindView(R.id.afpw_get_code_tv)
    TextView mAfpwGetCodeTv;
    @BindView(R.id.afpw_vc_rl)
    RelativeLayout mAfpwVcRl;

    @BindView(R.id.afpw_top_rl)
    RelativeLayout mAfpwTopRl;
    @BindView(R.id.afpw_next_btn)
    Button mAfpwNextBtn;
    @BindView(R.id.afpw_bottom_rl)
    RelativeLayout mAfpwBottomRl;
    @BindView(R.id.afpw_go_back_tv)
    TextView mAfpwGoBackTv;
    /**
     * 国际码
     **/
    private String countryCode = "0086";
    /**
     * Holds the number the last SMS code was requested for, without the country prefix. It is set
     * only in sendVerificationCode, read in submitVerificationCode, and is null until a code has
     * been requested.
     */
    private String mobile;

    /**
     * 设置点击区域
     */
    private void expandClickAreas() {
        // Enlarges the touch region of the back and get-code texts beyond their drawn bounds,
        // using the four extra margins given to ClickUtils.
        ClickUtils.addTouchArea(mAfpwGoBackTv, 20, 20, 10, 10);
        ClickUtils.addTouchArea(mAfpwGetCodeTv, 20, 20, 10, 10);
    }

    /**
     * Must run after ButterKnife.bind, since every step touches bound views. It also creates
     * countDownTimer, which requestSmsCode and onDestroy use.
     */
    private void initView() {
        expandClickAreas();
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        operateKeyBoard();

        // Both watchers only recompute the next button state, so the button follows every edit of
        // either field.
        mAfpwMobileEt.addTextChangedListener(new MobileTextWatcher());
        mAfpwVcEt.addTextChangedListener(new VcTextWatcher());
        // Runs 60 000 ms in total with 1 000 ms ticks, so the get-code label counts down about 59
        // seconds before re-enabling.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
    }

    /**
     * 检查手机号是否注册了
     */
    private void checkMobileRegistered(final String phoneName) {
        // The registration check runs before any SMS is sent. The callback goes on to
        // sendCodeIfRegistered only when the response's msg is anything other than "0".
        HttpRequest.execute(ApiRequests.checkMobile(phoneName).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {

                try {
                    // A response without msg raises JSONException, which is only printed, so the
                    // user sees nothing and no code is sent.
                    String msg = result.getString("msg");
                    if (!msg.equals("0")) {
                        DevLogger.e(TAG + "该手机号注册了");
                        sendCodeIfRegistered();
                    } else {
                        DevLogger.e(TAG + "未注册");
                        showToast("未找到该用户，请先注册");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A request failure is only logged, with no toast shown and no code requested.
                DevLogger.e(TAG + "判断手机号请求失败:" + exception.getMessage());
            }
        });
    }

    @OnClick({R.id.afpw_go_back_tv, R.id.afpw_country_code_rl, R.id.afpw_get_code_tv, R.id.afpw_next_btn})
    @Override
    public void onClick(View v) {
        // Drops a repeated tap on the same view id that arrives too quickly, on top of the
        // debouncing listener set by the binding class.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.afpw_go_back_tv:
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.afpw_country_code_rl:
                ActivityNavigator.openSelectCountryCode(this, false);
                break;
            case R.id.afpw_get_code_tv:
                // Spaces are removed, so a number typed as "123 4567" reaches the server as
                // "1234567".
                String number = mAfpwMobileEt.getText().toString().trim().replaceAll(" ", "");
                // Only emptiness is checked here; the length rule for "0086" is applied later in
                // sendVerificationCode, after the registration check.
                if (!TextUtils.isEmpty(number)) {
                    checkMobileRegistered(number);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.afpw_next_btn:
                /**下一步，验证验证码**/
                submitVerificationCode();
                break;
        }
    }

    private void onInputTextChanged() {
        updateNextButtonState();
    }

    private void updateNextButtonState() {
        try {
            // Both fields are trimmed before measuring, so input made only of spaces keeps the
            // button disabled.
            int vcLength = mAfpwVcEt.getText().toString().trim().length();
            int mobileNumberLength = mAfpwMobileEt.getText().toString().trim().length();
            // Alpha, clickable and enabled are changed together, so the button looks and behaves
            // enabled or disabled in one step.
            if (vcLength != 0 && mobileNumberLength != 0) {
                mAfpwNextBtn.setAlpha(1f);
                mAfpwNextBtn.setClickable(true);
                mAfpwNextBtn.setEnabled(true);
            } else {
                mAfpwNextBtn.setAlpha(0.5f);
                mAfpwNextBtn.setClickable(false);
                mAfpwNextBtn.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证手机验证码
     */
    private void submitVerificationCode() {
        final String vc = mAfpwVcEt.getText().toString().trim().replaceAll(" ", "");
        final String mobile = mAfpwMobileEt.getText().toString().trim().replaceAll(" ", "");
        // The login uses the prefix returned by AppHelper.removeCountryCode joined with the
        // number, the same form that requestSmsCode sends. A false result does nothing here.
        AppHelper.loginWithCallback(AppHelper.removeCountryCode(countryCode) + mobile, vc, new AppHelper.ResultCallback() {
            @Override
            public void onResult(boolean r) {
                if (r) {
                    /**验证成功**/
                    if (!TextUtils.isEmpty(mobile)) {
                        // Compares the current field with the number the SMS was requested for, so
                        // editing the number after requesting a code blocks the next step. If no
                        // code was requested, the stored value is null and the mismatch toast
                        // shows.
                        if (mobile.equals(FindPassWordActivity.this.mobile)) {
                            Intent intent = new Intent(FindPassWordActivity.this, ResetPassWordActivity.class);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("smsCode", vc);
                            // smsMobile carries the prefixed form while mobile carries the bare
                            // number. type is passed through from this activity's own intent and
                            // defaults to 0.
                            intent.putExtra("smsMobile", AppHelper.removeCountryCode(countryCode) + mobile);
                            intent.putExtra("type", getIntent().getIntExtra("type", 0));
                            ActivityNavigator.openIntent(FindPassWordActivity.this, intent);
                        } else {
                            showToast("验证码与手机号不匹配");
                        }
                    } else {
                        showToast("手机号不能为空");
                    }
                }
            }
        });
    }

    /**
     * 获取短信验证码时的短信类型：国内号码为1，其他为2
     */
    private String getSmsType() {
        return countryCode.equals("0086") ? "1" : "2";
    }

    /**
     * 获取验证码
     */
    private void sendVerificationCode() {
        String mobileNumber = mAfpwMobileEt.getText().toString().trim().replaceAll(" ", "");
        // With "0086" the number must be exactly 11 characters after spaces are removed; with any
        // other code, any non-empty number passes.
        if (countryCode.equals("0086")) {
            // 如果是国内的电话号码
            if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 11) {
                /**手机号不正确**/
                showToast("请输入正确的手机号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mobileNumber)) {
                showToast("请输入正确的手机号");
                return;
            }
        }
        try {
            // Moves focus to mAfpwVcEt and asks for the soft keyboard. A failure here is printed
            // and does not stop the request.
            mAfpwVcEt.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(mAfpwVcEt, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored before the request, so submitVerificationCode can later check that the number was
        // not changed.
        mobile = mobileNumber;
        requestSmsCode(AppHelper.removeCountryCode(countryCode) + mobileNumber);
    }

    /**
     * 请求验证码结果
     */
    private void requestSmsCode(final String mobileNumber) {
        // Sends the prefixed number with the type from getSmsType. The callback writes the request
        // and the response to ErrorLogger.
        HttpRequest.enqueue(ApiRequests.sendPhoneCode(mobileNumber, getSmsType()).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ErrorLogger.writeLog("\n验证码登录-获取验证码：请求参数1:phoneName:" + mobileNumber + "请求参数2：type:请求返回日志：" + result.toString(), ErrorLogger.LogType.IM);
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                // The countdown starts only on a successful result, and it keeps the get-code view
                // disabled until it finishes. Otherwise the server's message is shown and the view
                // stays usable.
                if (resultCode.isSuccess()) {
                    countDownTimer.start();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // On failure the countdown is not started, so the user can tap again at once.
                ErrorLogger.writeLog("\n验证码登录-获取验证码：请求参数1:phoneName:" + mobileNumber + "请求参数2：type:请求返回日志：请求失败-----", ErrorLogger.LogType.IM);
            }
        });
    }

    private KeyBoardHelper keyBoardHelper;
    /**
     * Holds the measured height of mAfpwBottomRl, set once after layout in operateKeyBoard, not
     * the keyboard's height.
     */
    private int keyBoardHeight;
    private KeyBoardHelper.KeyBoardListener keyBoardListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardClose(int oldKeyBoardHeight) {
            // Undoes what OnKeyBoardPop changed: the bottom block is shown again and the top
            // block's top margin returns to 0. Layout params are reset only when the margin is not
            // already 0.
            if (mAfpwBottomRl.getVisibility() != View.VISIBLE) mAfpwBottomRl.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAfpwTopRl.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                mAfpwTopRl.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void OnKeyBoardPop(int keyboardHeight) {
            // When the bottom block is taller than the keyboard, it is hidden. Otherwise the top
            // block gets a top margin of bottom height minus keyboard height, for example 200 -
            // 700 = -500, which is zero or negative and moves it up.
            if (getKeyBoardHeight() > keyboardHeight) {
                // 底部 -> 键盘
                mAfpwBottomRl.setVisibility(View.GONE);
            } else {
                // 键盘 -> 底部
                int offset = getKeyBoardHeight() - keyboardHeight;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAfpwTopRl.getLayoutParams();
                layoutParams.topMargin = offset;
                mAfpwTopRl.setLayoutParams(layoutParams);
            }
        }
    };

    private void operateKeyBoard() {
        // KeyBoardHelper is created and started here, and its onDestroy is called from this
        // activity's onDestroy.
        keyBoardHelper = new KeyBoardHelper(this);
        keyBoardHelper.onCreate();
        keyBoardHelper.setKeyBoardListener(keyBoardListener);
        // The height is read in a posted Runnable because getHeight is 0 before the first layout
        // pass. Until it runs, getKeyBoardHeight returns 0.
        mAfpwBottomRl.post(new Runnable() {
            @Override
            public void run() {
                setKeyBoardHeight(mAfpwBottomRl.getHeight());
            }
        });
    }

    private int getKeyBoardHeight() {
        return keyBoardHeight;
    }

    private void setKeyBoardHeight(int keyBoardHeight) {
        this.keyBoardHeight = keyBoardHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views, and bind must come before
        // initView.
        setContentView(R.layout.activity_find_pass_word);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching views after destruction.
        // Unregistering pairs with the register call in onCreate.
        keyBoardHelper.onDestroy();
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives ContactInfo events on the main thread and takes the country code from its name. The
     * label drops the first two characters, so "0086" is shown as "+86".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfo contactInfo) {
        if (contactInfo != null) {
            try {
                /**选择的国际码**/
                countryCode = contactInfo.getName();
                mAfpwCountryCodeTv.setText("+" + countryCode.substring(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private CodeCountDownTimer countDownTimer;

    /**
     * Drives the get-code view's resend label. It is created in initView and started only from
     * requestSmsCode.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the view becomes tappable again and takes the highlight
            // color.
            mAfpwGetCodeTv.setClickable(true);
            mAfpwGetCodeTv.setEnabled(true);
            mAfpwGetCodeTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mAfpwGetCodeTv.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mAfpwGetCodeTv.setClickable(false);
            mAfpwGetCodeTv.setEnabled(false);
            mAfpwGetCodeTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            // Seconds are shown by integer division, so 59 400 ms remaining shows 59.
            mAfpwGetCodeTv.setText("重新发送(" + millisUntilFinished / 1000 + ")s");
        }
    }

    private class MobileTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onInputTextChanged();
        }
    }

    private class VcTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onInputTextChanged();
        }
    }

    /**
     * 如果注册了就请求验证码
     */
    private void sendCodeIfRegistered() {
        // Called only from the success branch of checkMobileRegistered, so the SMS request always
        // follows a positive registration check.
        sendVerificationCode();
    }
}
