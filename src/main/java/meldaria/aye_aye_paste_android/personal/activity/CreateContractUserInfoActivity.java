/*
 * Collects a contract user's name, certificate type and certificate number and sends them to the
 * e-sign user service, creating or updating the user according to the integer "type" extra read
 * into mode. onCreate binds the views and reads mode and the stored unique id. In mode 2 it then
 * loads the existing record to prefill the form; in any other mode it starts tracking edits at
 * once. Last it sets the title. The text watchers and the type chooser share the edited flag,
 * which decides whether leaving the page asks for confirmation. Submitting validates the input and
 * posts JSON; on success it requests a retail token, saves the result to shared preferences and
 * closes the page.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.item.CertificateType;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.bean.ContractUserInfoBean;
import meldaria.aye_aye_paste_android.personal.bean.ContractUserInfoRequestBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * <p>Description: 创建合同用户信息页</p>
 */
public class CreateContractUserInfoActivity extends BaseActivity {

    /**
     * The views below are assigned by ButterKnife.bind in onCreate, so none of them may be used
     * before that call.
     */
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.accui_name_et)
    EditText mAccuiNameEt;
    @BindView(R.id.accui_name_mobile_ll)
    LinearLayout mAccuiNameMobileLl;
    @BindView(R.id.accui_id_card_type_tv)
    TextView mAccuiIdCardTypeTv;
    @BindView(R.id.accui_id_card_et)
    EditText mAccuiIdCardEt;
    @BindView(R.id.acl_confirm_tv)
    TextView mAclConfirmTv;
    @BindView(R.id.accui_mobile_tv)
    TextView mAccuiMobileTv;

    /**
     * 操作模式 1-创建用户，2-修改用户信息
     */
    private int mode;

    /**
     * 用户唯一标识uid
     */
    private String userKey;

    /**
     * 证件类型
     */
    private String licenseType = "IDCard";

    /**
     * 用户有无进行过编辑 默认false 第一次进行输入编辑 改为true
     */
    private boolean edited;

    /**
     * Both watchers re-check the confirm button on every change and mark the form as edited. They
     * are attached only after any prefilled text is set, so filling the form does not count as an
     * edit.
     */
    private class NameTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateConfirmButton();
            edited = true;
        }
    }

    /**
     * Mirrors NameTextWatcher for the certificate number field; a change in either field re-checks
     * both lengths in updateConfirmButton.
     */
    private class IdCardTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateConfirmButton();
            edited = true;
        }
    }

    /**
     * 根据姓名和证件号的输入更新确认按钮状态
     */
    private void updateConfirmButton() {
        // The button is enabled only when both fields have content. The name is counted after
        // trimming and removing every space, the number only after trimming: a name of "  " gives
        // 0 and disables the button, while " a b " gives 2. Disabling sets alpha to 0.5 and turns
        // off both clickable and enabled.
        try {
            //name不包含空格的长度
            int realNameLen = mAccuiNameEt.getText().toString().trim().replaceAll(" ", "").length();
            //身份证号的长度
            int idCardNumberLen = mAccuiIdCardEt.getText().toString().trim().length();
            if (realNameLen == 0 || idCardNumberLen == 0) {
                mAclConfirmTv.setAlpha(0.5f);
                mAclConfirmTv.setClickable(false);
                mAclConfirmTv.setEnabled(false);
            } else {
                mAclConfirmTv.setAlpha(1f);
                mAclConfirmTv.setClickable(true);
                mAclConfirmTv.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交用户信息
     */
    private void submitUserInfo() {
        //空格移除
        String realNameInput = mAccuiNameEt.getText().toString().replaceAll(" ", "");
        // Spaces are stripped from both inputs before the checks, so a field holding only spaces
        // is rejected here as empty.
        String idCardInput = mAccuiIdCardEt.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(realNameInput)) {
            showToast("请输入用户姓名");
            return;
        }
        //需要汉字校验
        boolean validName = ValidateUtils.isValidName(realNameInput);
        // ValidateUtils.isValidName judges the space-free name; if it fails, submission stops with
        // a toast.
        if (!validName) {
            showToast("姓名只能输入中英文");
            return;
        }
        if (TextUtils.isEmpty(idCardInput)) {
            showToast("请填写证件号码");
            return;
        }
        // The progress dialog shown here is dismissed in both callbacks of postUserInfo.
        showProgressDialog("提交中...");
        //拼装请求参数转化为json
        String jsonParam = buildUserInfoJson(realNameInput, licenseType, idCardInput);
        //提交
        postUserInfo(jsonParam);
    }

    /**
     * @param json 用户信息json
     */
    private void postUserInfo(String json) {
        // mode is passed to ApiRequests.saveEsignUser along with the JSON. A failed request only
        // dismisses the dialog and shows no message; a rejected one shows the server's message and
        // keeps the page open.
        HttpRequest.execute(ApiRequests.saveEsignUser(mode, json), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                // Only a successful result moves on to fetchRetailToken, and that is the call that
                // closes the page.
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    showToast("用户信息已更新");
                    //提交成功后拉去retailToken
                    fetchRetailToken();
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 构建提交用户信息
     *
     * @param realName    姓名
     * @param licenseType 证件类型
     * @param idCardInput 证件号
     * @return 用户信息json
     */
    private String buildUserInfoJson(String realName, String licenseType, String idCardInput) {
        // The contact mobile comes from the logged-in user, not from the form, and the certificate
        // number is written to both licenseNumber and uniqueId.
        ContractUserInfoRequestBean bean = new ContractUserInfoRequestBean();
        bean.contactsMobile = DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getMobile());
        bean.licenseNumber = idCardInput;
        bean.licenseType = licenseType;
        bean.uniqueId = idCardInput;
        bean.name = realName;
        return JsonUtils.toJson(bean);
    }

    /**
     * 根据用户的唯一标识查询用户信息
     *
     * @param userKey 用户唯一标识 uid
     */
    private void loadUserInfo(String userKey) {
        // Runs only in mode 2. A network failure falls back to fillUserInfo(null), which still
        // attaches the edit watchers, so the form then behaves like an empty one.
        HttpRequest.executeGet(ApiRequests.getEsignUserDetail(userKey), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                fillUserInfo(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // The whole response is parsed again as ContractUserInfoBean, and only its
                    // data part fills the form.
                    ContractUserInfoBean bean = new Gson().fromJson(response.toString(), ContractUserInfoBean.class);
                    fillUserInfo(bean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The mobile shown is the login account's. Mode 2 leaves attaching the watchers to
        // fillUserInfo so that prefilled text does not set edited; any other mode, including the
        // default 0, attaches them now.
        mAccuiMobileTv.setText(DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getMobile()));
        if (mode == 2) {
            loadUserInfo(userKey);
        } else {
            mAccuiNameEt.addTextChangedListener(new NameTextWatcher());
            mAccuiIdCardEt.addTextChangedListener(new IdCardTextWatcher());
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // mode is read here, before initData and setupTitle branch on it; a missing extra gives 0.
        mode = getIntent().getIntExtra("type", 0);
        // userKey comes from AgentInfoUtils, not from the intent, and is used only for the mode 2
        // lookup.
        userKey = AgentInfoUtils.getEsignUniqueId();
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
    }


    /**
     * Both the title bar and the activity title show the creation text only for mode 1; every
     * other mode gets the modify text. The left button follows the same rule as onBackPressed:
     * confirm if edited, otherwise close.
     */
    private void setupTitle() {
        TopViewUtils.setTitleText(mTopTitle, mode == 1 ? "创建用户信息" : "修改用户信息");
        setTitle(mode == 1 ? "创建用户信息" : "修改用户信息");
        TopViewUtils.setTitleListener(mTopTitle, new TopViewUtils.TitleBarListener() {
            @Override
            public void onLeftClick() {
                if (edited) {
                    showConfirmDialog();
                } else {
                    ActivityNavigator.finishActivitiesOf(CreateContractUserInfoActivity.class);
                }
            }
        });
    }

    /**
     * 请求获取retailToken值
     */
    private void fetchRetailToken() {
        // Uses the login mobile and token to get a retail token after a successful save. Failures
        // and non-success results are ignored and the page stays open. On success the access
        // token, the user id and the whole data object (as JSON under "na_agent_info") are stored
        // before the page is finished.
        UserLoginManager currentUser = UserLoginManager.INSTANCE;
        HttpRequest.execute(ApiRequests.acmeLogin(DevCommonUtils.toCheckValue(currentUser.loginBean.getMobile()),
                        DevCommonUtils.toCheckValue(currentUser.loginBean.getToken())),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        ResultCode result = ResultCode.getResultCode(response.toString());
                        if (!result.isSuccess()) {
                            return;
                        }
                        RetailTokenBean retailTokenBean = new Gson().fromJson(response.toString(), RetailTokenBean.class);
                        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.currentActivity,
                                "retailToken", DevCommonUtils.toCheckValue(retailTokenBean.data.accessToken));
                        SharedPreferencesUtils.putObjectToPrefs(BaseApplication.currentActivity,
                                "retailUserId", retailTokenBean.data.userId);
                        SharedPreferencesUtils.putObjectAsJson("na_agent_info", retailTokenBean.data);
                        ActivityNavigator.finishActivitiesOf(CreateContractUserInfoActivity.class);
                    }
                });
    }

    /**
     * 数据填充，无数据时仅绑定编辑事件
     *
     * @param data 用户信息
     */
    private void fillUserInfo(ContractUserInfoBean.DataBean data) {
        // Null data, from a failed load, only attaches the watchers and leaves the fields as laid
        // out.
        if (null == data) {
            mAccuiNameEt.addTextChangedListener(new NameTextWatcher());
            mAccuiIdCardEt.addTextChangedListener(new IdCardTextWatcher());
            return;
        }
        //填充用户真实名称
        mAccuiNameEt.setText(DevCommonUtils.toCheckValue(data.name));
        int realNameLen = mAccuiNameEt.getText().toString().trim().replaceAll(" ", "").length();
        // The cursor index is the name's length without spaces, which never exceeds the text
        // length, so setSelection stays in range.
        mAccuiNameEt.setSelection(realNameLen); //设置光标的位置
        Drawable drawable = UiUtils.paddingDrawable(R.drawable.arrow_right_gray);
        // A certificate number already on record locks the number field and the type selector,
        // removes the selector's arrow and greys both. Otherwise both stay editable and the arrow
        // is shown.
        if (!TextUtils.isEmpty(data.licenseNumber)) {
            mAccuiIdCardEt.setEnabled(false);
            mAccuiIdCardTypeTv.setEnabled(false);
            mAccuiIdCardTypeTv.setCompoundDrawables(null, null, null, null);
            mAccuiIdCardTypeTv.setTextColor(getResources().getColor(R.color.c_999999));
            mAccuiIdCardEt.setTextColor(getResources().getColor(R.color.c_999999));
        } else {
            mAccuiIdCardEt.setEnabled(true);
            mAccuiIdCardTypeTv.setEnabled(true);
            mAccuiIdCardTypeTv.setCompoundDrawables(null, null, drawable, null);
            mAccuiIdCardTypeTv.setTextColor(getResources().getColor(R.color.c_333333));
            mAccuiIdCardEt.setTextColor(getResources().getColor(R.color.c_333333));
        }
        // The stored licenseType replaces the default, so a resubmit without touching the type
        // sends the recorded type.
        licenseType = data.licenseType;
        //填充证件类型显示
        mAccuiIdCardTypeTv.setText(CertificateType.getTypeName(licenseType));
        //填充证件号码
        mAccuiIdCardEt.setText(DevCommonUtils.toCheckValue(data.licenseNumber));
        int idCardNumberLen = mAccuiIdCardEt.getText().toString().trim().replaceAll(" ", "").length();
        mAccuiIdCardEt.setSelection(idCardNumberLen); //设置光标位置
        //绑定编辑事件
        mAccuiNameEt.addTextChangedListener(new NameTextWatcher());
        // Both watchers are registered only after both setText calls, so filling the form neither
        // runs updateConfirmButton nor marks it edited.
        mAccuiIdCardEt.addTextChangedListener(new IdCardTextWatcher());
    }

    /**
     * 展示证件类型切换
     */
    private void showLicenseTypeChoice() {
        // Picking any entry marks the form edited, even if it is the current type. It updates both
        // the shown label and the licenseType sent on submit, passing ID-card defaults to
        // toCheckValue for the label and the code.
        RetailChoiceDialog dialog = new RetailChoiceDialog(this, new RetailChoiceDialog.ChoiceListener() {
            @Override
            public void onSelect(String code, String label) {
                edited = true;
                mAccuiIdCardTypeTv.setText(DevCommonUtils.toCheckValue("身份证", label));
                licenseType = DevCommonUtils.toCheckValue("IDCard", code);
            }
        });
        dialog.showType(11);
    }

    /**
     * The left button's listener does nothing; only the right button closes the page, discarding
     * unsent edits.
     */
    private void showConfirmDialog() {
        BaseDialog dialog = new BaseDialog(this, "提示", "已编辑的内容尚未提交，确认退出吗", "取消", "确认", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                ActivityNavigator.finishActivitiesOf(CreateContractUserInfoActivity.class);
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    /**
     * System back follows the same rule as the title bar's left button.
     */
    @Override
    public void onBackPressed() {
        if (edited) {
            showConfirmDialog();
        } else {
            ActivityNavigator.finishActivitiesOf(CreateContractUserInfoActivity.class);
        }
    }

    /**
     * Both the certificate type label and the confirm button route here; the confirm button
     * reaches it only while it is enabled.
     */
    @OnClick({R.id.accui_id_card_type_tv, R.id.acl_confirm_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks for which ClickUtils.isFastDoubleClick returns true are dropped before dispatch.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            //证件类型改变
            case R.id.accui_id_card_type_tv:
                showLicenseTypeChoice();
                break;
            //确定
            case R.id.acl_confirm_tv:
                submitUserInfo();
                break;
        }

    }

    /**
     * Views must be bound before initView and initData touch them, and initView sets mode before
     * initData and setupTitle read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_contract_user_info);
        ButterKnife.bind(this);
        initView();
        initData();
        setupTitle();
    }

}
