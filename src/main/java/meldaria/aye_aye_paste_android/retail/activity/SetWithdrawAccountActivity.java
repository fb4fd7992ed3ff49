/*
 * Binds a WeChat account as the withdrawal account after the user proves ownership of the
 * logged-in phone number. initView reads the intent extras and the login mobile, and it creates
 * the resend timer. The authorization button starts a UMeng WeChat OAuth whose listener fills
 * userName and openId. The code button requests an SMS code and starts the 60-second countdown on
 * success. The complete button is enabled only while the code field is non-empty; it requires
 * openId, checks the code through AppHelper.loginWithCallback, then posts the bind request, and on
 * success posts event 111 and finishes all activities.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.SizeUtils;
import dev.utils.app.ClickUtils;

import java.util.Map;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class SetWithdrawAccountActivity extends BaseActivity {
    /**
     * Created in initView and cancelled in onDestroy. It is started only after the server accepts
     * a code request, so a failed request never locks the resend button.
     */
    private CodeCountdown countDownTimer;
    /**
     * Phone number of the logged-in user, read once in initView. It is both where the SMS code is
     * sent and the number submitted with the bind request.
     */
    private String mobile;
    private String userName;
    /**
     * WeChat openid taken from the profile callback, with userName filled by the same callback. It
     * stays null until authorization succeeds, and checkOutInfo refuses to continue while it is
     * empty.
     */
    private String openId;
    /**
     * Intent extra "type", 0 when absent. Only the value 114 changes the account type sent to the
     * server.
     */
    private int type;
    /**
     * Intent extra "accountId", 0 when absent, passed unchanged as the id of the bind request.
     */
    private int accountId;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aswa_authorization_tv)
    TextView mAswaAuthorizationTv;
    @BindView(R.id.aswa_rl)
    RelativeLayout mAswaRl;
    @BindView(R.id.aswa_mobile_tv)
    TextView mAswaMobileTv;
    @BindView(R.id.aswa_line_view)
    View mAswaLineView;
    @BindView(R.id.aswa_ver_tip_tv)
    TextView mAswaVerTipTv;
    @BindView(R.id.aswa_ver_et)
    EditText mAswaVerEt;
    @BindView(R.id.aswa_get_ver_tv)
    TextView mAswaGetVerTv;
    @BindView(R.id.aswa_complete_tv)
    TextView mAswaCompleteTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_withdraw_account);
        // Binding must come before initView, which touches the bound EditText and TextView fields.
        ButterKnife.bind(this);
        initView();
        initTopTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending onTick and onFinish calls, which would otherwise keep updating
        // mAswaGetVerTv after the activity is destroyed.
        countDownTimer.cancel();
    }

    @OnClick({R.id.aswa_authorization_tv, R.id.aswa_get_ver_tv, R.id.aswa_complete_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps on the same view within ClickUtils' interval are dropped here, on top of
        // the debouncing listener installed by the binding class. One tap therefore cannot send
        // two code requests or two bind requests.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.aswa_authorization_tv://授权
                authorizeWeixin();
                break;
            case R.id.aswa_get_ver_tv://获取验证码
                sendVerifyCode(mobile);
                break;
            case R.id.aswa_complete_tv://完成
                checkOutInfo();
                break;
        }
    }

    /**
     * 检测输入信息
     */
    private void checkOutInfo() {
        // Runs when the enabled complete button is tapped. WeChat authorization is checked first
        // because openId becomes the account number of the bind request.
        if (TextUtils.isEmpty(openId)) {
            showToast("请授权微信");
            return;
        }
        final String verCode = mAswaVerEt.getText().toString();
        // The mobile and the typed code go to AppHelper.loginWithCallback. The bind request is
        // sent only when its callback reports success; a false result ends the flow with no
        // further action here.
        AppHelper.loginWithCallback(mobile, verCode, new AppHelper.ResultCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    // Worked case: an activity opened with type 114 submits account type 2, while
                    // any other value, including the default 0, submits 1.
                    int newAccountType = 1;
                    if (type == 114) {
                        newAccountType = 2;
                    }
                    // The fixed arguments are account type 3 and subbranch id 0, with the same
                    // label used as both bank name and subbranch name. verCode and mobile are sent
                    // again with the request.
                    submitBindAccount(accountId, userName, openId, 3, "微信钱包", 0, "微信钱包", newAccountType, verCode, mobile);
                }
            }
        });
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        accountId = getIntent().getIntExtra("accountId", 0);
        // The watcher re-evaluates the complete button on every edit of the code field.
        mAswaVerEt.addTextChangedListener(new VerifyCodeWatcher());
        // A 60,000 ms total with a 1,000 ms tick gives the 60-second resend countdown shown in
        // mAswaGetVerTv.
        countDownTimer = new CodeCountdown(60000L, 1000L);
        // The mobile comes from the current login, so this screen depends on UserLoginManager
        // already holding a loginBean.
        mobile = UserLoginManager.INSTANCE.loginBean.getMobile();//获取手机号
        mAswaMobileTv.setText("手机号    " + mobile);
    }

    private void authorizeWeixin() {
        SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
        // The stored WeChat authorization is deleted through ShareHelper before doOauthVerify
        // starts a new one. The results arrive in authListener.
        ShareHelper.deleteAuthorization(this, media);
        UMShareAPI.get(mContext).doOauthVerify(this, media, authListener);
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "设置提现账户");
        TopViewUtils.setBack(mTopTitle);
    }

    /**
     * 更新完成按钮状态
     */
    private void updateCompleteButton() {
        try {
            // An empty code field gets the grey drawable and the c_999999 text color, and the
            // button is made neither clickable nor enabled. Any text switches it to the dark
            // drawable and c_d6b26b. The try/catch logs resource lookup failures instead of
            // letting them escape the text watcher.
            if (mAswaVerEt.getText().toString().length() == 0) {
                mAswaCompleteTv.setBackground(getResources().getDrawable(R.drawable.shape_solid_e7e7e7_corners_45px));
                mAswaCompleteTv.setTextColor(getResources().getColor(R.color.c_999999));
                mAswaCompleteTv.setClickable(false);
                mAswaCompleteTv.setEnabled(false);
            } else {
                mAswaCompleteTv.setBackground(this.getResources().getDrawable(R.drawable.shape_solid_333333_corners_45px));
                mAswaCompleteTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
                mAswaCompleteTv.setClickable(true);
                mAswaCompleteTv.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to UMShareAPI so the SDK can complete the OAuth
        // started by doOauthVerify and report to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//完成授权
    }

    private class VerifyCodeWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCompleteButton();
        }
    }

    /**
     * 获取验证码倒计时
     */
    class CodeCountdown extends CountDownTimer {

        /**
         * Drives the resend button: each tick disables it and shows the whole seconds left, and
         * the finish restores it.
         */
        public CodeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the countdown the button is clickable and enabled again, and its label asks
            // the user to resend.
            mAswaGetVerTv.setClickable(true);
            mAswaGetVerTv.setEnabled(true);
            mAswaGetVerTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
            mAswaGetVerTv.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mAswaGetVerTv.setClickable(false);
            mAswaGetVerTv.setEnabled(false);
            mAswaGetVerTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            // Integer division truncates, so 59,400 ms left shows as 59.
            mAswaGetVerTv.setText("重新发送(" + millisUntilFinished / 1000 + ")s");
        }
    }

    //获取验证码
    private void sendVerifyCode(String phone) {
        // Requests an SMS code for phone with the second argument "1", tagged with the activity's
        // TAG. A success result starts the countdown. A non-success result shows the server
        // message, and a transport failure shows a fixed toast; neither starts the countdown.
        HttpRequest.execute(ApiRequests.sendPhoneCode(phone, "1").tag(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject resultJson) {
                ResultCode resultCode = ResultCode.getResultCode(resultJson.toString());
                if (resultCode.isSuccess()) {
                    countDownTimer.start();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取验证码失败");
            }
        });
    }

    /**
     * 提交绑定微信账号信息
     */
    private void submitBindAccount(int id, String accountName, String accountNo, final int accountType, final String bankName, int subbranchId, String subbranchName, final int type, String authCode, String mobile) {
        // Posts the request built by RetailApi.bindWithdrawAccount. On success, EventMessage 111
        // is posted through EventBusUtils2 before ActivityNavigator.finishAllActivities is called.
        // Otherwise the server message or a fixed failure toast is shown and the screen stays open
        // for another try.
        HttpRequest.post(RetailApi.bindWithdrawAccount(id, accountName, accountNo, accountType, bankName, subbranchId, subbranchName, type, authCode, mobile), new HttpCallback() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    EventBusUtils2.post(new EventMessage<>(111));
                    ActivityNavigator.finishAllActivities(SetWithdrawAccountActivity.this);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("绑定失败");
            }
        });
    }

    /**
     * The same listener is shared by doOauthVerify and getPlatformInfo, so onComplete receives
     * both results and tells them apart by the action code i.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            try {
                // Code 2 carries the profile map, and its "name" and "openid" entries become
                // userName and openId. The button is then restyled to show the name and disabled,
                // so authorization cannot be started again.
                if (i == 2) {
                    userName = map.get("name");
                    openId = map.get("openid");
                    mAswaAuthorizationTv.setBackground(null);
                    // Wrap-content layout params replace the button's fixed size so that the name
                    // text decides the view's size.
                    ViewGroup.LayoutParams linearParams = mAswaAuthorizationTv.getLayoutParams();
                    linearParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearParams.width = (ViewGroup.LayoutParams.WRAP_CONTENT);
                    mAswaAuthorizationTv.setLayoutParams(linearParams);
                    // The name goes through AppHelper.truncateWithSuffix with limit 7 and suffix
                    // "...".
                    mAswaAuthorizationTv.setText(AppHelper.truncateWithSuffix(userName, 7, "..."));
                    mAswaAuthorizationTv.setTextColor(getResources().getColor(R.color.c_333333));
                    // getDimension returns pixels, while setTextSize(float) expects sp, hence the
                    // px2spf conversion of x34.
                    mAswaAuthorizationTv.setTextSize(SizeUtils.px2spf(getResources().getDimension(R.dimen.x34)));
                    mAswaAuthorizationTv.setEnabled(false);
                }
                if (i == 0) {
                    // Code 0 passes this same listener to getPlatformInfo, so this method runs
                    // again with the profile result.
                    UMShareAPI.get(mContext).getPlatformInfo(SetWithdrawAccountActivity.this, share_media, authListener);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showToast("取消授权");
        }
    };
}
