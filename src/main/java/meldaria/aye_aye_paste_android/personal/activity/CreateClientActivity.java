/*
 * Shows a form for adding or editing a client, and sends it to the server when the user confirms.
 * onCreate binds the views, then initView reads the "type" and "id" extras, attaches change
 * watchers and may prefill the form from a serialized ClientDetailBean.DataBean. After that
 * initTitleAndMode chooses the title and sets the starting value of mDirty. mDirty records unsaved
 * edits, and it decides both whether leaving asks for confirmation and whether saveClient sends
 * anything at all. A save request goes through HttpRequest. On success the activity posts an
 * EventMessage and finishes; on failure it only dismisses the progress dialog.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.bean.ClientDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import org.json.JSONObject;

/**
 * 描述:创建客户
 */
public class CreateClientActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.acc_back_iv)
    ImageView mAccBackIv;
    @BindView(R.id.acc_title_tv)
    TextView mAccTitleTv;
    @BindView(R.id.acc_title_rl)
    RelativeLayout mAccTitleRl;
    @BindView(R.id.acc_confirm_tv)
    TextView mAccConfirmTv;
    @BindView(R.id.acc_real_name_et)
    EditText mAccRealNameEt;
    @BindView(R.id.acc_real_name_tv)
    TextView mAccRealNameTv;
    @BindView(R.id.acc_mobile_et)
    EditText mAccMobileEt;
    @BindView(R.id.acc_mobile_tv)
    TextView mAccMobileTv;
    @BindView(R.id.acc_man_tv)
    TextView mAccManTv;
    @BindView(R.id.acc_woman_tv)
    TextView mAccWomanTv;
    @BindView(R.id.acc_sex_tv)
    TextView mAccSexTv;
    @BindView(R.id.acc_sex_rl)
    RelativeLayout mAccSexRl;
    @BindView(R.id.acc_company_tv)
    TextView mAccCompanyTv;
    @BindView(R.id.acc_company_et)
    EditText mAccCompanyEt;
    @BindView(R.id.acc_position_tv)
    TextView mAccPositionTv;
    @BindView(R.id.acc_position_et)
    EditText mAccPositionEt;
    @BindView(R.id.acc_industry_tv)
    TextView mAccIndustryTv;
    @BindView(R.id.acc_industry_et)
    EditText mAccIndustryEt;
    @BindView(R.id.acc_wx_tv)
    TextView mAccWxTv;
    @BindView(R.id.acc_wx_et)
    EditText mAccWxEt;
    @BindView(R.id.acc_qq_tv)
    TextView mAccQqTv;
    @BindView(R.id.acc_qq_et)
    EditText mAccQqEt;
    @BindView(R.id.acc_email_tv)
    TextView mAccEmailTv;
    @BindView(R.id.acc_email_et)
    EditText mAccEmailEt;
    @BindView(R.id.acc_remark_tv)
    TextView mAccRemarkTv;
    @BindView(R.id.acc_remark_et)
    EditText mAccRemarkEt;
    /**
     * Comes from the "type" extra and defaults to 0. Its values 923, 925, 926 and 927 select the
     * title, whether the form is prefilled, the starting dirty state, and the customer and
     * recommend values that are sent.
     */
    private int mType;
    /**
     * Comes from the "id" extra, and is replaced by data.id when the form is prefilled.
     */
    private int mClientId;
    /**
     * 是否有待保存的修改
     */
    private boolean mDirty;
    /**
     * Sent as-is in the save request unless prefilling replaces it with data.openId.
     */
    private String mOpenId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_client);
        // Must run before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        // Must come after initView: fillForm's setText calls fire the DirtyTextWatchers and set
        // mDirty, and this call resets it so the prefilled form starts clean, except for types 926
        // and 927.
        initTitleAndMode();
    }

    @Override
    public void onBackPressed() {
        // Same branch as the back icon in onClick: unsaved edits trigger the dialog, and otherwise
        // the activity leaves at once.
        if (mDirty) {
            showConfirmDialog();
        } else {
            ActivityNavigator.finishAllActivities(this);
        }
    }

    private void showConfirmDialog() {
        // The left action leaves without saving. The right action runs saveClient, which can still
        // stop with a validation toast.
        BaseDialog baseDialog = new BaseDialog(this, "提示", "客户资料已更新，是否保存更新记录", "取消", "保存", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
                ActivityNavigator.finishActivitiesOf(CreateClientActivity.class);
            }

            @Override
            public void onRightClick() {
                saveClient();
            }
        });

        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
    }

    @Override
    @OnClick({R.id.acc_back_iv, R.id.acc_confirm_tv, R.id.acc_man_tv, R.id.acc_woman_tv})
    public void onClick(View v) {
        // The base class handles every click first, before the switch on the id.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.acc_back_iv:
                // Ignores a repeated tap on the same id that isClickUtils.isFastDoubleClick
                // reports as too soon.
                if (ClickUtils.isFastDoubleClick(R.id.acc_back_iv)) return;
                if (mDirty) {
                    showConfirmDialog();
                } else {
                    ActivityNavigator.finishAllActivities(this);
                }

                break;
            case R.id.acc_confirm_tv:
                if (ClickUtils.isFastDoubleClick(R.id.acc_confirm_tv)) return;
                saveClient();
                break;
            case R.id.acc_man_tv:
                // Any tap on a gender marks the form dirty, even a tap on the gender that is
                // already selected.
                mDirty = true;
                setGender(true);
                break;
            case R.id.acc_woman_tv:
                mDirty = true;
                setGender(false);
                break;

        }
    }

    /**
     * 保存客户
     */
    private void saveClient() {

        String realName = DevCommonUtils.toClearSpaceTrim(mAccRealNameEt.getText().toString());
        String mobile = DevCommonUtils.toClearSpaceTrim(mAccMobileEt.getText().toString());
        // Encodes 0 when the man option is selected and 1 otherwise, which includes the case where
        // neither option is selected. fillForm uses the same encoding in reverse.
        int sex = !mAccManTv.isSelected() ? 1 : 0;
        String company = DevCommonUtils.toClearSpaceTrim(mAccCompanyEt.getText().toString());
        String post = DevCommonUtils.toClearSpaceTrim(mAccPositionEt.getText().toString());
        String industry = DevCommonUtils.toClearSpaceTrim(mAccIndustryEt.getText().toString());
        String wx = DevCommonUtils.toClearSpaceTrim(mAccWxEt.getText().toString());
        String qq = DevCommonUtils.toClearSpaceTrim(mAccQqEt.getText().toString());
        // The email goes through toCheckValue, while every other field goes through
        // toClearSpaceTrim.
        String email = DevCommonUtils.toCheckValue(mAccEmailEt.getText().toString());
        String remark = DevCommonUtils.toClearSpaceTrim(mAccRemarkEt.getText().toString());

        // The checks run in this order and stop at the first failure. A name is required. A WeChat
        // id, if present, needs at least 6 characters, so "abc12" is rejected. An email, if
        // present, must pass ValidateUtils.isEmail. The mobile number is not checked.
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入您的姓名");
            return;
        }
        if (!TextUtils.isEmpty(wx) && wx.length() < 6) {
            showToast("输入微信号有误");
            return;
        }

        if (!TextUtils.isEmpty(email) && !ValidateUtils.isEmail(email)) {
            showToast("请输入正确的邮箱");
            return;
        }

        // Worked values: types 923, 926 and 927 give customer 1, and 925 or a missing type (0)
        // gives 2.
        int customer = (mType == 923 || mType == 926 || mType == 927) ? 1 : 2;

        // Worked values: 923 gives 1, 927 gives 2 and 926 gives 3. Any other type keeps the
        // default of 1, and the result is sent as the request's flag.
        int recommend = 1;
        if (mType == 923) {
            recommend = 1;
        } else if (mType == 927) {
            recommend = 2;
        } else if (mType == 926) {
            recommend = 3;
        }
        // A form that is valid but unchanged sends no request and just leaves.
        if (mDirty) {
            //提交保存
            showProgressDialog("保存中");
            requestSave(recommend, customer, company, email, mClientId, realName, industry, mobile, qq, wx, post, remark, sex, mOpenId);
        } else {
            ActivityNavigator.finishAllActivities(CreateClientActivity.this);
        }

    }

    private void initData() {

    }

    private void initView() {
        mType = getIntent().getIntExtra("type", 0);
        mClientId = getIntent().getIntExtra("id", 0);
        // Each field gets its own watcher. Any text change sets mDirty, including programmatic
        // changes made by fillForm.
        mAccRealNameEt.addTextChangedListener(new DirtyTextWatcher());
        mAccMobileEt.addTextChangedListener(new DirtyTextWatcher());
        mAccCompanyEt.addTextChangedListener(new DirtyTextWatcher());
        mAccPositionEt.addTextChangedListener(new DirtyTextWatcher());
        mAccIndustryEt.addTextChangedListener(new DirtyTextWatcher());
        mAccWxEt.addTextChangedListener(new DirtyTextWatcher());
        mAccQqEt.addTextChangedListener(new DirtyTextWatcher());
        mAccEmailEt.addTextChangedListener(new DirtyTextWatcher());
        mAccRemarkEt.addTextChangedListener(new DirtyTextWatcher());

        // Only type 923 preselects a gender without data. Types 925, 926 and 927 get one from the
        // data, and other types start with neither option selected.
        if (mType == 923) {
            setGender(true);
        }
        // The form is prefilled only for these types and only when a "data" extra is present. In
        // that case the record's id and openId replace the defaults.
        if (mType == 925 || mType == 927 || mType == 926) {
            ClientDetailBean.DataBean data = (ClientDetailBean.DataBean) getIntent().getSerializableExtra("data");
            if (data != null) {
                mClientId = data.id;
                mOpenId = data.openId;
                fillForm(data);
            }

        }


    }

    private void fillForm(ClientDetailBean.DataBean data) {
        mAccRealNameEt.setText(DevCommonUtils.toCheckValue(data.name));
        mAccMobileEt.setText(DevCommonUtils.toCheckValue(data.phone));
        // A sex value of 0 selects the man option, and any other value selects the woman option.
        setGender(data.sex == 0);
        mAccCompanyEt.setText(DevCommonUtils.toCheckValue(data.company));
        mAccPositionEt.setText(DevCommonUtils.toCheckValue(data.position));
        mAccIndustryEt.setText(DevCommonUtils.toCheckValue(data.industry));
        mAccWxEt.setText(DevCommonUtils.toCheckValue(data.weChat));
        mAccQqEt.setText(DevCommonUtils.toCheckValue(data.qq));
        mAccEmailEt.setText(DevCommonUtils.toCheckValue(data.email));
        mAccRemarkEt.setText(DevCommonUtils.toCheckValue(data.remark));
    }

    /**
     * Keeps the selected state and the text colour of the two options in step. saveClient reads
     * only mAccManTv.isSelected().
     */
    private void setGender(boolean isMan) {
        if (isMan) {//男获取焦点
            mAccManTv.setSelected(true);
            mAccWomanTv.setSelected(false);
            mAccManTv.setTextColor(getResources().getColor(R.color.white));
            mAccWomanTv.setTextColor(getResources().getColor(R.color.c_333333));
        } else {
            mAccManTv.setSelected(false);
            mAccWomanTv.setSelected(true);
            mAccManTv.setTextColor(getResources().getColor(R.color.c_333333));
            mAccWomanTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void requestSave(int flag, int customer, String company, String email, int id, String realName, String industry,
                             String mobile, String qq, String wx, String position, String remark, int sex, String openId) {

        HttpRequest.send(ApiRequests.saveClient(flag, customer, company, email, id, realName, industry, mobile, qq, wx, position, remark, sex, openId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                // The response is serialized back to a string for ResultCode to parse. Its message
                // is shown when the result is not a success.
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // Posts an EventMessage with code 113 through EventBusUtils2 before leaving
                    // and showing the success toast.
                    EventBusUtils2.post(new EventMessage<>(113));
                    ActivityNavigator.finishAllActivities(CreateClientActivity.this);
                    showToast("保存成功");
                } else {
                    showToast(resultCode.getMessage());
                }

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // A failure only removes the dialog. The activity stays open and mDirty stays set,
                // so confirming again retries the save.
                dismissProgressDialog();
            }
        });
    }


    private void initTitleAndMode() {
        // Types 923 and 926 use the add title, and all other types, including 0, use the edit
        // title.
        if (mType == 923 || mType == 926) {
            mAccTitleTv.setText("添加客户");
            setTitle("添加客户");
        } else {
            mAccTitleTv.setText("编辑客户资料");
            setTitle("编辑客户资料");
        }

        // Types 926 and 927 start dirty, so confirming sends a request even when nothing was
        // edited. All other types start clean.
        if (mType == 926 || mType == 927) {
            mDirty = true;
        } else {
            mDirty = false;
        }
    }


    /**
     * Marks the form dirty on any text change in the field it is attached to.
     */
    private class DirtyTextWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            mDirty = true;
        }
    }

}
