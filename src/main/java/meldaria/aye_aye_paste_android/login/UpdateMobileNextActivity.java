/*
 * Runs the screen for changing the account's bound mobile number, in a mode chosen by the integer
 * "type" extra. In mode 1 the user re-enters the password for the current number, and on success
 * the screen reopens itself in mode 3 with the password carried in the "pwd" extra. In mode 3 (or
 * 2) the user enters a new number and an SMS code, which are checked by login and then sent as a
 * change request. After a successful change the user is logged out and returned to LoginActivity.
 * A 60-second countdown throttles code requests, and a keyboard listener shifts or hides panels
 * while the soft keyboard is open.
 */
package meldaria.aye_aye_paste_android.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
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

import com.blankj.utilcode.util.ActivityUtils;

import dev.utils.app.SDCardUtils;

import org.json.JSONObject;

public class UpdateMobileNextActivity extends BaseActivity {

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
    @BindView(R.id.aum_bottom_rl)
    RelativeLayout mAumBottomRl;
    /**
     * Number the last code request went to: the field's text, or the stored login number in mode
     * 0.
     */
    private String mobile;
    private Dialog mDialog;

    /**
     * Both watchers re-run the same check, so editing either field refreshes the next button.
     */
    private class VcTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNextButtonState();
        }
    }

    private class MobileTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateNextButtonState();
        }
    }

    /**
     * Enables the next button only when both the code/password field and the mobile field hold
     * non-blank text after trimming. For example, "  " in the code field trims to length 0, so the
     * button stays at half alpha and unclickable.
     */
    private void updateNextButtonState() {
        try {
            int vc_length = mAumVcEt.getText().toString().trim().length();
            int mobile_num_length = mAumMobileEt.getText().toString().trim().length();
            if (vc_length == 0 || mobile_num_length == 0) {
                mAumNextBtn.setAlpha(0.5f);
                mAumNextBtn.setClickable(false);
                mAumNextBtn.setEnabled(false);
            } else {
                mAumNextBtn.setAlpha(1);
                mAumNextBtn.setClickable(true);
                mAumNextBtn.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode copied from the "type" extra by applyType. It decides which number is used and which
     * request the next button sends.
     */
    private int mType;

    /**
     * Despite the name, this checks the password against the stored login number; the argument is
     * the password typed in mode 1.
     */
    private void requestCodeForOldMobile(final String code) {
        HttpRequest.execute(ApiRequests.validateUserPassword(UserLoginManager.INSTANCE.loginBean.getMobile(), code).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    // The password is passed on so the mode-3 screen can send it with the change
                    // request.
                    showRebindHintDialog(code);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception ex) {
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Spaces are removed before validation, so "138 0000 0000" becomes 11 digits and passes the
     * length check.
     */
    private void requestVerifyCode() {
        String phoneNum = mAumMobileEt.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() > 11) {
            showToast("请输入正确的手机号");
            return;
        }
        // In mode 0 the code goes to the stored login number whatever the field holds, but the
        // field must still pass the check above.
        if (mType == 0) {
            phoneNum = UserLoginManager.INSTANCE.loginBean.getMobile();
        }
        mobile = phoneNum;
        sendVerifyCode(phoneNum);
    }

    private void sendVerifyCode(String phoneNum) {
        // The "1" argument is passed through to the request as it stands.
        HttpRequest.executeGet(ApiRequests.sendPhoneCode(phoneNum, "1").tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable at once.
                    mCountDownTimer.start();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception ex) {
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because every step touches bound views.
     */
    private void initView() {
        operateKeyBoard();
        // A missing extra gives 0, which applyType leaves on the layout's default setup.
        int type = getIntent().getIntExtra("type", 0);
        applyType(type);
        // Watchers are attached after applyType, so text set there does not trigger
        // updateNextButtonState.
        mAumVcEt.addTextChangedListener(new VcTextWatcher());
        mAumMobileEt.addTextChangedListener(new MobileTextWatcher());
        // 60 s total with 1 s ticks; the timer is only created here and started by sendVerifyCode.
        mCountDownTimer = new CodeCountDownTimer(60000, 1000);
    }

    private CodeCountDownTimer mCountDownTimer;

    /**
     * Locks the get-code view while counting and unlocks it when done.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Re-enables the view and switches it to the active colour so the user can resend.
         */
        @Override
        public void onFinish() {
            mAumGetCodeTv.setClickable(true);
            mAumGetCodeTv.setEnabled(true);
            mAumGetCodeTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mAumGetCodeTv.setText("重新发送");
        }

        /**
         * Integer division drops the fraction of a second, so 42500 ms remaining shows 42.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mAumGetCodeTv.setClickable(false);
            mAumGetCodeTv.setEnabled(false);
            mAumGetCodeTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            mAumGetCodeTv.setText("重新发送(" + millisUntilFinished / 1000 + ")s");
        }
    }

    @Override
    @OnClick({R.id.aum_go_back_tv, R.id.aum_next_btn, R.id.aum_get_code_tv})
    public void onClick(View v) {
        // The base class handles the click first; the switch then handles this screen's views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aum_go_back_tv:
                ActivityNavigator.finishAllActivities(this);
                break;
            case R.id.aum_get_code_tv:
                // Fast repeated taps on the same view are dropped, so one burst sends only one
                // code request.
                if (dev.utils.app.ClickUtils.isFastDoubleClick(v.getId())) return;
                requestVerifyCode();
                break;
            case R.id.aum_next_btn:
                if (dev.utils.app.ClickUtils.isFastDoubleClick(v.getId())) return;
                submitNext();
                break;
        }
    }

    /**
     * The routing depends on mType, which was fixed once in initView.
     */
    private void submitNext() {
        final String code = mAumVcEt.getText().toString().trim().replaceAll(" ", "");
        final String newMobile = mAumMobileEt.getText().toString().trim().replaceAll(" ", "");
        // Mode 1 only checks the password; the change itself happens later in the mode-3 screen.
        if (mType == 1) {
            requestCodeForOldMobile(code);
        } else {
            // Mode 0 checks the code against the stored number; other modes check it against the
            // new number typed in.
            String mobile = mType == 0 ? UserLoginManager.INSTANCE.loginBean.getMobile() : newMobile;
            AppHelper.loginWithCallback(mobile, code, new AppHelper.ResultCallback() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        String mobile1 = mType == 0 ? UserLoginManager.INSTANCE.loginBean.getMobile() : newMobile;
                        // Sent as: new number, code, the number just checked, and the password
                        // from the mode-1 step (null if none was passed).
                        submitChangeRequest(newMobile, code, mobile1, getIntent().getStringExtra("pwd"));
                    }
                }
            });
        }
    }

    /**
     * Only modes 1, 2 and 3 change the views. Any other value only sets mType.
     */
    private void applyType(int type) {
        mType = type;
        if (type == 1) {
            mAumMobileEt.setEnabled(false);
            // Shows a masked copy of the stored number, and the field is disabled so it cannot be
            // edited.
            mAumMobileEt.setText(dev.utils.common.DevCommonUtils.converHideMobile(UserLoginManager.INSTANCE.loginBean.getMobile()));
            mAumVcEt.setText("");
            mAumTitleTv.setText("修改绑定手机号");
            mAumVcEt.setHint("请输入密码");
            mAumGetCodeTv.setVisibility(View.GONE);
            mAumNextBtn.setText("下一步");
            mAumVcEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // Replaces any existing filters, so the password is capped at 20 characters.
            InputFilter[] list = {new InputFilter.LengthFilter(20)};
            mAumVcEt.setFilters(list);
        } else if (type == 2 || type == 3) {
            mAumMobileEt.setEnabled(true);
            mAumTitleTv.setText("输入新手机号");
            mAumVcEt.setHint("请输入验证码");
            mAumGetCodeTv.setVisibility(View.VISIBLE);
            mAumNextBtn.setText("确认");
            // 设置为纯数字输入法键盘
            mAumVcEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_TEXT);
            //最大输入限制
            InputFilter[] list = {new InputFilter.LengthFilter(6)};
            mAumVcEt.setFilters(list);
        }
    }

    /**
     * The dialog's left action does nothing, so only the right action moves on to the next step.
     */
    private void showRebindHintDialog(final String pwd) {
        BaseDialog baseDialog = new BaseDialog(this, "更换手机号后，需要使用新手机号才能登陆晴川商城", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Opens a new instance of this screen in mode 3 and passes the verified password
                // on as "pwd".
                ActivityNavigator.openIntent(UpdateMobileNextActivity.this, new Intent(UpdateMobileNextActivity.this, UpdateMobileNextActivity.class)
                        .putExtra("type", 3).putExtra("pwd", pwd));
            }
        });
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
    }

    private void submitChangeRequest(final String newMobile, String code, String oldMobile, String pwd) {
        showProgressDialog("修改中");
        // The mode value is read again from the intent: 3 sends 1, any other mode sends 2.
        HttpRequest.execute(ApiRequests.changePhoneNumber(UserLoginManager.INSTANCE.loginBean.getMobile(),
                newMobile, getIntent().getIntExtra("type", 0) == 3 ? 1 : 2, pwd, code, oldMobile).tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    // Disables the button so a second tap cannot send another change while the
                    // success dialog shows.
                    mAumNextBtn.setEnabled(false);
                    showSuccessAndExit();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception ex) {
                dismissProgressDialog();
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Shows a success dialog and, 2 s later, clears local data and returns to login.
     */
    private void showSuccessAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        View view = View.inflate(this, R.layout.success_alertdialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        titleTv.setText("恭喜您，换绑手机号成功");
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The delay keeps the success message visible before the screen is torn down.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                // Deletes the directory named after the app's package on the SD card, then logs
                // out, so the next login uses the new number.
                dev.utils.common.FileUtils.delete(SDCardUtils.getSDCardPath() + "/" + BaseApplication.getAppContext().getPackageName());
                AppHelper.LogoutHelper.logout();
                ActivityNavigator.openClass(UpdateMobileNextActivity.this, LoginActivity.class);
                // Leaves only LoginActivity on the stack.
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            }
        }, 2000);
    }

    private KeyBoardHelper keyboardHelper; // 软键盘辅助类

    // ==================处理软键盘弹出时上移布局的逻辑=======================
    private int bottomRlHeight; // RelativeLayout总高度

    /**
     * Registers the keyboard listener and records the bottom panel's height.
     */
    private void operateKeyBoard() {
        keyboardHelper = new KeyBoardHelper(this);
        keyboardHelper.init();
        keyboardHelper.setListener(keyboardListener);
        // Posted so the height is read after layout; until this runs bottomRlHeight is 0.
        mAumBottomRl.post(new Runnable() {
            @Override
            public void run() {
                bottomRlHeight = mAumBottomRl.getHeight();
            }
        });
    }

    private KeyBoardHelper.KeyBoardListener keyboardListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardPop(int keyboardHeight) {
            // If the bottom panel is taller than the keyboard, hiding the panel is enough to make
            // room.
            if (bottomRlHeight > keyboardHeight) {
                mAumBottomRl.setVisibility(View.GONE);
            } else {
                // Otherwise the difference is zero or negative and moves the top panel up. For
                // example, a 300 px panel and an 800 px keyboard give a topMargin of -500.
                int h = bottomRlHeight - keyboardHeight;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAumTopRl.getLayoutParams();
                layoutParams.topMargin = h;
                mAumTopRl.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void OnKeyBoardClose(int oldKeyboardHeight) {
            // Undoes both possible changes from the keyboard-pop handler: it shows the bottom
            // panel again and resets the margin to 0.
            if (mAumBottomRl.getVisibility() != View.VISIBLE) {
                mAumBottomRl.setVisibility(View.VISIBLE);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAumTopRl.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                mAumTopRl.setLayoutParams(layoutParams);
            }
        }
    };
    // ==================处理软键盘弹出时上移布局的逻辑=======================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upate_mobile_next);
        ButterKnife.bind(this);
        // Runs before initView, so the views are already wrapped when the keyboard helper
        // attaches.
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

}
