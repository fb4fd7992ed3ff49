/*
 * Screen for entering a new password and submitting it for a mobile number passed in the Intent,
 * together with the SMS code and SMS mobile from the previous step. A keyboard listener either
 * hides the bottom area or shifts the top area up so the fields stay visible. A text watcher
 * enables the complete button only when the field is not empty. Submitting validates the password,
 * shows a progress dialog and posts the change request. On success, the Intent's "type" extra
 * decides the next step: type 4 stores the new password hash and closes the password screens, and
 * any other value logs the user out and opens LoginActivity.
 */
package meldaria.aye_aye_paste_android.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.other.KeyBoardHelper;
import meldaria.aye_aye_paste_android.personal.activity.AlterPassWordActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import crypto.HashUtils;

import dev.utils.app.SDCardUtils;

import org.json.JSONObject;

public class ResetPassWordActivity extends BaseActivity {

    @BindView(R.id.arpw_bottom_rl)
    RelativeLayout mArpwBottomRl;
    @BindView(R.id.arpw_complete_btn)
    Button mArpwCompleteBtn;
    @BindView(R.id.arpw_go_back_tv)
    TextView mArpwGoBackTv;
    @BindView(R.id.arpw_hint_tv)
    TextView mArpwHintTv;
    @BindView(R.id.arpw_pw_et)
    EditText mArpwPwEt;
    @BindView(R.id.arpw_pw_line)
    View mArpwPwLine;
    @BindView(R.id.arpw_pw_rl)
    RelativeLayout mArpwPwRl;
    @BindView(R.id.arpw_show_pw_tv)
    TextView mArpwShowPwTv;
    @BindView(R.id.arpw_top_rl)
    RelativeLayout mArpwTopRl;
    /**
     * Created in operateKeyBoard, and it reports keyboard open and close events to
     * keyboardListener.
     */
    private KeyBoardHelper keyboardHelper;
    /**
     * Starts true, so the first tap on the toggle switches the field to masked input.
     */
    private boolean passwordVisible = true;

    /**
     * Height of the bottom area, measured once after layout. Until that measurement runs it is 0,
     * so a keyboard that opens earlier always takes the margin branch.
     */
    private int bottomRlHeight;
    private KeyBoardHelper.KeyBoardListener keyboardListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardClose(int oldHeight) {
            // Undoes whatever OnKeyBoardPop changed: the bottom area is shown again and the top
            // margin goes back to 0. The layout params are reassigned only when the margin
            // actually differs.
            if (mArpwBottomRl.getVisibility() != View.VISIBLE) {
                mArpwBottomRl.setVisibility(View.VISIBLE);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mArpwTopRl.getLayoutParams();
            if (params.topMargin != 0) {
                params.topMargin = 0;
                mArpwTopRl.setLayoutParams(params);
            }
        }

        @Override
        public void OnKeyBoardPop(int keyboardHeight) {
            // Example: with bottom 300 and keyboard 200, the bottom area is hidden. With bottom
            // 200 and keyboard 500, topMargin becomes -300, which moves the top area up by 300
            // pixels.
            if (bottomRlHeight > keyboardHeight) {
                mArpwBottomRl.setVisibility(View.GONE);
            } else {
                int topMargin = bottomRlHeight - keyboardHeight;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mArpwTopRl.getLayoutParams();
                params.topMargin = topMargin;
                mArpwTopRl.setLayoutParams(params);
            }
        }
    };

    private void expandShowPwTouchArea() {
        // Enlarges the tappable area of the small show-password label by the given amounts, using
        // the dev.utils helper.
        dev.utils.app.ClickUtils.addTouchArea(mArpwShowPwTv, 20, 20, 10, 10);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass_word);
        // Binding must come before initView, because every step in it uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        expandShowPwTouchArea();
        // Wraps the activity content before the keyboard helper is attached.
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        operateKeyBoard();
        mArpwPwEt.addTextChangedListener(new PasswordTextWatcher());
    }

    private void operateKeyBoard() {
        keyboardHelper = new KeyBoardHelper(this);
        keyboardHelper.init();
        keyboardHelper.setKeyBoardListener(keyboardListener);
        // Posting delays the read until the view has been laid out; a read at this point would
        // return 0.
        mArpwBottomRl.post(new Runnable() {
            @Override
            public void run() {
                bottomRlHeight = mArpwBottomRl.getHeight();
            }
        });
    }

    @Override
    @OnClick({R.id.arpw_show_pw_tv, R.id.arpw_go_back_tv, R.id.arpw_complete_btn})
    public void onClick(View v) {
        // Repeated fast taps are ignored for back and complete, so one request is not sent twice.
        // The show-password toggle is exempt, so it always responds.
        if (dev.utils.app.ClickUtils.isFastDoubleClick(v.getId()) && v.getId() != R.id.arpw_show_pw_tv) return;
        switch (v.getId()) {
            case R.id.arpw_go_back_tv:  //返回
                // The back label closes activities through ActivityNavigator rather than only this
                // screen.
                ActivityNavigator.finishAllActivities(ResetPassWordActivity.this);
                break;
            case R.id.arpw_show_pw_tv:  //显示
                togglePasswordVisibility();
                break;
            case R.id.arpw_complete_btn:  //完成
                submitNewPassword();
                break;
        }
    }

    private void submitNewPassword() {
        // Checks run in order: the password is not empty, then it passes ValidateUtils, then the
        // mobile extra is not blank. Each failure shows its own toast and sends nothing.
        String pw = mArpwPwEt.getText().toString();
        if (!TextUtils.isEmpty(pw)) {
            if (ValidateUtils.isValidPassword(pw)) {
                String mobile = getIntent().getStringExtra("mobile");
                // All spaces are removed before the check and again for the request, so "12 34" is
                // sent as "1234". A value made only of spaces counts as empty.
                if (!TextUtils.isEmpty(mobile.replaceAll(" ", ""))) {
                    showProgressDialog("修改中");
                    resetPassword(mobile.replaceAll(" ", ""), pw);
                } else {
                    showToast("重新设置密码失败");
                }
            } else {
                showToast("请输入8-20位密码，包含大小写字母及数字");
            }
        } else {
            showToast("密码不能为空");
        }
    }

    private class PasswordTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so the button state always matches the field's current content.
            updateCompleteButton();
        }
    }

    private void updateCompleteButton() {
        try {
            // One character or more gives a fully opaque, enabled button. An empty field gives a
            // half-transparent button that ignores taps.
            if (mArpwPwEt.getText().toString().length() >= 1) {
                mArpwCompleteBtn.setAlpha(1.0f);
                mArpwCompleteBtn.setClickable(true);
                mArpwCompleteBtn.setEnabled(true);
            } else {
                mArpwCompleteBtn.setAlpha(0.5f);
                mArpwCompleteBtn.setClickable(false);
                mArpwCompleteBtn.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void togglePasswordVisibility() {
        if (passwordVisible) {
            mArpwShowPwTv.setText("显示密码");
            // Masks the text. The label now offers to show it again.
            mArpwPwEt.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mArpwShowPwTv.setText("隐藏密码");
            mArpwPwEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        int p = mArpwPwEt.getText().length();
        mArpwPwEt.setSelection(p);
        // The flag flips after the update, so it always describes the state the next tap will
        // switch away from.
        passwordVisible = !passwordVisible;
    }

    private void resetPassword(final String mobile, final String password) {
        // Sends the cleaned mobile, the new plain password, and the smsCode and smsMobile extras
        // to the password-change endpoint. The call is tagged with TAG.
        HttpRequest.postJsonAction(ApiRequests.changePassword(mobile, password, getIntent().getStringExtra("smsCode"), getIntent().getStringExtra("smsMobile"), 2, "").tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure the dialog is closed and a toast is shown.
                dismissProgressDialog();
                showToast("修改失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // The dialog is closed before the result is checked, so it also closes when the
                // server rejects the change.
                dismissProgressDialog();
                dev.utils.app.logger.DevLogger.e(TAG + jsonObject);
                // The server's result code decides success, and a failed code shows the same
                // failure toast as a network error.
                if (ResultCode.getResultCode(jsonObject.toString()).isSuccess()) {
                    showToast("修改成功");
                    int type = getIntent().getIntExtra("type", 0);
                    // Type 4 keeps the user logged in. The stored password becomes a hash of the
                    // password's hash joined with a fixed suffix, and it is saved. Then
                    // AlterPassWordActivity, FindPassWordActivity and this screen are closed.
                    if (type == 4) {
                        UserLoginManager.INSTANCE.loginBean.setUserPass(HashUtils.hash(HashUtils.hash(password) + "YOUR_PASSWORD_SALT"));
                        UserLoginManager.INSTANCE.saveLoginBean();
                        dev.utils.app.ActivityUtils.getManager().finishActivity(AlterPassWordActivity.class);
                        dev.utils.app.ActivityUtils.getManager().finishActivity(FindPassWordActivity.class);
                        dev.utils.app.ActivityUtils.getManager().finishActivity(ResetPassWordActivity.this);
                    } else {
                        // Any other type deletes the folder on external storage named after the
                        // package, logs out, finishes every activity and opens LoginActivity.
                        dev.utils.common.FileUtils.delete(SDCardUtils.getSDCardPath() + "/" + BaseApplication.getInstance().getPackageName());
                        AppHelper.LogoutHelper.logout();
                        dev.utils.app.ActivityUtils.getManager().finishAllActivity();
                        ActivityNavigator.openClassWithFinish(ResetPassWordActivity.this, LoginActivity.class, true);
                    }
                } else {
                    showToast("修改失败");
                }
            }
        });
    }
}
