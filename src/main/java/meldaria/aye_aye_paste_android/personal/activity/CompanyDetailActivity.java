/*
 * Shows one affiliated company's details. On creation it reads the company id from the launching
 * intent, requests that company's info from the server, parses the JSON with Gson and fills the
 * bound text views. The loaded record is kept in a field so the update button can open the company
 * editor with its ids, and that button does nothing until a load has succeeded. While the activity
 * is alive it stays registered on the event bus and requests the same company again when an event
 * with code 131 arrives.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.item.CertificateType;
import meldaria.aye_aye_paste_android.im.utils.item.EnterpriseCertType;
import meldaria.aye_aye_paste_android.personal.bean.CompanyDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class CompanyDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView        mTopTitle;
    @BindView(R.id.acd_company_name_tv)
    TextView             mAcdCompanyNameTv;
    @BindView(R.id.acd_legal_person_tv)
    TextView             mAcdLegalPersonTv;
    @BindView(R.id.acd_id_card_type_tv)
    TextView             mAcdIdCardTypeTv;
    @BindView(R.id.acd_id_card_tv)
    TextView             mAcdIdCardTv;
    @BindView(R.id.acd_licenses_type_tv)
    TextView             mAcdLicensesTypeTv;
    @BindView(R.id.acd_licenses_tv)
    TextView             mAcdLicensesTv;
    @BindView(R.id.acd_update_tv)
    TextView             mAcdUpdateTv;
    @BindView(R.id.acd_actual_name_tv)
    TextView             mAcdActualNameTv;
    @BindView(R.id.acd_actual_id_card_tv)
    TextView             mAcdActualIdCardTv;
    @BindView(R.id.acd_actual_mobile_tv)
    TextView             mAcdActualMobileTv;
    @BindView(R.id.acd_actual_wx_tv)
    TextView             mAcdActualWxTv;
    @BindView(R.id.acd_actual_address_tv)
    TextView             mAcdActualAddressTv;
    @BindView(R.id.acd_mobile_tv)
    TextView             mAcdMobileTv;
    @BindView(R.id.acd_actual_address_detail_tv)
    TextView             mAcdActualAddressDetailTv;
    @BindView(R.id.acd_address_tv)
    TextView             mAcdAddressTv;
    @BindView(R.id.acd_address_detail_tv)
    TextView             mAcdAddressDetailTv;
    @BindView(R.id.acd_bank_name_tv)
    TextView             mAcdBankNameTv;
    @BindView(R.id.acd_bank_number_tv)
    TextView             mAcdBankNumberTv;
    @BindView(R.id.acd_bank_mobile_tv)
    TextView             mAcdBankMobileTv;

    /**
     * Company id from the intent extra "id", or 0 when the extra is absent; it is sent in the
     * request as is.
     */
    private int companyId;
    /**
     * Last record shown. It stays null until a successful response with a data block arrives, and
     * while it is null the update click does nothing.
     */
    private CompanyDetailBean.DataBean companyDetail;

    private void requestDetail() {
        HttpRequest.execute(ApiRequests.getAffiliateCompanyInfo(companyId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                // The result code is read from the raw JSON text first. A response the server
                // marks unsuccessful is never parsed into the bean; its message is toasted
                // instead.
                ResultCode rc = ResultCode.getResultCode(json.toString());
                if (rc.isSuccess()) {
                    Gson gson = new Gson();
                    CompanyDetailBean companyDetailBeen = gson.fromJson(json.toString(), CompanyDetailBean.class);
                    // A response with no data block stops at dispatchDetail's null check, leaving
                    // the screen and companyDetail unchanged.
                    dispatchDetail(companyDetailBeen.data);
                } else {
                    showToast(rc.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A network or transport failure only shows a toast; any values already on screen
                // stay.
                showToast("加载失败，请检查网络后重试");
            }
        });
    }

    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "关联公司详情");
        TopViewUtils.setTitleStyle(mTopTitle);
    }

    private void dispatchDetail(CompanyDetailBean.DataBean detail) {
        if (detail == null) return;
        companyDetail = detail;
        // Every value passes through toCheckValue with the placeholder as default, so a missing
        // value shows the placeholder instead of a blank.
        mAcdCompanyNameTv.setText(DevCommonUtils.toCheckValue("暂无", detail.organizeName));
        mAcdLegalPersonTv.setText(DevCommonUtils.toCheckValue("暂无", detail.legalName));
        // Type codes are turned into display names first; if the lookup gives nothing, the
        // placeholder shows.
        mAcdIdCardTypeTv.setText(DevCommonUtils.toCheckValue("暂无", CertificateType.getTypeName(detail.legalLicenseType)));
        mAcdIdCardTv.setText(DevCommonUtils.toCheckValue("暂无", detail.legalLicenseNumber));
        mAcdMobileTv.setText(DevCommonUtils.toCheckValue("暂无", detail.legalMobile));
        mAcdLicensesTypeTv.setText(DevCommonUtils.toCheckValue("暂无", EnterpriseCertType.getTypeName(detail.licenseType)));
        mAcdLicensesTv.setText(DevCommonUtils.toCheckValue("暂无", detail.licenseNumber));
        // The single-argument calls turn each missing address part into empty text, so the joined
        // string never contains "null". For example, province "A", city null and area "C" give
        // "AC". Only when all three parts are missing does the outer call show the placeholder.
        mAcdAddressTv.setText(DevCommonUtils.toCheckValue("暂无", DevCommonUtils.toCheckValue(detail.provinceName) + DevCommonUtils.toCheckValue(detail.cityName) + DevCommonUtils.toCheckValue(detail.areaName)));
        mAcdAddressDetailTv.setText(DevCommonUtils.toCheckValue("暂无", detail.address));

        CompanyDetailBean.DataBean.OrganizeOperatorVOBean operator = detail.organizeOperatorVO;
        // Returning here leaves the operator rows untouched, and the bank rows too, because the
        // bank values are set after this check.
        if (operator == null) return;
        mAcdActualNameTv.setText(DevCommonUtils.toCheckValue("暂无", operator.managerName));
        mAcdActualIdCardTv.setText(DevCommonUtils.toCheckValue("暂无", detail.organizeOperatorVO.licenseNumber));
        mAcdActualMobileTv.setText(DevCommonUtils.toCheckValue("暂无", operator.contactsMobile));
        mAcdActualWxTv.setText(DevCommonUtils.toCheckValue("暂无", operator.wechatNumber));
        mAcdActualAddressTv.setText(DevCommonUtils.toCheckValue("暂无", DevCommonUtils.toCheckValue(operator.provinceName) + DevCommonUtils.toCheckValue(operator.cityName) + DevCommonUtils.toCheckValue(operator.areaName)));
        mAcdActualAddressDetailTv.setText(DevCommonUtils.toCheckValue("暂无", operator.address));
        mAcdBankNameTv.setText(DevCommonUtils.toCheckValue("暂无", detail.bankName));
        mAcdBankNumberTv.setText(DevCommonUtils.toCheckValue("暂无", detail.bankCardNumber));
        mAcdBankMobileTv.setText(DevCommonUtils.toCheckValue("暂无", detail.phoneNumber));
    }

    private void initData() {
        // Runs again on each reload event; the intent does not change, so the same company is
        // requested again.
        companyId = getIntent().getIntExtra("id",0);
        requestDetail();
    }

    private void initView() {
    }

    @Override
    @OnClick({R.id.acd_update_tv})
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps on the same view id in quick succession are dropped, so the editor does
        // not open twice.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.acd_update_tv:
                // With no record yet there is no organize id or number to pass, so the tap is
                // ignored.
                if (companyDetail == null) return;
                // Passes mode 2 with the current company id and the loaded organize id and number.
                // The list screen opens the same editor with mode 1 and placeholder ids.
                ActivityNavigator.openCompanyEditor(this, 2, companyId,companyDetail.organizeId,companyDetail.organizeNo);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        // Binding must come before initView and initData, which use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initTopBar();
        // Reload events are received from here until onDestroy unregisters.
        EventBusUtils2.register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only code 131 triggers a reload; any other code is ignored. An exception thrown while
        // starting the reload is printed and swallowed, so an event delivery cannot crash the
        // activity.
        switch (eventMessage.code) {
            case 131:
                try {
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
