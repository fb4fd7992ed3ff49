/*
 * Collects and submits an affiliated company's record: company identity, legal representative,
 * licence, company region and address, operator contact and region, and invoicing bank data.
 * Intent extras fix the mode when the screen opens. In edit mode the record is fetched and shown
 * in the form, and the edited flag is then cleared; in add mode the form starts empty. Every text
 * change and picker choice sets the shared edited flag, which both the back key and the title-bar
 * back read to choose between an exit confirmation and closing at once. Saving validates the
 * fields in a fixed order, builds a request bean, posts it as JSON, and on success broadcasts an
 * event and closes the screen.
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
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.item.CertificateType;
import meldaria.aye_aye_paste_android.im.utils.item.EnterpriseCertType;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.bean.CompanyDetailBean;
import meldaria.aye_aye_paste_android.personal.bean.CreateCompanyRequestBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;

import org.json.JSONObject;

/**
 * Picker and dialog choices (regions, certificate types) live in fields rather than in the views,
 * so buildRequestJson reads them from fields, while typed text is read from the EditTexts at
 * submit time.
 */
public class CreateCompanyActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.acc_ll)
    LinearLayout mAccLl;
    @BindView(R.id.acc_company_name_et)
    EditText mAccCompanyNameEt;
    @BindView(R.id.acc_legal_person_et)
    EditText mAccLegalPersonEt;
    @BindView(R.id.acc_id_card_et)
    EditText mAccIdCardEt;
    @BindView(R.id.acc_id_card_type_tv)
    TextView mAccIdCardTypeTv;
    @BindView(R.id.acc_licenses_type_tv)
    TextView mAccLicensesTypeTv;
    @BindView(R.id.acc_licenses_et)
    EditText mAccLicensesEt;
    @BindView(R.id.acc_mobile_et)
    EditText mAccMobileEt;
    @BindView(R.id.acc_address_tv)
    TextView mAccAddressTv;
    @BindView(R.id.acc_address_detail_et)
    EditText mAccAddressDetailEt;
    @BindView(R.id.acc_actual_name_et)
    EditText mAccActualNameEt;
    @BindView(R.id.acc_actual_id_card_et)
    EditText mAccActualIdCardEt;
    @BindView(R.id.acc_actual_mobile_et)
    EditText mAccActualMobileEt;
    @BindView(R.id.acc_actual_wx_et)
    EditText mAccActualWxEt;
    @BindView(R.id.acc_actual_address_tv)
    TextView mAccActualAddressTv;
    @BindView(R.id.acc_actual_address_detail_et)
    EditText mAccActualAddressDetailEt;
    @BindView(R.id.acc_bank_name_et)
    EditText mAccBankNameEt;
    @BindView(R.id.acc_bank_number_et)
    EditText mAccBankNumberEt;
    @BindView(R.id.acc_bank_mobile_et)
    EditText mAccBankMobileEt;
    @BindView(R.id.acl_save_tv)
    TextView mAclSaveTv;
    @BindView(R.id.acc_company_info_tv)
    TextView mAccCompanyInfoTv;
    @BindView(R.id.acc_company_info_ll)
    LinearLayout mAccCompanyInfoLl;
    @BindView(R.id.acc_actual_info_tv)
    TextView mAccActualInfoTv;
    @BindView(R.id.acc_actual_info_ll)
    LinearLayout mAccActualInfoLl;
    @BindView(R.id.acc_invoice_info_tv)
    TextView mAccInvoiceInfoTv;
    /**
     * Starts as IDCard, so a form whose legal certificate type is never picked still sends this
     * value.
     */
    private String legalLicenseType = "IDCard"; //法定代表人证件类型
    /**
     * Stays null until chosen in the dialog or loaded by showDetail; submitForm treats null and
     * empty alike and blocks saving.
     */
    private String licenseType ;  // 证照类型
    /**
     * Read from the "type" extra, 0 when absent; only 2 triggers loading, and initTitleBar treats
     * every value except 1 as edit mode.
     */
    private  int type;                  /*1 添加 2 修改*/
    /**
     * Starts from the "id" extra, is replaced by the loaded record's id in showDetail, and is sent
     * as the request's id.
     */
    private  int recordId;                //企业认证记录id
    /**
     * Set by every text watcher and picker callback; cleared only after a successful detail load.
     */
    private  boolean edited;                //记录是否有修改
    /**
     * Region ids stay 0 until a picker or showDetail fills them; submitForm uses areaId == 0 and
     * actualProvinceId == 0 to detect an unpicked region.
     */
    private  int provinceId;                //公司省的id
    private   int cityId;                   //市的id
    private   int areaId;                   //区的id
    private  int actualProvinceId;            //经营人省的id
    private  int actualCityId;                //经营人市的id
    private  int actualAreaId;               //经营人区的id
    private   String provinceName;                //公司省的name
    private   String cityName;                   //市的name
    private   String areaName;                   //区的name
    private   String actualProvinceName;         //经营人省的name
    private   String actualCityName;                //经营人市的name
    private   String actualAreaName;               //经营人区的name
    /**
     * Passed to buildRequestJson as organizeId.
     */
    private  String companyId;      //公司id
    private  String organizeNo;      //公司编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_company);
        ButterKnife.bind(this);
        // initView must run first, because initData and initTitleBar both branch on type, which
        // initView reads from the intent.
        initView();
        initData();
        initTitleBar();

    }
    private void initView(){
        type = getIntent().getIntExtra("type", 0);
        companyId=getIntent().getStringExtra("companyId");
        recordId = getIntent().getIntExtra("id", 0);
        organizeNo = getIntent().getStringExtra("organizeNo");
        bindTextWatchers();
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        // The same three-role test that submitForm uses to make the bank fields mandatory, so the
        // label tells the user whether invoicing data will be required.
        if (AgentInfoUtils.isOrderSource() || AgentInfoUtils.isPartner() || AgentInfoUtils.isSupervisorLevel()) {
            mAccInvoiceInfoTv.setText("开票信息(必填)");
        } else {
            mAccInvoiceInfoTv.setText("开票信息(非必填)");
        }
    }


    /**
     * 获取详情
     */
    private void initData() {
        // Add mode loads nothing; the form stays empty.
        if (type == 2) {
            loadCompanyDetail();
        }
    }

    /**
     * 设置监听器
     */
    private void bindTextWatchers() {
        // Each call adds a fresh watcher to every field instead of replacing the old one; it runs
        // here from initView and again at the end of showDetail, so after a load each field
        // carries more than one watcher.
        mAccCompanyNameEt.addTextChangedListener(new CompanyFormWatcher());
        mAccLegalPersonEt.addTextChangedListener(new CompanyFormWatcher());
        mAccIdCardEt.addTextChangedListener(new CompanyFormWatcher());
        mAccLicensesEt.addTextChangedListener(new CompanyFormWatcher());
        mAccMobileEt.addTextChangedListener(new CompanyFormWatcher());
        mAccActualNameEt.addTextChangedListener(new CompanyFormWatcher());
        mAccActualIdCardEt.addTextChangedListener(new CompanyFormWatcher());
        mAccActualMobileEt.addTextChangedListener(new CompanyFormWatcher());
        mAccActualWxEt.addTextChangedListener(new CompanyFormWatcher());
        mAccActualAddressDetailEt.addTextChangedListener(new CompanyFormWatcher());
        mAccAddressDetailEt.addTextChangedListener(new CompanyFormWatcher());
        mAccBankNameEt.addTextChangedListener(new CompanyFormWatcher());
        mAccBankNumberEt.addTextChangedListener(new CompanyFormWatcher());
        mAccBankMobileEt.addTextChangedListener(new CompanyFormWatcher());

    }

    /**
     * 输入框监听
     */
    private class CompanyFormWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Also fires for programmatic setText in showDetail, which is why loadCompanyDetail
            // clears edited after filling the form.
            refreshSaveButton();
            edited = true;
        }
    }


    @OnClick({R.id.acc_address_tv, R.id.acc_id_card_type_tv, R.id.acc_licenses_type_tv, R.id.acc_actual_address_tv, R.id.acl_save_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Keyed by view id, so a quick second tap on the same control, such as save, is dropped
        // before the switch.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.acc_address_tv:   // 公司地址
                pickAddress();
                break;
            case R.id.acc_actual_address_tv:  // 经营人地址
                pickActualAddress();
                break;
            case R.id.acc_id_card_type_tv:
                chooseIdCardType();
                break;
            case R.id.acc_licenses_type_tv:
                chooseLicenseType();
                break;
            case R.id.acl_save_tv:
                submitForm();
                break;
        }
    }

    /**
     * 公司地址选择
     */
    private void pickAddress() {
        // The picker is anchored on mAccLl. The shown label joins the three names with no
        // separator, while the ids and names are kept in fields for the request.
        AreaUtils.showAreaPicker(this, mAccLl, new AreaUtils.AddressSelectListener() {
            @Override
            public void onAreaSelected(String provinceCodeCurrent, String cityCodeCurrent, String areaCodeCurrent, String provinceNameCurrent, String cityNameCurrent, String areaNameCurrent) {
                edited = true;
                // A non-zero areaId is what satisfies the company-region check in submitForm.
                provinceId = DevConvertUtils.toInt(provinceCodeCurrent);
                cityId = DevConvertUtils.toInt(cityCodeCurrent);
                areaId = DevConvertUtils.toInt(areaCodeCurrent);
                provinceName = provinceNameCurrent;
                cityName = cityNameCurrent;
                areaName = areaNameCurrent;
                mAccAddressTv.setText(DevCommonUtils.toCheckValue(provinceNameCurrent + cityNameCurrent + areaNameCurrent));
            }
        });
    }

    /**
     * 经营人地址选择
     */
    private void pickActualAddress() {
        AreaUtils.showAreaPicker(this, mAccLl, new AreaUtils.AddressSelectListener() {
            @Override
            public void onAreaSelected(String provinceCodeCurrent, String cityCodeCurrent, String areaCodeCurrent, String provinceNameCurrent, String cityNameCurrent, String areaNameCurrent) {
                edited = true;
                // actualProvinceId is the value submitForm checks for the operator region.
                actualProvinceId = DevConvertUtils.toInt(provinceCodeCurrent);
                actualCityId = DevConvertUtils.toInt(cityCodeCurrent);
                actualAreaId = DevConvertUtils.toInt(areaCodeCurrent);
                actualProvinceName = provinceNameCurrent;
                actualCityName = cityNameCurrent;
                actualAreaName = areaNameCurrent;
                mAccActualAddressTv.setText(DevCommonUtils.toCheckValue(provinceNameCurrent + cityNameCurrent + areaNameCurrent));
            }
        });
    }

    /**
     * 选择法定代表人证件类型
     */
    private void chooseIdCardType() {
        new RetailChoiceDialog(this, new RetailChoiceDialog.ChoiceListener() {
            @Override
            public void onSelect(String value, String label) {
                edited = true;
                // When the dialog gives no label, the ID-card text is shown, which matches the
                // default in legalLicenseType.
                mAccIdCardTypeTv.setText(DevCommonUtils.toCheckValue("身份证", label));
                // Falls back to IDCard when no value comes back, so the default type survives an
                // empty choice.
                legalLicenseType = DevCommonUtils.toCheckValue("IDCard", value);
            }
        }).showType(11);
    }

    /**
     * 选择证照类型
     */
    private void chooseLicenseType() {
        new RetailChoiceDialog(this, new RetailChoiceDialog.ChoiceListener() {
            @Override
            public void onSelect(String value, String label) {
                edited = true;
                mAccLicensesTypeTv.setText(DevCommonUtils.toCheckValue("", label));
                // Taken as-is; an empty value still fails the licenseType check in submitForm.
                licenseType = value;
            }
        }).showType(12);
    }


    /**
     * 提交表单
     */
    private void submitForm() {
        // replaceAll(" ", "") removes every ASCII space anywhere in the text, not only at the
        // ends, so "A B" becomes "AB"; tabs and other whitespace are kept.
        String companyName = mAccCompanyNameEt.getText().toString().replaceAll(" ", "");
        String legalPerson = mAccLegalPersonEt.getText().toString().replaceAll(" ", "");
        String idCard = mAccIdCardEt.getText().toString().replaceAll(" ", "");
        String mobile = mAccMobileEt.getText().toString().replaceAll(" ", "");

        String licenses = mAccLicensesEt.getText().toString().replaceAll(" ", "");

        String addressDetail = mAccAddressDetailEt.getText().toString().replaceAll(" ", "");

        String actualName = mAccActualNameEt.getText().toString().replaceAll(" ", "");
        String actualIdCard = mAccActualIdCardEt.getText().toString().replaceAll(" ", "");
        String actualMobile = mAccActualMobileEt.getText().toString().replaceAll(" ", "");
        String actualWx = mAccActualWxEt.getText().toString().replaceAll(" ", "");
        String actualAddressDetail = mAccActualAddressDetailEt.getText().toString().replaceAll(" ", "");

        String bankNameEt = mAccBankNameEt.getText().toString().replaceAll(" ", "");
        String bankNumberEt = mAccBankNumberEt.getText().toString().replaceAll(" ", "");
        String bankMobileEt = mAccBankMobileEt.getText().toString().replaceAll(" ", "");
        // Checks run in a fixed order and stop at the first failure with one toast, so the
        // earliest problem in the form is reported first.
        if (TextUtils.isEmpty(companyName)) {
            showToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(legalPerson)) {
            showToast("请输入法定代表人姓名");
            return;
        }

        // The legal person's name is validated right after its empty check. The operator's name is
        // validated only after all operator fields, so an operator name containing digits together
        // with an empty WeChat field shows the WeChat message first.
        if(!ValidateUtils.isValidName(legalPerson)){
            showToast("姓名只能输入中英文");
            return;
        }


        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入证件号码");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(licenseType)) {
            showToast("请选择证照类型");
            return;
        }
        if (TextUtils.isEmpty(licenses)) {
            showToast("请输入证照号码");
            return;
        }

        // The company region is tested through areaId, the operator region through
        // actualProvinceId.
        if (areaId == 0) {
            showToast("请选择公司所在地区");
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            showToast("请输入公司详细地址");
            return;
        }
        if (TextUtils.isEmpty(actualName)) {
            showToast("请输入经营人姓名");
            return;
        }
        if (TextUtils.isEmpty(actualIdCard)) {
            showToast("请输入经营人身份证号");
            return;
        }
        if (TextUtils.isEmpty(actualMobile)) {
            showToast("请输入经营人联系电话");
            return;
        }
        if (TextUtils.isEmpty(actualWx)) {
            showToast("请输入经营人微信");
            return;
        }
        if (actualProvinceId == 0) {
            showToast("请选择经营人所在地区");
            return;
        }
        if (TextUtils.isEmpty(actualAddressDetail)) {
            showToast("请输入经营人详细地址");
            return;
        }
        if(!ValidateUtils.isValidName(actualName)){
            showToast("姓名只能输入中英文");
            return;
        }
        // Bank fields are required only for the same roles whose invoice label says required; for
        // other agents they may be sent empty.
        if (AgentInfoUtils.isOrderSource() || AgentInfoUtils.isPartner() || AgentInfoUtils.isSupervisorLevel()) {
            if (TextUtils.isEmpty(bankNameEt)) {
                showToast("请输入开户银行");
                return;
            }
            if (TextUtils.isEmpty(bankNumberEt)) {
                showToast("请输入银行帐号");
                return;
            }
            if (TextUtils.isEmpty(bankMobileEt)) {
                showToast("请输入开票联系电话");
                return;
            }
        }
        // Shown only after every check passes; both callbacks in submitCreateRequest dismiss it.
        showProgressDialog("保存中...");
        String paramsJson = buildRequestJson(idCard, legalLicenseType + "", legalPerson, mobile,
                licenses, licenseType + "", companyId, companyName, addressDetail,
                actualMobile, actualIdCard, actualName, actualWx, actualAddressDetail,
                bankNumberEt, bankNameEt, bankMobileEt);
        submitCreateRequest(paramsJson);
    }

    /**
     * 保存按钮刷新
     */
    private void refreshSaveButton() {
        try {
            // Only these four fields decide whether save is enabled; the rest are checked at
            // submit. Trimming and removing spaces both reduce to the same emptiness test for the
            // last two fields.
            int companyNameLength = mAccCompanyNameEt.getText().toString().trim().replaceAll(" ", "").length();
            int legalPersonLength = mAccLegalPersonEt.getText().toString().trim().replaceAll(" ", "").length();
            int idCardLength = mAccIdCardEt.getText().toString().trim().length();
            int licensesLength = mAccLicensesEt.getText().toString().trim().length();
            if (companyNameLength == 0 || legalPersonLength == 0 || idCardLength == 0 || licensesLength == 0) {
                // With any of the four empty, the button is dimmed to half alpha and made both
                // unclickable and disabled.
                mAclSaveTv.setAlpha(0.5f);
                mAclSaveTv.setClickable(false);
                mAclSaveTv.setEnabled(false);
            } else {
                mAclSaveTv.setAlpha(1f);
                mAclSaveTv.setClickable(true);
                mAclSaveTv.setEnabled(true);
            }
        } catch (Exception e) {
            // On an exception the button keeps its previous state.
            e.printStackTrace();
        }

    }

    /**
     * 回显数据
     */
    private void loadCompanyDetail() {
        // Fetches the record by recordId.
        HttpRequest.get(ApiRequests.getAffiliateCompanyInfo(recordId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    CompanyDetailBean bean = new Gson().fromJson(response.toString(), CompanyDetailBean.class);
                    // Filling the form fires the text watchers and sets edited, so the flag is
                    // cleared afterwards; a freshly loaded form then counts as unedited and back
                    // exits without the dialog.
                    showDetail(bean.data);
                    edited = false;
                } else {
                    // On a server-side failure only a toast appears; watchers are not rebound and
                    // the form keeps its state.
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // The network failure path passes null, which only rebinds the watchers.
                showDetail(null);
            }
        });
    }

    /**
     * 上传参数json
     *
     * @param idCard        法定代表人证件号码
     * @param legalType     法定代表人证件类型
     * @param legalPerson   法定代表人姓名
     * @param mobile        法定代表人手机号
     * @param licenses      证照号码
     * @param organizeId    公司id
     * @param companyName   公司名称
     * @param addressDetail 公司详细地址
     */
    private String buildRequestJson(String idCard, String legalType, String legalPerson, String mobile,
                                    String licenses, String licenseType, String organizeId, String companyName,
                                    String addressDetail, String managerTel, String actualIdCard,
                                    String actualName, String weChat, String actualAddressDetail,
                                    String bankNumberEt, String bankNameEt, String bankMobileEt) {

        // Typed values come from the arguments, while region ids and names come from fields set by
        // the pickers or showDetail.
        CreateCompanyRequestBean bean = new CreateCompanyRequestBean();
        bean.legalLicenseNumber = idCard;
        bean.legalLicenseType = legalType;
        bean.legalName = legalPerson;
        bean.licenseType = licenseType;
        bean.licenseNumber = licenses;
        bean.organizeName = companyName;
        bean.organizeId = organizeId;
        bean.legalMobile = mobile;
        // recordId is 0 in add mode unless an "id" extra was given.
        bean.id = recordId;
        bean.address = addressDetail;
        bean.areaId = areaId;
        bean.cityId = cityId;
        bean.provinceId = provinceId;
        bean.areaName = areaName;
        bean.cityName = cityName;
        bean.provinceName = provinceName;
        bean.agentUniqueId = AgentInfoUtils.getEsignUniqueId();
        // Built from the licence number with a fixed prefix, so licence "ABC123" gives
        // "LAIAI-SZABC123".
        bean.organizeNo = "LAIAI-SZ" + licenses;

        // Operator data goes in a nested object filled from the actual* region fields and the
        // operator arguments.
        CreateCompanyRequestBean.OrganizeOperatorVOBean tempBean = new CreateCompanyRequestBean.OrganizeOperatorVOBean();
        tempBean.contactsMobile = managerTel;
        tempBean.licenseNumber = actualIdCard;
        tempBean.managerName = actualName;
        tempBean.wechatNumber = weChat;
        tempBean.address = actualAddressDetail;
        tempBean.areaId = actualAreaId;
        tempBean.cityId = actualCityId;
        tempBean.provinceId = actualProvinceId;
        tempBean.areaName = actualAreaName;
        tempBean.cityName = actualCityName;
        tempBean.provinceName = actualProvinceName;
        bean.organizeOperatorVO = tempBean;

        bean.bankCardNumber = bankNumberEt;
        bean.bankName = bankNameEt;
        bean.phoneNumber = bankMobileEt;

        if (type == 2) {
            bean.organizeId = organizeId;
        }
        // The whole bean, including the nested operator object, is serialised to one JSON string
        // for submitCreateRequest.
        return JsonUtils.toJson(bean);
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // type 1 shows the add title; any other value, including a missing extra (0), shows the
        // edit title.
        TopViewUtils.setTitle(mTopTitle, type == 1 ? "添加关联公司信息" : "修改关联公司信息");
        setTitle(type == 1 ? "添加关联公司信息" : "修改关联公司信息");
        // The title-bar back follows the same edited rule as onBackPressed.
        TopViewUtils.setTitleBarListener(mTopTitle, new TopViewUtils.TitleBarListener() {
            @Override
            public void onClick() {
                if (edited) {
                    showExitDialog();
                } else {
                    ActivityNavigator.finishActivitiesOf(CreateCompanyActivity.class);
                }
            }
        });
    }


    //提交添加或编辑网络请求
    private void submitCreateRequest(String bean) {
        // The mode and the JSON payload are both handed to ApiRequests.saveAffiliateCompany.
        HttpRequest.post(ApiRequests.saveAffiliateCompany(type, bean), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    showToast("保存成功");
                    // The event is posted before the screen closes.
                    EventBusUtils2.post(new EventMessage<>(131));
                    // Closes every open instance of this activity, not only the current one.
                    ActivityNavigator.finishActivitiesOf(CreateCompanyActivity.class);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Failure only dismisses the progress dialog; no message appears and the form is
                // kept, so the user can tap save again.
                dismissProgressDialog();

            }
        });

    }

    /**
     * 表单回显
     */
    private void showDetail(CompanyDetailBean.DataBean bean) {

        // The null path only restores the watchers; the form and mode-related fields stay
        // untouched.
        if (bean == null) {
            bindTextWatchers();
            return;
        }
        Drawable drawablePass = UiUtils.paddingDrawable(R.drawable.arrow_right_gray);
        // When isAuthentication is 1, both licence fields stay editable with an arrow and dark
        // text; any other value locks them, removes the arrow and greys them out.
        if (bean.isAuthentication == 1) { // 已经被授权
            mAccLicensesEt.setEnabled(true);
            mAccLicensesTypeTv.setEnabled(true);

            mAccLicensesTypeTv.setCompoundDrawables(null, null, drawablePass, null);
            mAccLicensesTypeTv.setTextColor(getResources().getColor(R.color.c_333333));
            mAccLicensesEt.setTextColor(getResources().getColor(R.color.c_333333));

        } else {
            mAccLicensesEt.setEnabled(false);
            mAccLicensesTypeTv.setEnabled(false);
            mAccLicensesTypeTv.setCompoundDrawables(null, null, null, null);
            mAccLicensesTypeTv.setTextColor(getResources().getColor(R.color.c_999999));
            mAccLicensesEt.setTextColor(getResources().getColor(R.color.c_999999));
        }
        // Each setEditTextValue fires the watchers, which set edited; the caller clears it
        // afterwards.
        setEditTextValue(mAccCompanyNameEt, bean.organizeName);
        setEditTextValue(mAccLegalPersonEt, bean.legalName);
        // legalLicenseType, licenseType and recordId take the server values, so the next save
        // sends them back unless the user changes them.
        legalLicenseType = bean.legalLicenseType;
        mAccIdCardTypeTv.setText(CertificateType.getTypeName(legalLicenseType));
        setEditTextValue(mAccIdCardEt, bean.legalLicenseNumber);

        licenseType = bean.licenseType;
        mAccLicensesTypeTv.setText(EnterpriseCertType.getTypeName(licenseType));
        recordId = bean.id;
        setEditTextValue(mAccLicensesEt, bean.licenseNumber);
        setEditTextValue(mAccMobileEt, bean.legalMobile);

        setEditTextValue(mAccAddressDetailEt, bean.address);

        // The company province, city and area are the company's own; the operator address below
        // is read from organizeOperatorVO.
        if (bean.organizeOperatorVO == null) {
            // When organizeOperatorVO is null, the company region, operator fields and bank fields
            // are left unset and the watchers are not rebound; areaId then stays 0 and submitForm
            // stops at the company-region check.
            return;
        }
        // Restoring areaId makes the company-region check in submitForm pass without repicking.
        provinceId = bean.provinceId;
        cityId = bean.cityId;
        areaId = bean.areaId;
        provinceName = bean.provinceName;
        cityName = bean.cityName;
        areaName = bean.areaName;
        mAccAddressTv.setText(DevCommonUtils.toCheckValue(bean.provinceName) + DevCommonUtils.toCheckValue(bean.cityName) + DevCommonUtils.toCheckValue(bean.areaName));

        // An operator id number already stored on the server locks that field and greys it out; an
        // empty one leaves it editable.
        if (!TextUtils.isEmpty(bean.organizeOperatorVO.licenseNumber)){
            mAccActualIdCardEt.setEnabled(false);
            mAccActualIdCardEt.setTextColor(getResources().getColor(R.color.c_999999));
        }else{
            mAccActualIdCardEt.setEnabled(true);
            mAccActualIdCardEt.setTextColor(getResources().getColor(R.color.c_333333));
        }
        setEditTextValue(mAccActualNameEt, bean.organizeOperatorVO.managerName);
        // setText still fills the field even when it was just disabled above.
        setEditTextValue(mAccActualIdCardEt, bean.organizeOperatorVO.licenseNumber);
        setEditTextValue(mAccActualMobileEt, bean.organizeOperatorVO.contactsMobile);
        setEditTextValue(mAccActualWxEt, bean.organizeOperatorVO.wechatNumber);
        setEditTextValue(mAccActualAddressDetailEt, bean.organizeOperatorVO.address);

        actualProvinceId = bean.organizeOperatorVO.provinceId;
        actualCityId = bean.organizeOperatorVO.cityId;
        actualAreaId = bean.organizeOperatorVO.areaId;
        actualProvinceName = bean.organizeOperatorVO.provinceName;
        actualCityName = bean.organizeOperatorVO.cityName;
        actualAreaName = bean.organizeOperatorVO.areaName;
        mAccActualAddressTv.setText(DevCommonUtils.toCheckValue(bean.organizeOperatorVO.provinceName) + DevCommonUtils.toCheckValue(bean.organizeOperatorVO.cityName) + DevCommonUtils.toCheckValue(bean.organizeOperatorVO.areaName));
        setEditTextValue(mAccBankNameEt, bean.bankName);
        setEditTextValue(mAccBankNumberEt, bean.bankCardNumber);
        setEditTextValue(mAccBankMobileEt, bean.phoneNumber);
        // Rebinds the watchers after every field has been filled.
        bindTextWatchers();

    }

    /**
     * EditText赋值并设置光标位置
     */
    private void setEditTextValue(EditText editText, String text) {
        editText.setText(DevCommonUtils.toCheckValue(text));
        // The cursor goes to the length of the text with spaces removed, which never exceeds the
        // real length, so the index is always in range; for "AB C" it is 3, which puts the cursor
        // before "C" rather than at the end.
        editText.setSelection(editText.getText().toString().trim().replaceAll(" ", "").length());  //设置光标位置
    }

    //退出时候的提示
    private void showExitDialog() {
        // Cancel has an empty handler; confirm closes every instance of this activity.
        BaseDialog dialog = new BaseDialog(this, "提示", "已编辑的内容尚未提交，确认退出吗", "取消", "确认", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                ActivityNavigator.finishActivitiesOf(CreateCompanyActivity.class);
            }
        });
        dialog.show();
        // The confirm color is set after show().
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    //点击返回的时候判断一下是否编辑过
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; leaving goes through ActivityNavigator or the
        // confirmation dialog.
        if (edited) {
            showExitDialog();
        } else {
            ActivityNavigator.finishActivitiesOf(CreateCompanyActivity.class);
        }
    }
}
