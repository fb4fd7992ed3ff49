/*
 * Lets a logged-in user change their password using two input fields and a Save action in the top
 * bar. Text watchers on both fields record whether each field is non-empty, and they switch the
 * Save text between two colour styles. Pressing Save trims both values and asks the server to
 * validate the old password for the logged-in mobile number. Only then does it check the new
 * password locally and send the change request. On success it stores the new password, deletes a
 * package-named folder on external storage, logs out and opens the login screen.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.login.FindPassWordActivity;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.SizeUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.ClickUtils;
import dev.utils.app.SDCardUtils;

import org.json.JSONObject;

public class AlterPassWordActivity extends BaseActivity {


    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.aapw_tv)
    TextView aapwTv;
    @BindView(R.id.aapw_old_paw)
    EditText aapwOldPaw;
    @BindView(R.id.aapw_line_tv)
    TextView aapwLineTv;
    @BindView(R.id.aapw_new_paw)
    EditText aapwNewPaw;
    @BindView(R.id.aapw_line_b_tv)
    TextView aapwLineBTv;
    @BindView(R.id.aapw_forget_paw)
    TextView aapwForgetPaw;
    /**
     * Set by the old-password watcher to whether that field holds any character, spaces included.
     * updateTitleColor reads it together with newPasswordFilled.
     */
    private boolean oldPasswordFilled;
    private boolean newPasswordFilled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pass_word);
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        // The top bar gets its inactive style before the watchers are attached, so the Save text
        // starts inactive until both fields receive input.
        setupTopBar();
        bindOldPasswordWatcher();
        bindNewPasswordWatcher();
    }

    /**
     * First server step: v is the old password sent for validation, and s is the new password
     * carried through to the change request. A network failure or a rejected old password ends
     * here with a toast. The new password's format is checked only after the old one is accepted,
     * so an invalid new password still costs one validation round trip.
     */
    private void verifyOldPassword(String v, final String s) {
        HttpRequest.execute(ApiRequests.validateUserPassword(UserLoginManager.INSTANCE.loginBean.getMobile(),
                v).setExtra(TAG),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception httpE) {
                        showToast("修改密码失败!");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                        ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                        if (resultCode.isSuccess()) {
                            if (!ValidateUtils.isValidPassword(s)) {
                                showToast("请输入8-20位密码，包含大小写字母及数字");
                                return;
                            }
                            // The argument order flips here: changePasswordOnServer takes the new
                            // password first and the old one second.
                            changePasswordOnServer(s, v);
                        } else {
                            // Shows the message parsed from the server response rather than a
                            // fixed text.
                            showToast(resultCode.getMessage());
                        }
                    }
                });
    }


    /**
     * Only the forgot-password link is routed here; it opens FindPassWordActivity with the extra
     * "type" set to 4. The base class onClick runs first for every click.
     */
    @Override
    @OnClick({R.id.aapw_forget_paw})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.aapw_forget_paw:
                ActivityNavigator.openIntent(this, new Intent(AlterPassWordActivity.this, FindPassWordActivity.class).putExtra("type", 4));
                break;
        }
    }

    /**
     * 随输入框内容变化，更新【保存】字体颜色
     */
    private void bindNewPasswordWatcher() {
        aapwNewPaw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the raw length rather than the trimmed one, so a field holding only spaces
                // still counts as filled for the colour, even though submitPasswordChange will
                // reject it.
                if (s.length() > 0) {
                    newPasswordFilled = true;
                } else {
                    newPasswordFilled = false;
                }
                updateTitleColor();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * 随输入框内容变化，更新【保存】字体颜色
     */
    private void bindOldPasswordWatcher() {
        aapwOldPaw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same raw-length test as the new-password watcher. Both watchers end in
                // updateTitleColor, so after every edit the style reflects both fields.
                if (s.length() > 0) {
                    oldPasswordFilled = true;
                } else {
                    oldPasswordFilled = false;
                }
                updateTitleColor();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Reads both fields trimmed, so surrounding spaces are never sent. If either value is empty
     * after trimming ("  " becomes ""), a toast is shown and no request is made. The Save colour
     * state is not consulted, so this check is what actually blocks empty input.
     */
    private void submitPasswordChange() {
        String oldPassword = aapwOldPaw.getText().toString().trim();
        String newPassword = aapwNewPaw.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            showToast("输入密码不能为空！");
        } else {
            verifyOldPassword(oldPassword, newPassword);
        }
    }

    /**
     * 初始化标题栏及【保存】点击事件
     */
    private void setupTopBar() {
        TopViewUtils.setTitleAndRight(topTitle, "修改密码", "保存");
        setTitleColorInactive();
        TopViewUtils.setTitleListener(topTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that ClickUtils treats as a fast double click, so a burst of taps
                // starts only one validation request.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                submitPasswordChange();
            }
        });
    }

    /**
     * Second server step, reached only after the old password was accepted. s is the new password
     * and v the old one; the fixed "", "" and 1 arguments are passed as they stand.
     */
    private void changePasswordOnServer(final String s, String v) {
        HttpRequest.execute(ApiRequests.changePassword(UserLoginManager.INSTANCE.loginBean.getMobile(),
                s, "", "", 1, v).setExtra(TAG),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception httpE) {
                        showToast("修改密码失败!");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                        DevLogger.e(TAG + jsonObject);
                        ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                        if (resultCode.isSuccess()) {
                            showToast("修改密码成功！");
                            // On success the cached login bean receives the new password and is
                            // saved before logout. Then the folder at <SD card path>/<package
                            // name> is deleted, the session is logged out, and the login screen
                            // opens with extra "type" set to 1.
                            UserLoginManager userLoginManager = UserLoginManager.INSTANCE;
                            userLoginManager.loginBean.setUserPass(s);
                            userLoginManager.saveLoginBean();
                            String path = SDCardUtils.getSDCardPath() + "/" + BaseApplication.getAppContext().getPackageName();
                            dev.utils.common.FileUtils.delete(path);
                            AppHelper.LogoutHelper.logout();
                            ActivityNavigator.openIntent(AlterPassWordActivity.this,
                                    new Intent(AlterPassWordActivity.this, LoginActivity.class).putExtra("type", 1));
                        } else {
                            // Any non-success result shows the fixed failure text; unlike
                            // verifyOldPassword, the server's message is not shown.
                            showToast("修改密码失败!");
                        }
                    }
                });
    }

    /**
     * Reads the x30 dimension in pixels, truncates it to int, converts it to sp, and applies it
     * with colour c_333333 to the right-hand Save text.
     */
    private void setTitleColorActive() {
        float dimension = mContext.getResources().getDimension(R.dimen.x30);
        int dimensionPixelSize = (int) dimension;
        topTitle.setRightTextStyle(R.color.c_333333, SizeUtils.px2sp(dimensionPixelSize));
    }

    /**
     * Uses the active style only when both flags are true. Any empty field, including one cleared
     * after both were filled, falls back to the inactive style.
     */
    private void updateTitleColor() {
        if (oldPasswordFilled && newPasswordFilled) {
            setTitleColorActive();
            return;
        }
        setTitleColorInactive();
    }

    /**
     * Same size computation as setTitleColorActive; only the colour differs, c_999999.
     */
    private void setTitleColorInactive() {
        float dimension = mContext.getResources().getDimension(R.dimen.x30);
        int dimensionPixelSize = (int) dimension;
        topTitle.setRightTextStyle(R.color.c_999999, SizeUtils.px2sp(dimensionPixelSize));
    }
}
