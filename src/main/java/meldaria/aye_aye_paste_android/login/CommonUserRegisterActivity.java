/*
 * Runs the first step of phone-number registration: the user gets an SMS code for a number and
 * then moves on with that number and code. Tapping the get-code view first asks the server whether
 * the number is already registered. If it is not, the number is checked for format and recorded in
 * `mobile`, and a code is sent, with a captcha dialog first once the request limit is reached. The
 * next button checks the code through `AppHelper.loginWithCallback` and passes the number and code
 * to `CommonUserRegisterBActivity`. Country-code events from EventBus set `countryCode`, which is
 * used to build the number sent to the server.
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
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.ErrorLogger;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.other.KeyBoardHelper;
import meldaria.aye_aye_paste_android.app.widget.CaptchaDialog;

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

public class CommonUserRegisterActivity extends BaseActivity {
    @BindView(R.id.acur_go_back_tv)
    TextView mAcurGoBackTv;
    @BindView(R.id.acur_mobile_et)
    EditText mAcurMobileEt;
    @BindView(R.id.acur_vc_et)
    EditText mAcurVcEt;
    @BindView(R.id.acur_get_code_tv)
    TextView mAcurGetCodeTv;
    @BindView(R.id.acur_mobile_line)
    View mAcurMobileLine;
    @BindView(R.id.acur_vc_line)
    View mAcurVcLine;
    @BindView(R.id.acur_next_btn)
    Button mAcurNextBtn;
    @BindView(R.id.acur_user_privacy_protocols_tv)
    TextView mAcurUserPrivacyProtocolsTv;
    @BindView(R.id.acur_user_protocols_tv)
    TextView mAcurUserProtocolsTv;
    @BindView(R.id.acur_protocols_iv)
    ImageView mAcurProtocolsIv;
    @BindView(R.id.acur_protocols_ll)
    LinearLayout mAcurProtocolsLl;
    @BindView(R.id.acur_bottom_rl)
    RelativeLayout mAcurBottomRl;
    @BindView(R.id.acur_top_rl)
    RelativeLayout mAcurTopRl;
    @BindView(R.id.acur_country_code_rl)
    RelativeLayout mAcurCountryCodeRl;
    @BindView(R.id.acur_country_code_line)
    View mAcurCountryCodeLine;
    @BindView(R.id.acur_country_code_tv)
    TextView mAcurCountryCodeTv;
    @BindView(R.id.acur_select_cc_iv)
    ImageView mAcurSelectCcIv;
    @BindView(R.id.acur_mobile_ll)
    LinearLayout mAcurMobileLl;
    @BindView(R.id.acur_hint_tv)
    TextView mAcurHintTv;
    @BindView(R.id.acur_vc_rl)
    RelativeLayout mAcurVcRl;
    private GetCodeTimer getCodeTimer;
    /**
     * 底部布局高度
     */
    private int bottomRlHeight;
    /**
     * Kept as a field so `onDestroy` can disable the same helper that `operateKeyBoard` enabled.
     */
    private KeyBoardHelper keyboardHelper;
    /**
     * Starts empty until a `ContactInfo` event arrives, so a number is only checked as non-empty
     * until a country is picked.
     */
    private String countryCode = "";
    /**
     * Holds the number for which a code was last requested, set only after `submitMobileInput`
     * passes. It stays null until then, so the match check in `verifyCodeAndProceed` fails.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `ButterKnife.bind`, or the bound views would not be found.
        setContentView(R.layout.activity_common_user_register);
        // Registers early so `onEvent` can receive the country code picked on the selection
        // screen.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters, stops keyboard listening and cancels the countdown, so no callback touches
        // views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        keyboardHelper.disable();
        getCodeTimer.cancel();
    }

    private void initView() {
        setExpandBlog();
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        // Also posts a measurement of the bottom layout, which the keyboard listener compares
        // against.
        operateKeyBoard();
        // Both fields share one rule through `updateNextButtonState`, so editing either one
        // re-evaluates the next button.
        mAcurMobileEt.addTextChangedListener(new MobileTextWatcher());

        mAcurVcEt.addTextChangedListener(new VcTextWatcher());

        // The countdown lasts 60 seconds, ticking once per second. It is created here but only
        // started once the server accepts a send request.
        getCodeTimer = new GetCodeTimer(1000 * 60, 1000);//创建自定义类对象

        // Restores the agreement check state from a preference that is read with a default of
        // false, so a first-time user starts unchecked.
        setProtocolsSelect();
    }

    /**
     * 加大点击范围
     */
    private void setExpandBlog() {

        //加大点击范围
        ClickUtils.addTouchArea(mAcurGoBackTv, 20, 20, 10, 10);
        // Enlarges the tap area of the small back and get-code views without changing their
        // layout.
        ClickUtils.addTouchArea(mAcurGetCodeTv, 20, 20, 10, 10);
    }

    /**
     * 记录当前是否同意协议选中状态
     */
    private void setProtocolsSelect() {
        boolean isAgreeProtocols = SharedPreferencesUtils.getNoClearBoolean("isAgreeProtocols", false);
        mAcurProtocolsIv.setSelected(isAgreeProtocols);
    }

    /**
     * While it runs, the get-code view is disabled and shows the seconds left. This blocks repeat
     * requests until the time is up.
     */
    class GetCodeTimer extends CountDownTimer {
        public GetCodeTimer(long millisInFuture, long countDownInterval) {
            // 第一个参数表示总时间，第二个参数表示间隔时间。
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 计时完毕时触发
            mAcurGetCodeTv.setClickable(true);
            mAcurGetCodeTv.setEnabled(true);
            // On finish the view is clickable again, its colour is restored and its text is
            // cleared.
            mAcurGetCodeTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mAcurGetCodeTv.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            mAcurGetCodeTv.setClickable(false);
            mAcurGetCodeTv.setEnabled(false);
            mAcurGetCodeTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            // Integer division drops the remainder. For example, 59400 ms left shows "59", and the
            // last tick under 1000 ms shows "0".
            mAcurGetCodeTv.setText("" + millisUntilFinished / 1000 + "");
        }
    }

    /**
     * Only `onTextChanged` is overridden; the other watcher callbacks keep the base class
     * behaviour.
     */
    private class MobileTextWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNextButtonState();
        }
    }

    private class VcTextWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNextButtonState();
        }
    }

    /**
     * 是否显示下一步按钮
     */
    private void updateNextButtonState() {
        try {
            // Lengths are measured after trim, so a field holding only spaces counts as empty.
            int vcCet = mAcurVcEt.getText().toString().trim().length();
            int phoneCet = mAcurMobileEt.getText().toString().trim().length();
            // The button is dimmed to half alpha and disabled unless both the code and the number
            // have text.
            if (vcCet == 0 || phoneCet == 0) {
                mAcurNextBtn.setAlpha(0.5f);
                mAcurNextBtn.setClickable(false);
                mAcurNextBtn.setEnabled(false);
            } else {
                mAcurNextBtn.setAlpha(1);
                mAcurNextBtn.setClickable(true);
                mAcurNextBtn.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.acur_go_back_tv, R.id.acur_get_code_tv, R.id.acur_next_btn, R.id.acur_protocols_iv
            , R.id.acur_user_protocols_tv, R.id.acur_user_privacy_protocols_tv, R.id.acur_country_code_rl})
    public void onClick(View v) {
        // The fast double-click guard applies to every view except the agreement checkbox, so the
        // checkbox can be toggled quickly.
        if (v.getId() != R.id.acur_protocols_iv && ClickUtils.isFastDoubleClick(v.getId()))
            return;

        switch (v.getId()) {
            case R.id.acur_go_back_tv:
                // Going back closes every activity through the navigator, not just this screen.
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.acur_get_code_tv://验证手机号码
                // All spaces are removed, so a number typed as "138 0000 0000" is sent as one
                // unbroken string.
                String phone = mAcurMobileEt.getText().toString().trim().replaceAll(" ", "");
                if (!TextUtils.isEmpty(phone)) {
                    // Only the registration check runs here; format checks and the actual SMS send
                    // happen later in its success path.
                    checkMobileRegistered(phone);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.acur_next_btn://下一步

                verifyCodeAndProceed();
                break;
            case R.id.acur_protocols_iv://用户协议选中
                // The selected state of the image is the agreement flag that
                // `verifyCodeAndProceed` reads.
                mAcurProtocolsIv.setSelected(!mAcurProtocolsIv.isSelected());
                break;
            case R.id.acur_user_protocols_tv://用户协议协议
                ActivityNavigator.openWebWithTitle(this, "星禾用户协议", "https://render.example/m/4f3731/user-agreement.html");
                break;
            case R.id.acur_user_privacy_protocols_tv://隐私协议
                ActivityNavigator.openWebWithTitle(this, "用户隐私协议", "");
                break;
            case R.id.acur_country_code_rl://选择国家代码
                // The chosen country is expected back as a `ContactInfo` event handled by
                // `onEvent`.
                ActivityNavigator.openSelectCountryCode(this,false);
                break;
        }
    }

    /**
     * 校验验证码是否正确
     */
    private void verifyCodeAndProceed() {
        String vc = mAcurVcEt.getText().toString().trim().replaceAll(" ", "");
        String inputPhone = mAcurMobileEt.getText().toString().trim().replaceAll(" ", "");
        // The login name is built from `countryCode` and the typed number, the same way
        // `requestSmsCode` builds the number it sends.
        String loginName = AppHelper.removeCountryCode(countryCode) + inputPhone;
        final String showName = inputPhone;
        AppHelper.loginWithCallback(loginName, vc, new AppHelper.ResultCallback() {
            @Override
            public void onResult(boolean success) {
            if (success) {
                // If the number was edited after the code was requested, the typed number no
                // longer matches `mobile` and the user is stopped.
                if (!inputPhone.equals(mobile)) {
                    showToast("验证码与手机号不匹配");
                    return;
                }

                // The agreement must be checked before moving on, even after the code is accepted.
                if (!mAcurProtocolsIv.isSelected()) {
                    showToast("");
                    return;
                }
                // The next screen gets the typed number for display, the code, and the number with
                // the country part for server use.
                Intent intent = new Intent(CommonUserRegisterActivity.this, CommonUserRegisterBActivity.class);
                intent.putExtra("mobile", showName);
                intent.putExtra("smsCode", vc);
                intent.putExtra("smsMobile", AppHelper.removeCountryCode(countryCode) + inputPhone);
                ActivityNavigator.openIntent(CommonUserRegisterActivity.this, intent);
            }
            }
        });
    }

    /**
     * 校验手机号格式
     */
    private void submitMobileInput() {
        String inputText = mAcurMobileEt.getText().toString().trim().replaceAll(" ", "");

        // The exact length of 11 is enforced only when `countryCode` is "0086"; any other value,
        // including the initial empty string, only requires text.
        if (countryCode.equals("0086")) {
            // 中国手机号验证
            if (TextUtils.isEmpty(inputText) || inputText.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
        } else {
            // 其他国家只校验非空
            if (TextUtils.isEmpty(inputText)) {
                showToast("请输入正确的手机号");
                return;
            }
        }

        // The number is recorded before sending, so a later mismatch can be detected in
        // `verifyCodeAndProceed`.
        this.mobile = inputText; // 记录当前输入的手机号
        requestSmsCode();
    }

    /**
     * Runs on the main thread because it updates a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfo info) {
        if (info != null) {
            try {
                countryCode = info.getName();
                // The first two characters are dropped for display, so "0086" shows as "+86". A
                // name shorter than two characters throws, and that exception is caught below.
                mAcurCountryCodeTv.setText("+" + countryCode.substring(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 监听键盘的弹出与关闭
     */
    private void operateKeyBoard() {
        keyboardHelper = new KeyBoardHelper(this);
        keyboardHelper.enable();
        keyboardHelper.setKeyBoardListener(keyBoardListener);

        // The height is read in a posted runnable because it is still zero before the first layout
        // pass.
        mAcurBottomRl.post(new Runnable() {
            @Override
            public void run() {
                bottomRlHeight = mAcurBottomRl.getHeight();
            }
        });
    }

    /**
     * 实现键盘监听器
     */
    private KeyBoardHelper.KeyBoardListener keyBoardListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardPop(int height) {
            // When the bottom layout is taller than the keyboard, it is hidden instead of shifting
            // the top layout.
            if (bottomRlHeight > height) {
                mAcurBottomRl.setVisibility(View.GONE);
            } else {
                // The difference is zero or negative, which moves the top layout up. For example,
                // a bottom height of 300 and a keyboard of 800 give a margin of -500.
                int marginTop = bottomRlHeight - height;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAcurTopRl.getLayoutParams();
                params.topMargin = marginTop;
                mAcurTopRl.setLayoutParams(params);
            }
        }

        /**
         * 关闭键盘事件
         */
        @Override
        public void OnKeyBoardClose(int oldHeight) {
            // Closing the keyboard undoes both changes from `OnKeyBoardPop`: the bottom layout is
            // shown again and the top margin is reset to 0.
            if (mAcurBottomRl.getVisibility() != View.VISIBLE)
                mAcurBottomRl.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mAcurTopRl.getLayoutParams();
            // The layout params are set again only when the margin changed, which avoids an extra
            // layout request.
            if (params.topMargin != 0) {
                params.topMargin = 0;
                mAcurTopRl.setLayoutParams(params);
            }
        }
    };

    /**
     * @param phone 发送成功验证码操作
     */
    private void sendSmsCode(String phone) {
        // The request is tagged with `TAG` so requests can be grouped by this screen.
        HttpRequest.post(ApiRequests.sendPhoneCode(phone, AppHelper.getPhoneCountryType(countryCode)).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ErrorLogger.writeLog("" + phone + "", ErrorLogger.LogType.IM);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ErrorLogger.writeLog("" + phone + "" + object.toString(), ErrorLogger.LogType.IM);
                // The countdown starts and the send count goes up only on a success code, so a
                // rejected request leaves the button usable and shows the server message.
                ResultCode re = ResultCode.getResultCode(object.toString());
                if (re.isSuccess()) {
                    getCodeTimer.start();
                    AppHelper.updateGetCodeCount();
                } else {
                    showToast(re.getMessage());
                }
            }
        }); // 获取验证码接口
    }

    /**
     * 向手机发送验证码
     */
    private void requestSmsCode() {
        final String inputPhone = mAcurMobileEt.getText().toString().trim().replaceAll(" ", "");

        // 判断获取次数是否超限，超限时先进行图形验证
        if (!AppHelper.isGetCodeLimitReached()) {
            try {
                // Moves focus to the code field and asks for the keyboard, so the user can type
                // the code as soon as it arrives. Any failure is only printed.
                mAcurVcEt.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mAcurVcEt, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The count kept by `AppHelper.updateGetCodeCount` decides whether this direct send or
            // the captcha path is taken.
            sendSmsCode(AppHelper.removeCountryCode(countryCode) + inputPhone);
        } else {
            // 超过次数时，显示验证码对话框
            showCaptchaDialog(inputPhone);
        }
    }

    /**
     * 展示验证对话框
     *
     * @param phone 手机号
     */
    private void showCaptchaDialog(final String phone) {
        // The SMS is sent only from `onVerified`; a dialog that is closed without passing sends
        // nothing.
        CaptchaDialog captchaDialog = new CaptchaDialog(this, new CaptchaDialog.CaptchaCallback() {
                    @Override
                    public void onVerified() {
                        // 验证通过后发送
                        sendSmsCode(AppHelper.removeCountryCode(countryCode) + phone);
                    }
                }
        );
        // The dialog is not kept in a field; the callback holds all the state it needs.
        captchaDialog.show();
    }

    /**
     * 检查手机号是否已注册
     */
    private void checkMobileRegistered(String phone) {
        // The check uses the number as typed, without the country part added for sending.
        HttpRequest.get(ApiRequests.getMemberInfo(phone).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                DevLogger.e(TAG + "" + e.getMessage());
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                try {
                    // A `msg` of "0" is the only value that lets registration go on; any other
                    // value is treated as already registered.
                    if (!object.getString("msg").equals("0")) {
                        DevLogger.e(TAG + "该手机号注册了");
                        showToast("该手机号已经注册，请直接登录");
                    } else {
                        DevLogger.e(TAG + "");
                        // `submitMobileInput` reads the field again instead of using `phone`, so
                        // it checks the current text.
                        submitMobileInput();
                    }
                } catch (JSONException e) {
                    // A missing `msg` key throws here and is only printed, so the user sees
                    // nothing and no code is sent.
                    e.printStackTrace();
                }
            }
        });
    }
}
