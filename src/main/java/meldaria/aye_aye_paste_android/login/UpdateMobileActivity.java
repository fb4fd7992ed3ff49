/*
 * Shows the change-phone-number screen for the logged-in user. The current number is shown
 * read-only, a verification code can be requested for it, and a filled-in code enables the Next
 * button. Next checks the code and, after a confirmation dialog, opens UpdateMobileNextActivity.
 * After binding, initView wires the keyboard listener, the text watchers and a 60-second resend
 * timer, in that order. The number saved by requestVerifyCode is what verifyCodeAndChangeMobile
 * later compares against the stored number.
 */
package meldaria.aye_aye_paste_android.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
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
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.other.KeyBoardHelper;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

public class UpdateMobileActivity extends BaseActivity {
    @BindView(R.id.aum_go_back_tv)
    ImageView mAumGoBackTv;
    @BindView(R.id.aum_title_tv)
    TextView mAumTitleTv;
    @BindView(R.id.aum_mobile_et)
    EditText mAumMobileEt;
    @BindView(R.id.aum_mobile_line)
    View mAumMobileLine;
    @BindView(R.id.aum_mobile_ll)
    LinearLayout mAumMobileLl;
    @BindView(R.id.aum_vc_et)
    EditText mAumVcEt;
    @BindView(R.id.aum_vc_line)
    View mAumVcLine;
    @BindView(R.id.aum_get_code_tv)
    TextView mAumGetCodeTv;
    @BindView(R.id.aum_vc_rl)
    RelativeLayout mAumVcRl;
    @BindView(R.id.aum_top_rl)
    RelativeLayout mAumTopRl;
    @BindView(R.id.aum_next_btn)
    Button mAumNextBtn;
    @BindView(R.id.aum_hint_tv)
    TextView mAumHintTv;
    @BindView(R.id.aum_bottom_rl)
    RelativeLayout mAumBottomRl;


    private CodeCountDownTimer codeTimer;    //  等待验证码 倒计时
    private KeyBoardHelper keyBoardHelper;
    /**
     * mobile stays null until a code is requested; userType decides whether the hint link is
     * shown.
     */
    private String mobile, userType;
    /**
     * Height of the bottom panel; it stays 0 until the posted measurement in operateKeyBoard has
     * run.
     */
    private int bottomRlHeight;

    private KeyBoardHelper.KeyBoardListener keyBoardListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardClose(int oldKeyBoardContentHeight) {
            // Undoes either branch of OnKeyBoardPop by showing the panel and restoring a zero top
            // margin; the layout params are only reset when the margin actually changed.
            if (mAumBottomRl.getVisibility() != View.VISIBLE)
                mAumBottomRl.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams rllp = (ViewGroup.MarginLayoutParams) mAumTopRl.getLayoutParams();
            if (rllp.topMargin != 0) {
                rllp.topMargin = 0;
                mAumTopRl.setLayoutParams(rllp);
            }
        }

        @Override
        public void OnKeyBoardPop(int keyboardContentHeight) {
            // Example: with a 300px panel and a 200px keyboard the panel is hidden. With an 800px
            // keyboard the margin is 300 - 800 = -500, which pulls the top panel up. If the
            // keyboard opens before measurement, bottomRlHeight is 0 and the margin is minus the
            // full keyboard height.
            if (bottomRlHeight > keyboardContentHeight) {
                mAumBottomRl.setVisibility(View.GONE);
            } else {
                int margin = bottomRlHeight - keyboardContentHeight;
                ViewGroup.MarginLayoutParams rllp = (ViewGroup.MarginLayoutParams) mAumTopRl.getLayoutParams();
                rllp.topMargin = margin;
                mAumTopRl.setLayoutParams(rllp);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upate_mobile);
        // initView reads the bound view fields, so ButterKnife.bind must run before it.
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The timer's callbacks write to mAumGetCodeTv, so it is cancelled before the activity
        // goes away; the null check covers a destroy that happens before initView ran.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }


    private void initView() {
        operateKeyBoard();
        initUserInfo();

        // The watchers are added after initUserInfo fills the mobile field, so that first setText
        // does not run refreshNextButtonState.
        mAumVcEt.addTextChangedListener(new VcCodeTextWatcher());

        mAumMobileEt.addTextChangedListener(new MobileTextWatcher());

        // 60 seconds in total with 1-second ticks; only a successful code request starts it.
        codeTimer = new CodeCountDownTimer(60000, 1000);
    }


    /**
     * 键盘操作
     */
    private void operateKeyBoard() {
        keyBoardHelper = new KeyBoardHelper(this);
        keyBoardHelper.attach();
        keyBoardHelper.setKeyBoardListener(keyBoardListener);

        // post defers the read until after layout, when getHeight returns the real size instead of
        // 0.
        mAumBottomRl.post(new Runnable() {
            @Override
            public void run() {
                bottomRlHeight = mAumBottomRl.getHeight();
            }
        });
    }


    /**
     * 用户信息
     */
    private void initUserInfo() {
        UserLoginManager loginManager = UserLoginManager.INSTANCE;
        userType = loginManager.loginBean.getUserType();
        mAumMobileEt.setText(DevStringUtils.toCheckValue(loginManager.loginBean.getMobile()));
        // The field is disabled, so the code is always requested for the number stored in the
        // login data, not for typed input.
        mAumMobileEt.setEnabled(false);

        // Only user type "2" sees the hint link, which opens the next screen with type 1.
        if ("2".equals(userType)) {
            mAumHintTv.setVisibility(View.VISIBLE);
        }
        else {
            mAumHintTv.setVisibility(View.GONE);
        }
    }


    /**
     * 请求获取验证码
     */
    private void requestVerifyCode() {
        // The number is saved in mobile so that verifyCodeAndChangeMobile can later confirm the
        // code was requested for this same number.
        mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
        sendVerifyCode(mobile);
    }


    /**
     * 发送验证码
     */
    private void sendVerifyCode(String mobile) {
        // The countdown starts only when the server reports success; a failed request or an error
        // result shows a toast and leaves the resend link usable.
        HttpRequest.execute(ApiRequests.sendPhoneCode(mobile, "1").tag(TAG), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("验证码发送失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jo) {
                ResultCode resultCode = ResultCode.getResultCode(jo.toString());
                if (resultCode.isSuccess()) {
                    codeTimer.start();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

        });
    }


    /**
     * 验证验证码  看是否与原手机号相同
     */
    private void verifyCodeAndChangeMobile() {
        // Trims the input and removes every space, so " 12 34 " becomes "1234".
        String vc = mAumVcEt.getText().toString().trim().replaceAll(" ", "");

        UserLoginManager loginManager = UserLoginManager.INSTANCE;
        // Spaces are stripped only for this comparison. If no code was requested on this screen,
        // mobile is still null, so a successful check ends at the mismatch toast. A false result
        // shows nothing from here.
        final String rightMobile = loginManager.loginBean.getMobile().replaceAll(" ", "");
        AppHelper.loginWithCallback(loginManager.loginBean.getMobile(), vc, new AppHelper.ResultCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    if (rightMobile.equals(mobile)) {
                        showConfirmDialog();
                    } else {
                        showToast("验证码与手机号不匹配");
                    }
                }
            }
        });
    }


    private void showConfirmDialog() {
        // The left action does nothing here. The right action continues to
        // UpdateMobileNextActivity with type 2, unlike the hint link's type 1.
        BaseDialog dialog = new BaseDialog(UpdateMobileActivity.this, "更换手机号后，需要使用新手机号才能登陆示例应用及示例商城", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                ActivityNavigator.openIntent(UpdateMobileActivity.this, new Intent(UpdateMobileActivity.this, UpdateMobileNextActivity.class).putExtra("type", 2));
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }


    @Override
    @OnClick({R.id.aum_go_back_tv, R.id.aum_get_code_tv, R.id.aum_next_btn, R.id.aum_hint_tv})
    public void onClick(View view) {
        super.onClick(view);
        // Apart from the back button, each case is guarded by isFastDoubleClick for its own id, so
        // a repeated tap does not send a second request or open a second screen.
        switch (view.getId()) {
            case R.id.aum_go_back_tv:
                ActivityNavigator.finishAllActivities(UpdateMobileActivity.this);
                break;
            case R.id.aum_get_code_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.aum_get_code_tv)) {
                    requestVerifyCode();
                }
                break;
            case R.id.aum_next_btn:
                if (!ClickUtils.isFastDoubleClick(R.id.aum_next_btn)) {
                    verifyCodeAndChangeMobile();
                }
                break;
            case R.id.aum_hint_tv:
                if (!ClickUtils.isFastDoubleClick(R.id.aum_hint_tv)) {
                    ActivityNavigator.openIntent(UpdateMobileActivity.this, new Intent(UpdateMobileActivity.this, UpdateMobileNextActivity.class).putExtra("type", 1));
                }
                break;

        }
    }


    /**
     * Inner class so it can reach the activity's code link. onTick disables the link and shows the
     * remaining seconds; onFinish enables it again with the resend text.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mAumGetCodeTv.setClickable(true);
            mAumGetCodeTv.setEnabled(true);
            mAumGetCodeTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mAumGetCodeTv.setText("重新发送");

        }

        @Override
        public void onTick(long millisUntilFinished) {
            mAumGetCodeTv.setClickable(false);
            mAumGetCodeTv.setEnabled(false);
            mAumGetCodeTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            // Integer division drops the remainder: 59500 ms left shows (59)s.
            mAumGetCodeTv.setText("重新发送" + "(" + (millisUntilFinished / 1000) + ")s");
        }
    }


    //  验证码监听
    private class VcCodeTextWatcher extends SimpleTextWatcher {
        /**
         * Both watchers feed the same check, so a change in either field re-evaluates the Next
         * button.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshNextButtonState();
        }
    }

    //  手机号监听
    private class MobileTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshNextButtonState();
        }
    }

    //  到 下一步
    private void refreshNextButtonState() {
        try {
            // Example: a code of only spaces trims to length 0, which keeps the button at half
            // opacity and disabled. Both fields need non-blank text to enable it.
            int vcInputCount = mAumVcEt.getText().toString().trim().length();
            int mobileInputCount = mAumMobileEt.getText().toString().trim().length();
            if (vcInputCount == 0 || mobileInputCount == 0) {
                mAumNextBtn.setAlpha(0.50f);
                mAumNextBtn.setClickable(false);
                mAumNextBtn.setEnabled(false);
            } else {
                mAumNextBtn.setAlpha(1.00f);
                mAumNextBtn.setClickable(true);
                mAumNextBtn.setEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
