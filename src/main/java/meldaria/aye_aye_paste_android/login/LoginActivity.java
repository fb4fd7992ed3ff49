/*
 * Runs the login screen, which offers three ways in: password login, SMS-code login and
 * third-party authorization through UMShareAPI. The tab clicks call switchLoginMode, which sets
 * mLoginMode. The right-hand button and the login button then branch on that value. SMS login goes
 * through validateMobileAndSend, requestCodeForMobile, sendVerifyCode, then checkOutCode,
 * checkMobileRegistered and loginWithMobile. Third-party login goes through mAuthListener, then
 * loginThirdParty and handleLoginResult. Shared state (mCheckedMobile, mCountryCode and the static
 * sLastAccount) links the request stage to the response stage. A successful login ends in
 * enterMainActivity.
 */
package meldaria.aye_aye_paste_android.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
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
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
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
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.other.KeyBoardHelper;
import meldaria.aye_aye_paste_android.app.widget.CaptchaDialog;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {

    /**
     * 最近一次使用手机号登录的账号
     */
    static String sLastAccount;

    /**
     * These two constants are arbitrary distinct ints compared in the switches of switchLoginMode,
     * onRightButtonClick and loginByMode. Any other value of mLoginMode matches no case, so none
     * of those methods would do anything.
     */
    private final int MODE_CODE_LOGIN = 111;//短信登录
    private final int MODE_PASSWORD_LOGIN = 222;//密码登录
    /**
     * initView never calls switchLoginMode, so the password-mode hints, input type and colours set
     * there are applied only after a tab is tapped. Until then only this field marks the mode.
     */
    private int mLoginMode = MODE_PASSWORD_LOGIN;//当前的登录模式，这是默认的登录方式

    /**
     * Starts empty and is changed only by onEvent. validateMobileAndSend applies the 11-digit rule
     * only when this equals "0086". Both code-sending paths prefix
     * AppHelper.removeCountryCode(mCountryCode) to the number.
     */
    private String mCountryCode = "";
    /**
     * Set by validateMobileAndSend before the send request goes out, whether or not the send
     * succeeds. checkOutCode refuses to submit a code unless the mobile field still equals this
     * value, so editing the number after requesting a code blocks SMS login until a new code is
     * requested.
     */
    private String mCheckedMobile = ""; //已检验过是否已经注册，且其短信已发送的手机号码

    @BindView(R.id.al_paw_login_tv)
    TextView mAlPawLoginTv;
    @BindView(R.id.al_code_login_tv)
    TextView mAlCodeLoginTv;
    @BindView(R.id.al_right_tv)
    TextView mAlRightTv;
    @BindView(R.id.al_line_view)
    View mAlLineView;
    @BindView(R.id.al_country_code_tv)
    TextView mAlCountryCodeTv;
    @BindView(R.id.al_select_cc_iv)
    ImageView mAlSelectCcIv;
    @BindView(R.id.al_country_code_line)
    View mAlCountryCodeLine;
    @BindView(R.id.al_country_code_rl)
    RelativeLayout mAlCountryCodeRl;
    @BindView(R.id.al_mobile_et)
    EditText mAlMobileEt;
    @BindView(R.id.al_mobile_line)
    View mAlMobileLine;
    @BindView(R.id.al_vc_paw_et)
    EditText mAlVcPawEt;
    @BindView(R.id.al_vc_paw_line)
    View mAlVcPawLine;
    @BindView(R.id.al_vc_paw_rl)
    RelativeLayout mAlVcPawRl;
    @BindView(R.id.al_login_btn)
    Button mAlLoginBtn;
    @BindView(R.id.al_register_tv)
    TextView mAlRegisterTv;
    @BindView(R.id.al_mobile_ll)
    LinearLayout mAlMobileLl;

    @BindView(R.id.al_wx_ll)
    LinearLayout mAlWxLl;
    @BindView(R.id.al_qq_ll)
    LinearLayout mAlQqLl;
    @BindView(R.id.al_wb_ll)
    LinearLayout mAlWbLl;

    @BindView(R.id.al_protocols_ll)
    LinearLayout mAlProtocolsLl;
    @BindView(R.id.al_protocols_iv)
    ImageView mAlProtocolsIv;
    @BindView(R.id.al_user_protocols_tv)
    TextView mAlUserProtocolsTv;
    @BindView(R.id.al_user_privacy_protocols_tv)
    TextView mAlUserPrivacyProtocolsTv;

    @BindView(R.id.al_rl)
    RelativeLayout mAlRl;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.layout_content)
    RelativeLayout mLayoutContent;

    /**
     * 倒计时器
     */
    private CodeCountDownTimer mCountDownTimer;

    /***************************** ThreeParty Login ************************/
    private String mNickName, mHeadImg, mOpenId;

    /***************************** KeyBoard ********************************/
    private KeyBoardHelper mKeyBoardHelper;
    /**
     * 计算软键盘弹弹起时需要移位的高度
     */
    private int bottomHeight;
    /**
     * Moves the form out of the keyboard's way. On pop, it either hides the bottom layout or pulls
     * the content up with a negative top margin. On close, it undoes both. bottomHeight is 0 until
     * the runnable posted in operateKeyBoard has measured the layout.
     */
    private KeyBoardHelper.KeyBoardListener mKeyBoardListener = new KeyBoardHelper.KeyBoardListener() {
        @Override
        public void OnKeyBoardClose(int keyBoardHeight) {

            //原始状态是显示的
            if (mLayoutBottom.getVisibility() != View.VISIBLE) {
                // Hiding the bottom layout in OnKeyBoardPop is undone here, so the next close
                // always shows it again.
                mLayoutBottom.setVisibility(View.VISIBLE);
            }

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLayoutContent.getLayoutParams();

            //顶部距离复位为零
            if (lp.topMargin != 0) {
                // The margin is reassigned only when it is non-zero, which avoids a needless
                // setLayoutParams relayout on every close.
                lp.topMargin = 0;
                mLayoutContent.setLayoutParams(lp);
            }
        }

        @Override
        public void OnKeyBoardPop(int keyBoardHeight) {

            //计算偏移距离
            if (bottomHeight > keyBoardHeight) {
                // If the bottom layout is taller than the keyboard, hiding it frees enough room,
                // so no margin shift is needed. For example, bottomHeight 400 with keyboard 300
                // hides it.
                mLayoutBottom.setVisibility(View.GONE);
            } else {
                // This is always zero or negative here. For example, bottomHeight 300 with
                // keyboard 800 gives topMargin -500, which pulls the content up by 500 px.
                int topMargin = bottomHeight - keyBoardHeight;
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLayoutContent.getLayoutParams();
                lp.topMargin = topMargin;
                mLayoutContent.setLayoutParams(lp);
            }
        }
    };
    /******************************* UMAuth *****************************************/
    UMAuthListener mAuthListener = new UMAuthListener() {

        // Nothing is done when authorization begins. Progress UI starts only in loginThirdParty.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // 获取到用户资料
            if (action == 2){
                mNickName = data.get("name");
                mHeadImg = data.get("iconurl");
                mOpenId = data.get("uid");
                dev.utils.app.logger.DevLogger.e(TAG + "name:" + mNickName + "\nheadImg:" + mHeadImg + "\nopenId:" + mOpenId);

                // The platform is passed through so loginThirdParty can map it to the open-id type
                // sent to the server.
                loginThirdParty(platform);
            }

            // 授权完成后再获取用户资料
            if (action == 0){
                UMShareAPI.get(mContext).getPlatformInfo(LoginActivity.this, platform , mAuthListener);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The failure is only logged and toasted. No progress dialog has been shown at this
            // stage, so there is nothing to dismiss.
            dev.utils.app.logger.DevLogger.e(TAG + "" + t.getMessage());
            showToast("" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancel leaves the screen as it was. The previously stored third-party fields stay
            // in place until the next successful profile callback overwrites them.
            dev.utils.app.logger.DevLogger.e(TAG + "");
            showToast("");
        }
    };

    /**
     * 校验手机是否存在
     */
    private void checkMobileRegistered(final String mobile, final String code) {
        // Chooses between login and registration for an SMS-verified number. A registered number
        // logs in with the code. An unregistered one opens CommonUserRegisterBActivity, but only
        // if the protocol box is ticked. A failure is only logged, so the user sees no feedback.
        HttpRequest.execute(ApiRequests.getMemberInfo(mobile).setExtra(TAG), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dev.utils.app.logger.DevLogger.e(TAG + "" + e.getMessage());
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // getString throws JSONException if "msg" is absent. The catch below only prints
                // the trace, so a malformed response leaves the screen unchanged.
                try {
                    //msg 为 0 表示未注册
                    if (!response.getString("msg").equals("0")) {//注册了

                        dev.utils.app.logger.DevLogger.e(TAG + "该手机号注册了");
                        // The password is empty and the SMS code is passed instead, so the login
                        // request carries the code as the credential.
                        loginWithMobile(mobile, "", false, code);

                    } else {//没注册
                        // When the agreement box is not ticked, this returns without any message.
                        // Reaching here from the login button already required the box, so this
                        // mostly matters if it was toggled off while the request was running.
                        if (!mAlProtocolsIv.isSelected()) {
                            return;
                        }

                        dev.utils.app.logger.DevLogger.e(TAG + "");

                        // Only the typed mobile is handed on. The SMS code is not passed to the
                        // registration screen.
                        Intent mIntent = new Intent(LoginActivity.this, CommonUserRegisterBActivity.class);
                        mIntent.putExtra("mobile", mobile);
                        ActivityNavigator.openIntent(LoginActivity.this, mIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新登录按钮状态
     */
    private void updateLoginButtonState() {
        // Enables the login button only when both fields have content. The mobile length is
        // trimmed but the password length is not. For example, a password of "   " counts as
        // filled, while a mobile of "   " counts as empty.
        try {
            int pwLength = mAlVcPawEt.getText().toString().length();
            int mLength = mAlMobileEt.getText().toString().trim().length();
            if (pwLength == 0 || mLength == 0) {
                // 设置不可点击
                mAlLoginBtn.setAlpha(0.5f);
                mAlLoginBtn.setClickable(false);
                mAlLoginBtn.setEnabled(false);
            } else {
                // 设置可以点击
                mAlLoginBtn.setAlpha(1f);
                mAlLoginBtn.setClickable(true);
                mAlLoginBtn.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 准备发起授权，先把原有授权删除了
     *
     * @param platform
     */
    private void prepareOauth(SHARE_MEDIA platform) {
        // Deleting the stored authorization first makes the following doOauthVerify call ask the
        // platform again, instead of reusing an earlier grant that might belong to another
        // account.
        ShareHelper.deleteAuthorization(this, platform);
    }

    /**
     * 获取OpenIdType
     *
     * @param platform
     */
    private String getOpenIdType(SHARE_MEDIA platform) {
        // Maps the platform to the open-id type code sent to getOpenIdInfo and forwarded to
        // PerfectInformationActivity: QQ gives "2", WEIXIN gives "1", SINA gives "3".
        if (SHARE_MEDIA.QQ.equals(platform)) {
            return "2";
        }

        if (SHARE_MEDIA.WEIXIN.equals(platform)) {
            return "1";
        }

        if (SHARE_MEDIA.SINA.equals(platform)) {
            return "3";
        }

        // onClick only starts authorization for the three platforms above, so this empty fallback
        // is not reached from this screen.
        return "";
    }

    private void validateMobileAndSend() {
        // Strips surrounding whitespace and every inner space. For example, " 138 0013 8000 "
        // becomes "13800138000", which passes the 11-character check.
        String mobile = mAlMobileEt.getText().toString().trim().replaceAll(" ", "");
        // Only the "0086" code enforces exactly 11 characters. Any other code, including the
        // initial empty one, needs only a non-empty number, so "12345" passes there.
        if (mCountryCode.equals("0086")) {
            if (!TextUtils.isEmpty(mobile)) {
                if (mobile.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
            } else {
                showToast("请输入正确的手机号");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mobile)) {
                showToast("请输入正确的手机号");
                return;
            }
        }

        // The number is recorded before the request, so checkOutCode can later detect that the
        // field was changed after the code was requested.
        mCheckedMobile = mobile;
        requestCodeForMobile();
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    private void sendVerifyCode(final String mobile) {
        // Asks the server to send an SMS code. The country type is derived from mCountryCode. Both
        // outcomes are written to ErrorLogger. A transport failure shows nothing to the user.
        HttpRequest.get(ApiRequests.sendPhoneCode(mobile, AppHelper.getPhoneCountryType(mCountryCode)).setExtra(TAG), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ErrorLogger.writeLog("" + mobile + "", ErrorLogger.LogType.IM);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ErrorLogger.writeLog("" + mobile + "" + response.toString(), ErrorLogger.LogType.IM);

                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // The 60-second countdown starts only on a server-confirmed send. After a
                    // failed send the right button stays enabled, so the user can retry at once.
                    mCountDownTimer.start();
                    // Raises the per-app send count that AppHelper.isGetCodeLimitReached checks in
                    // requestCodeForMobile. Once the limit is hit, later requests go through the
                    // captcha dialog.
                    AppHelper.updateGetCodeCount();
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 进入主界面
     */
    private void enterMainActivity() {
        // 防止重复进入
        if (dev.utils.app.ClickUtils.isFastDoubleClick(9998, 2000L)) {
            // Any repeated call within 2000 ms of an earlier one with the same key 9998 returns
            // here, so two login completions close together open MainActivity only once.
            return;
        }

        // Closes every activity in the manager except LoginActivity, so MainActivity is started on
        // a cleared stack.
        dev.utils.app.ActivityUtils.getManager().finishAllActivityToIgnore(LoginActivity.class);
        dev.utils.app.ActivityUtils.getManager().finishAllActivityToIgnore(LoginActivity.class);

        // The boolean extra carries LoginUtils.isLoggedIn() as it stands after saveLoginJson has
        // stored the login.
        ActivityNavigator.startIntentWithFinish(this, new Intent(this, MainActivity.class)
                .putExtra("", LoginUtils.isLoggedIn()), true);
    }

    /**
     * 处理用户同意协议的点击事件
     */
    private void onProtocolsAgreed(View view) {
        // Confirming the agreement dialog both ticks the box and continues the login in the
        // current mode. The tick is only saved to preferences once a login response arrives.
        mAlProtocolsIv.setSelected(true);
        loginByMode();
    }

    /**
     * 密码登录
     */
    private void loginWithPassword() {
        // Removes spaces only, without trimming other whitespace. The account string is kept as
        // typed, because handleLoginResult matches sLastAccount against either the returned number
        // field or the mobile field.
        String mobile = mAlMobileEt.getText().toString().replaceAll(" ", "");
        String password = mAlVcPawEt.getText().toString().replaceAll(" ", "");

        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            showToast("用户名或密码不能为空");
            return;
        }
        // An empty smsCode with isNoEncrypt false selects plain password login in the shared
        // loginWithMobile request.
        loginWithMobile(mobile, password, false, "");
    }

    /**
     * 登录分为两种模式，密码登录和验证码登录，切换这两种模式，需要改变几项样式的展示：
     * 登录标题、EditText提示语、EditText输入框样式、EditText右侧按钮控制
     *
     * @see #mLoginMode 每次切换该模式值都需要动态改变，用户登录的时候根据该值进行不同操作
     */
    private void switchLoginMode(int mode) {
        //每次切换的时候，先复位
        mAlVcPawEt.setText("");
        // CountDownTimer.cancel does not call onFinish. That is why each branch below resets the
        // right button's text, colour and enabled state itself. Without this, a running countdown
        // could re-enable it later.
        mCountDownTimer.cancel();
        //然后改变当前的状态
        mLoginMode = mode;

        switch (mode) {
            //密码登录模式
            case MODE_PASSWORD_LOGIN:
                mAlVcPawEt.setHint("");
                //设置输入类型
                mAlVcPawEt.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mAlRightTv.setText("");
                mAlRightTv.setTextColor(getResources().getColor(R.color.c_29cda0));
                mAlRightTv.setClickable(true);
                mAlRightTv.setEnabled(true);

                mAlMobileEt.setHint("请输入手机号/乐途号");
                mAlPawLoginTv.setTextColor(getResources().getColor(R.color.c_333333));
                mAlCodeLoginTv.setTextColor(getResources().getColor(R.color.c_999999));
                //隐藏区号选择
                mAlCountryCodeRl.setVisibility(View.GONE);
                break;

            //验证码登录
            case MODE_CODE_LOGIN:
                mAlVcPawEt.setHint("");
                //设置输入类型
                mAlVcPawEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                mAlRightTv.setText("");
                mAlRightTv.setClickable(true);
                mAlRightTv.setEnabled(true);
                mAlRightTv.setTextColor(getResources().getColor(R.color.c_29cda0));

                mAlMobileEt.setHint("请输入中国大陆手机号");
                mAlPawLoginTv.setTextColor(getResources().getColor(R.color.c_999999));
                mAlCodeLoginTv.setTextColor(getResources().getColor(R.color.c_333333));
                //隐藏区号选择
                mAlCountryCodeRl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 处理登录结果
     *
     * @param fromThirdParty
     * @param response
     * @param beforeLoginMsg
     */
    private void handleLoginResult(boolean fromThirdParty, String response, String beforeLoginMsg) {
        // Stores the login through saveLoginJson before deciding anything. Third-party logins
        // always continue. A mobile login continues only if sLastAccount matches the returned
        // account number or mobile; otherwise the method returns without navigating. For example,
        // typing "13800138000" with a returned mobile of "13800138000" continues.
        SharedPreferencesUtils.putNoClearString("version", dev.utils.app.AppVersionUtils.getAppVersionName());

        LoginBean loginBean = UserLoginManager.INSTANCE.saveLoginJson(mContext, response);

        if (fromThirdParty || (sLastAccount != null && (sLastAccount.equals(loginBean.getLaiaiNumber()) || sLastAccount.equals(loginBean.getMobile())))) {

            // beforeLoginMsg is read before the request was sent. When the returned user ID
            // differs from it, these five no-clear preference entries are blanked, so the new
            // account does not pick up values saved under the previous one.
            if (!beforeLoginMsg.equals(loginBean.getUserID())) {
                SharedPreferencesUtils.putObjectToNoClearPrefs("tixian_bank", "");
                SharedPreferencesUtils.putObjectToNoClearPrefs("tixian_bangknumber", "");
                SharedPreferencesUtils.putObjectToNoClearPrefs("tixian_methos", "");
                SharedPreferencesUtils.putObjectToNoClearPrefs("RealName", "");
                SharedPreferencesUtils.putObjectToNoClearPrefs("open_bank_code", "");
            }
            // Stored in the no-clear preferences, so the flag outlives ordinary preference
            // clearing.
            SharedPreferencesUtils.putObjectToNoClearPrefs("no_tourist", Boolean.TRUE);

            dismissProgressDialog();
            enterMainActivity();
        }
    }

    /**
     * 替换了原来的登录注册的逻辑判断
     */
    private void onRightButtonClick() {
        // The same button means "find password" in password mode and "send code" in code mode.
        // mLoginMode must therefore be kept in step with the tab styling.
        switch (mLoginMode) {
            //密码登录模式
            case MODE_PASSWORD_LOGIN:
                ActivityNavigator.openClass(this, FindPassWordActivity.class);
                break;
            //验证码登录
            case MODE_CODE_LOGIN:
                validateMobileAndSend();
                break;
        }
    }

    /**
     * 请求短信验证码
     */
    private void requestCodeForMobile() {
        // 获取手机号
        final String mobile = mAlMobileEt.getText().toString().trim().replaceAll(" ", "");
        //达到发送限制，需要显示图片验证码
        if (AppHelper.isGetCodeLimitReached()) {
            // Once the send limit is reached, no code is sent directly. The captcha dialog sends
            // it only after verification, and the keyboard focus step below is skipped.
            showImageCodeDialog(mobile);
            return;
        }

        //未达到发送限制，直接发送验证码
        try {
            // The focus and keyboard step sits in its own try, so a failure here cannot stop the
            // code request that follows.
            mAlVcPawEt.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mAlVcPawEt, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发送网络请求
        sendVerifyCode(AppHelper.removeCountryCode(mCountryCode) + mobile);
    }

    /**
     * 显示图片验证码
     *
     * @param mobile
     */
    private void showImageCodeDialog(final String mobile) {
        // The callback captures mobile and reads mCountryCode only when verification fires. A
        // country change made while the dialog is open would therefore still apply.
        CaptchaDialog captchaDialog = new CaptchaDialog(LoginActivity.this, new CaptchaDialog.CaptchaCallback() {
            @Override
            public void onVerified() {
                //发送网络请求
                sendVerifyCode(AppHelper.removeCountryCode(mCountryCode) + mobile);
            }
        });
        captchaDialog.show();
    }

    /**
     * 当启动时，关闭播放器
     */
    private void stopPlayer() {
        // getInstance is null-checked before use, and the player is stopped only if it is playing.
        PlayerManager playerManager = PlayerManager.getInstance();
        if (playerManager != null && playerManager.isPlay()) {
            playerManager.stop();
        }
    }

    /**
     * 根据登录类型登录
     */
    private void loginByMode() {
        // Shared by the login button and the agreement dialog's confirm action, so both follow the
        // same per-mode path.
        switch (mLoginMode) {
            //密码登录方式
            case MODE_PASSWORD_LOGIN:
                loginWithPassword();
                break;
            //验证码登录方式
            case MODE_CODE_LOGIN:
                checkOutCode();
                break;
        }
    }

    /**
     * 校验验证码
     */
    private void checkOutCode() {
        // The code is taken untrimmed. Because the login button needs a non-empty mobile, skipping
        // the send step leaves mCheckedMobile as "" and always ends at the mismatch toast.
        final String inputCode = mAlVcPawEt.getText().toString();
        // 校验手机号
        String mobile = mAlMobileEt.getText().toString().trim().replaceAll(" ", "");

        if (!mobile.equals(mCheckedMobile)) {
            showToast("验证码与手机号不匹配");
            return;
        }
        //提交验证码
        checkMobileRegistered(mobile, inputCode);
    }


    /**************************************************************************************************************/
    /**********************************************用户登录操作逻辑************************************************/

    private void initData() {
        // The IM cache is cleared on every open. Only when no user is logged in is IM
        // re-initialized with the application context and the local database cleared.
        IMQuickUtils.clearImCache();
        if (!LoginUtils.isLoggedIn()) {
            IMQuickUtils.initIm(BaseApplication.getAppContext());
            AppHelper.clearDatabase();
        }
    }

    /**
     * 处理输入框输入改变
     */
    private class MobileTextWatcher extends SimpleTextWatcher {
        /**
         * Both watchers call the same state update. A change in either field can flip the button,
         * since the update reads both.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateLoginButtonState();
        }
    }

    private class PasswordTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateLoginButtonState();
        }
    }

    /**
     * Runs after ButterKnife.bind, because every step uses bound views. It also creates
     * mCountDownTimer, which switchLoginMode and sendVerifyCode call without a null check.
     */
    private void initView() {
        //文字添加下划线
        mAlRegisterTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mAlMobileEt.addTextChangedListener(new MobileTextWatcher());
        mAlVcPawEt.addTextChangedListener(new PasswordTextWatcher());


        // RelativeLayout获取键盘弹出的高度
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        operateKeyBoard();

        //扩大点击区域
        expandTouchAreas();

        //新建获取验证码的倒计时
        mCountDownTimer = new CodeCountDownTimer(60000, 1000);

        //type 为 1 时结束 LoginActivity
        Intent mIntent = getIntent();
        // Callers passing type 1 get every other tracked activity closed, so this screen is left
        // alone on the stack. Without the extra, the default 0 keeps the stack.
        int skip2Login = mIntent.getIntExtra("type", 0);
        if(skip2Login == 1){
            dev.utils.app.ActivityUtils.getManager().finishAllActivityToIgnore(LoginActivity.class);
        }

        //恢复协议同意状态
        restoreProtocolState();
    }

    /**
     * The helper is released in onDestroy. The height is read in a posted runnable because
     * getHeight returns 0 before the first layout pass.
     */
    private void operateKeyBoard() {
        mKeyBoardHelper = new KeyBoardHelper(this);
        mKeyBoardHelper.init();
        mKeyBoardHelper.setKeyBoardListener(mKeyBoardListener);

        mLayoutBottom.post(new Runnable() {
            @Override
            public void run() {
                // Until this runs, bottomHeight is 0. A keyboard pop before that always takes the
                // margin branch with topMargin equal to -keyBoardHeight.
                bottomHeight = mLayoutBottom.getHeight();
            }
        });
    }

    /**
     * UI元素点击区域扩大
     */
    private void expandTouchAreas() {
        // Enlarges the tap targets of the small right-hand button and the register link. The four
        // values are passed unchanged to ClickUtils.addTouchArea.
        dev.utils.app.ClickUtils.addTouchArea(mAlRightTv, 20, 20, 10, 10);
        dev.utils.app.ClickUtils.addTouchArea(mAlRegisterTv, 20, 20, 10, 10);
    }

    /**
     * 第三方授权后登录
     *
     * @param platform
     */
    private void loginThirdParty(final SHARE_MEDIA platform) {
        // Both nickname and openId must be present. A profile callback missing either stops here,
        // before the progress dialog is shown.
        if (TextUtils.isEmpty(mNickName) || TextUtils.isEmpty(mOpenId)) {
            showToast("");
            return;
        }

        showProgressDialog("");

        // The previous login marker is read before the request, so handleLoginResult can compare
        // it with the user ID returned by this login.
        final String beforeLoginMsg = UserLoginManager.INSTANCE.getBeforeLoginMsgOr(mContext, "");
        HttpRequest.execute(ApiRequests.getOpenIdInfo(mOpenId, getOpenIdType(platform)).setExtra(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ErrorLogger.writeLog("" + mOpenId + "" + getOpenIdType(platform) + "请求返回日志：" + response.toString(), ErrorLogger.LogType.IM);
                try {
                    // Only code 1 counts as success and records protocol agreement. Then IsBinding
                    // "1" logs straight in, and any other value sends the platform identity to
                    // PerfectInformationActivity to finish the account.
                    if (response.getInt("code") == 1) {
                        SharedPreferencesUtils.putObjectToNoClearPrefs("isAgreeProtocols", Boolean.TRUE);
                        if ("1".equals(response.getString("IsBinding"))) {//是否已绑定
                            handleLoginResult(true, response.toString(), beforeLoginMsg);
                        } else {
                            dismissProgressDialog();
                            Intent mIntent = new Intent(LoginActivity.this, PerfectInformationActivity.class);
                            mIntent.putExtra("OpenID", mOpenId);
                            mIntent.putExtra("OpenIDType", getOpenIdType(platform));
                            mIntent.putExtra("NickName", mNickName);
                            // toCheckValue chooses between the fixed default image address and
                            // mHeadImg. The chosen value is forwarded under "user_Head_Img".
                            mIntent.putExtra("user_Head_Img", dev.utils.common.DevCommonUtils.toCheckValue("http://img.example/APPFiles/DefaultImg/UserImage.png", mHeadImg));
                            ActivityNavigator.openIntent(LoginActivity.this, mIntent);
                        }
                    } else {
                        // Any non-1 code just closes the dialog, with no message.
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    // JSONException from a missing "code" or "IsBinding" lands here too, so the
                    // dialog is always dismissed on a bad response.
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * 恢复协议同意状态
     */
    private void restoreProtocolState() {
        // Defaults to false. It becomes true only when loginThirdParty gets code 1, or on any
        // onSuccess in loginWithMobile, so the tick survives restarts after the first server
        // reply.
        boolean agreed = SharedPreferencesUtils.getNoClearBoolean("isAgreeProtocols", false);
        mAlProtocolsIv.setSelected(agreed);
    }

    /**
     * 使用这个登录接口, 需要兼容新的密码登录
     *
     * @param mobile   用户手机号
     * @param password 用户密码
     */
    public void loginWithMobile(final String mobile, final String password, final boolean isNoEncrypt, final String smsCode) {
        // sLastAccount is set before the request, so handleLoginResult can check the response
        // against what this call sent. The same method serves password login (empty smsCode) and
        // SMS login (empty password).
        showProgressDialog("");
        sLastAccount = mobile;
        final String beforeLoginMsg = UserLoginManager.INSTANCE.getBeforeLoginMsgOr(mContext, "");
        HttpRequest.execute(ApiRequests.createLoginRequest(mobile, password, isNoEncrypt, smsCode, false).setExtra(TAG).setForceNetwork(false), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A request failure shows a toast and closes the progress dialog. Neither
                // sLastAccount nor the stored login is touched.
                dev.utils.app.toast.ToastUtils.showShort(mContext, "");
                dismissProgressDialog();
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {
                // super runs the base callback's own network-error handling before this screen's
                // toast.
                super.onNetWorkError(request);
                dev.utils.app.toast.ToastUtils.showShort(mContext, "无网络连接！");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                // Agreement is saved on every server reply, before the message code is checked, so
                // a rejected login still records it.
                SharedPreferencesUtils.putObjectToNoClearPrefs("isAgreeProtocols", Boolean.TRUE);
                ErrorLogger.writeLog("" + mobile + "" + "请求参数3:是否有加密:true请求返回日志：" + response, ErrorLogger.LogType.IM);
                // MessageCode decides success. On failure, the server's own "msg" text is shown
                // through fastjson.
                MessageCode messageCode = MessageCode.parse(response);
                if (messageCode.isSuccess()) {
                    handleLoginResult(false, response, beforeLoginMsg);
                } else {
                    dismissProgressDialog();
                    dev.utils.app.toast.ToastUtils.showShort(mContext, JSON.parseObject(response).getString("msg"));
                }
            }
        });
    }

    /**
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI needs the activity result to finish authorization and call mAuthListener.
        // Without this forwarding, the platform callbacks would not arrive.
        super.onActivityResult(requestCode, resultCode, data);

        //友盟回调参数
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**************************************************************************************************************/

    /**
     * 获取验证码倒计时
     */
    class CodeCountDownTimer extends CountDownTimer {
        /**
         * Created in initView with 60000 ms total and 1000 ms ticks, so it drives the right button
         * for about a minute.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the right button to the same clickable state and colour that
            // switchLoginMode sets.
            mAlRightTv.setClickable(true);
            mAlRightTv.setEnabled(true);
            mAlRightTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mAlRightTv.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled for the whole countdown, which blocks repeat sends. For
            // example, 45300 ms left gives 45300 / 1000 = 45 in the label.
            mAlRightTv.setClickable(false);
            mAlRightTv.setEnabled(false);
            mAlRightTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            mAlRightTv.setText("" + millisUntilFinished / 1000 + "");
        }
    }

    /**************************************************************************************************************/

    @Override
    @OnClick({R.id.al_paw_login_tv, R.id.al_code_login_tv, R.id.al_right_tv, R.id.al_country_code_rl,
            R.id.al_login_btn, R.id.al_register_tv,
            R.id.al_wx_ll, R.id.al_qq_ll, R.id.al_wb_ll, R.id.al_protocols_iv, R.id.al_user_protocols_tv, R.id.al_user_privacy_protocols_tv})
    public void onClick(View view) {
        // The agreement checkbox is exempt from the fast-double-click guard, so quick repeated
        // taps still toggle it. Every other listed view drops a second tap that comes too soon.
        if (view.getId() != R.id.al_protocols_iv && dev.utils.app.ClickUtils.isFastDoubleClick(view.getId()))
            return;

        switch (view.getId()) {

            //密码登录模式
            case R.id.al_paw_login_tv:
                switchLoginMode(MODE_PASSWORD_LOGIN);
                break;

            //验证码登录
            case R.id.al_code_login_tv:
                switchLoginMode(MODE_CODE_LOGIN);
                break;

            //右侧按钮，这块需要动态
            case R.id.al_right_tv:
                onRightButtonClick();
                break;

            //选择区号
            case R.id.al_country_code_rl:
                // The chosen code comes back as a ContactInfo event on the main thread and is
                // handled by onEvent.
                ActivityNavigator.openSelectCountryCode(this, false);
                OpenTop();
                break;

            //登录按钮
            case R.id.al_login_btn:
                // 判断是否同意了协议
                if (!mAlProtocolsIv.isSelected()) {

                    // The dialog's confirm action calls onProtocolsAgreed, which ticks the box and
                    // then runs loginByMode.
                    TipDialog tipDialog = new TipDialog(this, "请阅读并同意《乐途用户协议》和《用户隐私协议》", "", v -> onProtocolsAgreed(v));
                    tipDialog.setCancelText("");
                    tipDialog.setConfirmText("");
                    tipDialog.show();

                    return;
                }

                // Reached only with the box ticked. loginByMode dispatches on mLoginMode.
                loginByMode();
                break;

            //注册
            case R.id.al_register_tv:
                ActivityNavigator.openClass(this, SelectRegisterTypeActivity.class);
                break;

            case R.id.al_wx_ll:
                // The old grant is deleted before the new doOauthVerify, and the same order is
                // used for QQ and SINA below.
                prepareOauth(SHARE_MEDIA.WEIXIN);
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, mAuthListener);
                break;

            case R.id.al_qq_ll:
                prepareOauth(SHARE_MEDIA.QQ);
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.QQ, mAuthListener);
                break;

            case R.id.al_wb_ll:
                prepareOauth(SHARE_MEDIA.SINA);
                UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.SINA, mAuthListener);
                break;

            case R.id.al_protocols_iv:
                // This only toggles the view. The choice is not saved here; restoreProtocolState
                // reads the saved value only in initView.
                mAlProtocolsIv.setSelected(!mAlProtocolsIv.isSelected());
                break;

            case R.id.al_user_protocols_tv:
                ActivityNavigator.openWebWithTitle(LoginActivity.this, "乐途用户协议", "https://render.example/m/4f3731/user-agreement.html");
                break;

            case R.id.al_user_privacy_protocols_tv:
                ActivityNavigator.openWebWithTitle(LoginActivity.this, "用户隐私协议", "");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind must run before initView, which uses the bound
        // views. initView creates the timer and keyboard helper before anything else can reach
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);

        //注册 EventBus，接收区号选择事件
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        initView();
        initData();
        stopPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener and unregisters from EventBus, so no country-code event
        // reaches a destroyed screen.
        mKeyBoardHelper.release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContactInfo event) {
        // getName is expected to hold the prefixed code. For example, "0086" is stored as is and
        // shown as "+86" via substring(2). A name shorter than two characters throws in substring
        // after mCountryCode is already set, and that throw is caught below.
        if (event != null) {
            try {
                mCountryCode = event.getName();
                mAlCountryCodeTv.setText("+" + mCountryCode.substring(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
