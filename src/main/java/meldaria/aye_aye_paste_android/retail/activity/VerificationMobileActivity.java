/*
 * Confirms a withdrawal with an SMS code sent to the logged-in user's mobile number. initView
 * requests a code at once; when the server accepts it, a 60-second countdown locks the resend
 * button, and the confirm button is enabled only while the code field has text. Confirming first
 * checks the mobile and code through AppHelper.loginWithCallback, and only when that reports true
 * does it submit the amount passed in the intent. A successful withdrawal posts event 111, opens
 * the success screen with the returned money, account title and time, and finishes this activity.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.WithdrawSuccessInfoBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;

import org.json.JSONObject;

public class VerificationMobileActivity extends BaseActivity{

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.avm_mobile_tv)
    TextView mAvmMobileTv;
    @BindView(R.id.avm_line_view)
    View mAvmLineView;
    @BindView(R.id.avm_ver_tip_tv)
    TextView mAvmVerTipTv;
    @BindView(R.id.avm_ver_et)
    EditText mAvmVerEt;
    @BindView(R.id.avm_get_ver_tv)
    TextView mAvmGetVerTv;
    @BindView(R.id.avm_affirm_tv)
    TextView mAvmAffirmTv;

    /**
     * Created in initView during onCreate, so it exists before any click or onDestroy uses it; it
     * starts only after a successful code request.
     */
    private VerifyCountDownTimer countDownTimer;
    private String mobile;
    /**
     * From the "withdrawSum" extra, 0 when absent, and sent unchanged to the withdrawal API.
     */
    private double withdrawSum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_mobile);
        ButterKnife.bind(this);
        initView();
        initTopBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick or finish callback touches the views after the activity
        // is destroyed.
        countDownTimer.cancel();
    }

    /**
     * 初始化头部信息
     */
    private void initTopBar() {
        TopViewUtils.setTopTitle(mTopTitle,"验证手机号");
        TopViewUtils.showBackButton(mTopTitle);
    }

    /**
     * 初始化view
     */
    private void initView() {
        withdrawSum = getIntent().getDoubleExtra("withdrawSum",0);
        mAvmVerEt.addTextChangedListener(new MobileTextWatcher());
        countDownTimer = new VerifyCountDownTimer(60000, 1000);
        // Reads the number from the shared login state, so this screen needs a logged-in user; the
        // code goes to that number, not one the user types.
        mobile = UserLoginManager.INSTANCE.loginBean.getMobile();
        mAvmMobileTv.setText("手机号    " + mobile);
        // The first code request fires as soon as the screen opens; the resend button is for later
        // requests.
        requestVerificationCode(mobile);
    }

    private class MobileTextWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Checks the field's full content: an empty field greys out and disables the
                // confirm button, and any character enables it in the dark style with c_d6b26b
                // text.
                if (mAvmVerEt.getText().toString().length()==0){
                    mAvmAffirmTv.setBackground(getResources().getDrawable(R.drawable.shape_solid_e7e7e7_corners_45px));
                    mAvmAffirmTv.setTextColor(getResources().getColor(R.color.c_999999));
                    mAvmAffirmTv.setClickable(false);
                    mAvmAffirmTv.setEnabled(false);
                }else{
                    mAvmAffirmTv.setBackground(getResources().getDrawable(R.drawable.shape_solid_333333_corners_45px));
                    mAvmAffirmTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
                    mAvmAffirmTv.setClickable(true);
                    mAvmAffirmTv.setEnabled(true);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    class VerifyCountDownTimer extends CountDownTimer {
        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the countdown ends, the resend button is clickable again and reads 重新发送
            // without a count.
            mAvmGetVerTv.setClickable(true);
            mAvmGetVerTv.setEnabled(true);
            mAvmGetVerTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
            mAvmGetVerTv.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mAvmGetVerTv.setClickable(false);
            mAvmGetVerTv.setEnabled(false);
            mAvmGetVerTv.setTextColor(getResources().getColor(R.color.c_9b9b9b));
            // Integer division drops the fraction, so 45300 ms left shows 重新发送(45)s.
            mAvmGetVerTv.setText("重新发送" + "(" + (millisUntilFinished / 1000) + ")s");
        }
    }


    @Override
    @OnClick({R.id.avm_affirm_tv, R.id.avm_get_ver_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.avm_affirm_tv:
                checkOutInfo();
                break;
            case R.id.avm_get_ver_tv:
                requestVerificationCode(mobile);  // 请求验证码
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerificationCode(String mobile) {
        HttpRequest.send(ApiRequests.sendPhoneCode(mobile, "1").tag(TAG), new AbsCallback<JSONObject>(){

            // A failed request is ignored silently; because the timer does not start, the resend
            // button is not locked and the user can ask again.
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()){
                    // Only a request the server accepts starts the countdown; a rejected one shows
                    // the server message and does not lock the button.
                    countDownTimer.start();
                }else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 检查提交的信息
     */
    private void checkOutInfo() {
        final String verCode = mAvmVerEt.getText().toString();
        // The typed code is checked together with the mobile through AppHelper before any money
        // request; a false result ends the flow here with no message from this class.
        AppHelper.loginWithCallback(mobile, verCode, new AppHelper.ResultCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    submitWithdraw(withdrawSum, verCode, mobile);
                }
            }
        });
    }

    /**
     * 提交提现信息
     */
    private void submitWithdraw(double withdrawSum, String verCode, String mobile) {
        HttpRequest.execute(RetailApi.withdrawMoney(withdrawSum, 3, verCode,mobile), new AbsCallback<JSONObject>(){
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                dismissProgressDialog();
                showToast("网络异常，提现未成功，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // The body is parsed again with Gson into WithdrawSuccessInfoBean, whose data
                    // part supplies money, accountTitle and time for the success screen.
                    WithdrawSuccessInfoBean successInfoBean = new Gson().fromJson(jsonObject.toString(), WithdrawSuccessInfoBean.class);
                    EventBusUtils2.post(new EventMessage<>(111));
                    RetailNavigator.openRetailWithdrawSuccess(VerificationMobileActivity.this,successInfoBean.data.money,
                            successInfoBean.data.accountTitle,successInfoBean.data.time);
                    // Finishes through the ActivityUtils manager by class, after the success
                    // screen has been opened.
                    ActivityUtils.getManager().finishActivity(VerificationMobileActivity.class);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }
}
