/*
 * Lets the user edit one profile field (nickname, ID card number, company name or email), chosen
 * by the integer "type" extra. onCreate binds the views and makes the title bar's right button
 * call submitUserInfo. It then fills the text box from the "content" extra and sets the title, tip
 * and hint for that type. submitUserInfo checks the text by type and passes it to one update
 * method. That method sends an HTTP request and, when the server's code reports success, stores
 * the value in the shared UserLoginManager login bean, saves it, notifies listeners and closes the
 * screen; ID card numbers first go through a registration check.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.store.event.NameCountEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SetNickNameActivity extends BaseActivity {

    /**
     * Values expected in the "type" extra. Any other value, including the default -1 when the
     * extra is absent, leaves the title, tip and hint unset and makes the save button do nothing.
     */
    private static final int TYPE_NICK_NAME = 1;
    private static final int TYPE_ID_CARD = 2;
    private static final int TYPE_COMPANY_NAME = 3;
    private static final int TYPE_EMAIL = 4;
    // 广播Action
    public static final String ACTION_BROADCAST = "meldaria.aye_aye_paste_android.broadcast.action.setNickName";

    @BindView(R.id.top_title)
    CustomTopView top_title;

    @BindView(R.id.et_set_nickname)
    EditText et_set_rename;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Set once in applyTypeUi from the intent and read by submitUserInfo to pick the checks and
     * the request.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nickname);
        // initView must run first, because ButterKnife.bind fills the fields that applyTypeUi
        // writes into.
        initView();
        initData();
    }

    private void initData() {
        applyTypeUi();
    }

    private void initView() {
        // Fills the annotated fields through SetNickNameActivity_ViewBinding; before this line
        // they are still null.
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        // The title bar's right button, labelled save in applyTypeUi, starts submission for
        // whichever type is set.
        TopViewUtils.setTopClickListener(top_title, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View view) {
                submitUserInfo();
            }
        });
    }

    private void applyTypeUi() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        String resultCheck = intent.getStringExtra("content");
        et_set_rename.setText(resultCheck);
        // Puts the cursor after the prefilled text. The "content" extra must be present, since a
        // null string throws here.
        et_set_rename.setSelection(resultCheck.length());
        if (type == TYPE_NICK_NAME) {
            TopViewUtils.setTitleAndRight(top_title, "昵称", "保存");
            setTitle("昵称");
            tv_tips.setText("设置你的昵称");
            et_set_rename.setHint("你的昵称");
        } else if (type == TYPE_ID_CARD) {
            TopViewUtils.setTitleAndRight(top_title, "身份证号码", "保存");
            setTitle("身份证号码");
            tv_tips.setText("设置身份证号码");
            et_set_rename.setHint("你的身份证号码");
        } else if (type == TYPE_COMPANY_NAME) {
            TopViewUtils.setTitleAndRight(top_title, "公司名称", "保存");
            setTitle("公司名称");
            tv_tips.setText("设置公司名称");
            et_set_rename.setHint("你的公司名称");
        } else if (type == TYPE_EMAIL) {
            TopViewUtils.setTitleAndRight(top_title, "邮箱", "保存");
            setTitle("邮箱");
            tv_tips.setText("设置邮箱");
            et_set_rename.setHint("你的邮箱");
        }
    }

    /**
     * On success, the broadcast carries the submitted value, while the login bean takes whatever
     * the text box holds when the response arrives.
     */
    private void updateCompanyName(final String resultCheck) {
        String lal = PreDealUtils.withAccountNumber("");
        HttpRequest.execute(ApiRequests.updateAgentCompany(lal, resultCheck), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改失败,请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                CodeData codeData = CodeData.getCodeData(result.toString());
                if (codeData.isCodeSuccess()) {
                    showToast("修改成功");
                    Intent intent = new Intent(ACTION_BROADCAST);
                    intent.putExtra("company_broad", resultCheck);
                    sendBroadcast(intent);
                    UserLoginManager userLogin = UserLoginManager.INSTANCE;
                    userLogin.loginBean.setAgentCompany(et_set_rename.getText().toString());
                    userLogin.saveLoginBean();
                    // The screen closes only on success, so after a failure toast the user can
                    // edit and save again.
                    dev.utils.app.ActivityUtils.getManager().finishActivity(SetNickNameActivity.this);
                } else {
                    showToast(codeData.getMsg());
                }
            }
        });
    }

    private void updateEmail(final String resultCheck) {
        String laiai = PreDealUtils.withAccountNumber("");
        // Unlike the company path, the login bean is updated and saved before the broadcast is
        // sent.
        HttpRequest.execute(ApiRequests.bindEmailAccount(resultCheck, laiai), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改失败,请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                CodeData codeData = CodeData.getCodeData(result.toString());
                if (codeData.isCodeSuccess()) {
                    showToast("修改成功");
                    UserLoginManager userLogin = UserLoginManager.INSTANCE;
                    userLogin.loginBean.setEmail(resultCheck);
                    userLogin.saveLoginBean();
                    Intent intent = new Intent(ACTION_BROADCAST);
                    intent.putExtra("email_broad", resultCheck);
                    sendBroadcast(intent);
                    dev.utils.app.ActivityUtils.getManager().finishActivity(SetNickNameActivity.this);
                } else {
                    showToast(codeData.getMsg());
                }
            }
        });
    }

    /**
     * Reached only from checkIdCardRegistration after the server reports the number as free; lal
     * there comes from the login bean's getLaiaiNumber().
     */
    private void updateIdCard(final String lal, final String resultCheck) {
        HttpRequest.execute(ApiRequests.updateUserIdCard(lal, resultCheck), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改身份证号码失败");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                CodeData codeData = CodeData.getCodeData(result.toString());
                if (codeData.isCodeSuccess()) {
                    showToast("修改成功");
                    Intent intent = new Intent(ACTION_BROADCAST);
                    // Both the broadcast value and the stored value are read from the text box at
                    // response time, not from resultCheck.
                    intent.putExtra("id_card_broad", et_set_rename.getText().toString());
                    sendBroadcast(intent);
                    UserLoginManager userLogin = UserLoginManager.INSTANCE;
                    userLogin.loginBean.setIdCard(et_set_rename.getText().toString());
                    userLogin.saveLoginBean();
                    finish();
                } else {
                    showToast(codeData.getMsg());
                }
            }
        });
    }

    /**
     * Unlike the other updates, the nickname is also passed to the IM layer through IMQuickUtils
     * and announced as a NameCountEvent on the default EventBus; no broadcast is sent.
     */
    private void updateNickName(final String nickName) {
        String lal = PreDealUtils.withAccountNumber("");
        HttpRequest.execute(ApiRequests.updateNickName(lal, nickName), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("修改失败,请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                CodeData codeData = CodeData.getCodeData(result.toString());
                if (codeData.isCodeSuccess()) {
                    showToast("修改成功");
                    UserLoginManager userLogin = UserLoginManager.INSTANCE;
                    userLogin.loginBean.setNickName(nickName);
                    userLogin.saveLoginBean();
                    IMQuickUtils.updateNickName(nickName);
                    // 通过EventBus发送通知
                    NameCountEvent nameCountEvent = new NameCountEvent();
                    nameCountEvent.setCount(921); //修改名字传递的信息
                    nameCountEvent.setName(nickName);
                    EventBus.getDefault().post(nameCountEvent);
                    dev.utils.app.ActivityUtils.getManager().finishActivity(SetNickNameActivity.this);
                } else {
                    showToast(codeData.getMsg());
                }
            }
        });
    }

    /**
     * First of two requests for an ID card: it asks the server, using the user ID, whether the
     * number is taken. Code 1 with flag 1 shows an already-registered toast, code 1 with any other
     * flag starts updateIdCard, and any other code shows the server's msg. A network failure is
     * only logged, so the user sees no toast.
     */
    private void checkIdCardRegistration(final String resultCheck) {
        final LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        HttpRequest.execute(ApiRequests.bindAgentIdCard(loginBean.getUserID(), resultCheck), new AbsCallback<JSONObject>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dev.utils.app.logger.DevLogger.e(tag + e);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                try {
                    // getInt throws JSONException when code or flag is missing. The catch below
                    // only prints the trace, which leaves the screen open with no message.
                    if (result.getInt("code") == 1) {
                        if (result.getInt("flag") == 1) {
                            showToast("该用户已被注册");
                        } else {
                            String lal = loginBean.getLaiaiNumber();
                            updateIdCard(lal, resultCheck);
                        }
                    } else {
                        showToast(result.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the text box and runs the checks for the current type before any request. Company
     * names need only to be non-empty. Emails have no separate empty check, so isValidEmail alone
     * decides. ID cards must be non-empty and pass isValidIdCard before the registration check.
     */
    private void submitUserInfo() {
        String resultCheck = et_set_rename.getText().toString();
        if (this.type == TYPE_NICK_NAME) {
            if (TextUtils.isEmpty(resultCheck)) {
                showToast("昵称不能为空哦~");
            } else if (resultCheck.length() < 2) {
                showToast("昵称不能低于2位哦");
            } else if (resultCheck.length() > 20) {
                showToast("昵称长度不能超过20位哦~");
            } else {
                updateNickName(resultCheck);
            }
        } else if (this.type == TYPE_ID_CARD) {
            if (TextUtils.isEmpty(resultCheck)) {
                showToast("身份证号码不能为空哦~");
            } else {
                if (ValidateUtils.isValidIdCard(resultCheck)) {
                    checkIdCardRegistration(resultCheck);
                } else {
                    showToast("身份证号码不正确!");
                }
            }
        } else if (this.type == TYPE_COMPANY_NAME) {
            if (TextUtils.isEmpty(resultCheck)) {
                showToast("公司名称不能为空哦~");
            } else {
                updateCompanyName(resultCheck);
            }
        } else if (this.type == TYPE_EMAIL) {
            if (!ValidateUtils.isValidEmail(resultCheck)) {
                showToast("邮箱地址格式不正确");
            } else {
                updateEmail(resultCheck);
            }
        }
    }

    /**
     * Prefix for the failure log in checkIdCardRegistration. Although it is declared last, it is
     * set when the instance is constructed, before onCreate runs.
     */
    private String tag = SetNickNameActivity.class.getSimpleName();
}
