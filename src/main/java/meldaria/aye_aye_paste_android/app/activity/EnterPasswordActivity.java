/*
 * Last registration step: checks a password, then posts a register request. The request combines
 * the password with the mobile, nickname, head image and OpenID extras passed on from the nickname
 * page, and empty strings for the last two arguments. On submit a progress dialog opens, and only
 * a background thread closes it, ten seconds later; neither response callback dismisses it. A
 * response "msg" of "1" passes the mobile and password to AppHelper.syncUserAccount to sign in.
 * Any other msg, or a request failure, shows a register-failed toast.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ActivityUtils;
import dev.utils.app.logger.DevLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入密码页面
 */

public class EnterPasswordActivity extends BaseActivity {

    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.aep_password_et)
    EditText mAepPasswordEt;
    @BindView(R.id.aep_complete_btn)
    Button mAepCompleteBtn;

    /**
     * Unlike the nickname page it prefills nothing; extras are read only when the complete button
     * is clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_password);
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.back_title_iv, R.id.aep_complete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title_iv://返回按钮
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.aep_complete_btn://完成按钮
                // The empty check comes first, so blank input gets its own message before the
                // format check runs.
                if (TextUtils.isEmpty(mAepPasswordEt.getText().toString().trim())) {
                    showToast("密码不能为空");
                    return;
                }

                // The toast describes the rule as 8 to 20 characters with upper- and lowercase
                // letters and digits; the check itself is in ValidateUtils.isValidPassword.
                if (!ValidateUtils.isValidPassword(mAepPasswordEt.getText().toString().trim())) {
                    showToast("请输入8-20位密码，包含大小写字母及数字");
                    return;
                }

                // Any extra that the previous page did not set comes back null and is passed to
                // the request builder as null.
                String openId = getIntent().getStringExtra("OpenID");
                String openType = getIntent().getStringExtra("OpenIDType");
                String mobile = getIntent().getStringExtra("Mobile");
                String nickname = getIntent().getStringExtra("NickName");
                String headImg = getIntent().getStringExtra("user_Head_Img");


                DevLogger.e("openId:" + openId + "\nopenType:" + openType + "\nmobile:" + mobile + "\nnickname:" + nickname + "\nheadImg:" + headImg);

                //显示加载对话框
                showProgressDialog("注册中");

                //10秒后隐藏加载对话框
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The sleep runs off the UI thread. If the thread is interrupted, the
                        // catch only prints the trace and the dialog is still dismissed, just
                        // sooner.
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        //隐藏加载对话框
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Dialog calls must run on the UI thread, hence the runOnUiThread
                                // wrapper.
                                dismissProgressDialog();
                            }
                        });

                    }
                }).start();

                //注册
                registerUser(mobile, mAepPasswordEt.getText().toString().trim(), nickname, headImg, openId, openType, "", "");

                break;
        }
    }


    /**
     * 注册用户，成功后开始登录
     */
    private void registerUser(final String mobile, final String loginpwd, String nickName, String user_Head_Img, String openID,
                              String openidtype, String weiXinOpenId, String weiXinUnionId) {

        // mobile and loginpwd are final so that the anonymous callback below can reuse them for
        // the sign-in.
        HttpRequest2 httpRequest = ApiRequests.createRegisterRequest(mobile, loginpwd, nickName, user_Head_Img,
                openID, openidtype, weiXinOpenId, weiXinUnionId);

        // The request carries TAG as its extra, and TAG also prefixes the log lines in both
        // callbacks.
        HttpRequest.postJsonAction(httpRequest.setExtra(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network failure shows the same failure toast as a refused register.
                showToast("注册失败");
                DevLogger.e(TAG + e.toString());
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // getString throws JSONException when "msg" is absent. The catch below only prints
                // the trace, so that case shows no toast and does not sign in.
                try {
                    String msg = response.getString("msg");
                    // Only the exact string "1" counts as success and starts the sign-in through
                    // syncUserAccount with the mobile and password typed here.
                    if (msg.equals("1")) {

                        //开始登录
                        AppHelper.syncUserAccount(mContext, EnterPasswordActivity.this, mobile, loginpwd, false, true, false, false, null);

                    } else {
                        // A refused registration is reported with the same toast as a network
                        // failure; the log line also records the returned msg.
                        showToast("注册失败");
                        DevLogger.e(TAG + "注册请求失败" + "msg:" + msg);
                    }
                } catch (JSONException e) {
                    // A malformed response ends here silently for the user, and the dialog still
                    // waits for the timer thread.
                    e.printStackTrace();
                }
            }
        });
    }
}
