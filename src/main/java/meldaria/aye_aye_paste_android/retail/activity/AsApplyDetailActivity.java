/*
 * Shows the details of one store application, fetched by an id from the launching intent, and
 * offers the actions that fit its current status. onCreate binds the views, then initData reads
 * applyId and calls requestApplyDetail; a successful response is parsed with Gson and handed to
 * populateViews. populateViews fills the text rows and builds three read-only picture grids. It
 * also sets the top-right action from applyStatus and toggles the voucher list against the upload
 * entry. applyDetail, applyStatus and paymentErrorMsg are set only by a successful detail
 * response, and the top-bar and upload clicks read them. A cancel or an upload result triggers a
 * fresh detail request, which redraws the whole screen.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.retail.adapter.PicAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ApplyDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import android.support.annotation.Nullable;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends BaseActivity, whose mContext and showToast are used here; onClick overrides a method
 * from that base.
 */
public class AsApplyDetailActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these fields are null until then, and nothing may
     * touch them before the bind call.
     */
    @BindView(R.id.aad_agency_contact_rl)         RelativeLayout mAadAgencyContactRl;
    @BindView(R.id.aad_agency_contact_tip_tv)     TextView       mAadAgencyContactTipTv;
    @BindView(R.id.aad_agency_contact_tv)         TextView       mAadAgencyContactTv;
    @BindView(R.id.aad_agency_info_tips_tv)       TextView       mAadAgencyInfoTipsTv;
    @BindView(R.id.aad_dealer_level_rl)           RelativeLayout mAadAgencyLevelRl;
    @BindView(R.id.aad_agency_level_tip_tv)       TextView       mAadAgencyLevelTipTv;
    @BindView(R.id.aad_agency_level_tv)           TextView       mAadAgencyLevelTv;
    @BindView(R.id.aad_agency_name_rl)            RelativeLayout mAadAgencyNameRl;
    @BindView(R.id.aad_agency_name_tip_tv)        TextView       mAadAgencyNameTipTv;
    @BindView(R.id.aad_agency_name_tv)            TextView       mAadAgencyNameTv;
    @BindView(R.id.aad_agency_number_rl)          RelativeLayout mAadAgencyNumberRl;
    @BindView(R.id.aad_agency_number_tip_tv)      TextView       mAadAgencyNumberTipTv;
    @BindView(R.id.aad_agency_number_tv)          TextView       mAadAgencyNumberTv;
    @BindView(R.id.aad_apply_province_rl)         RelativeLayout mAadApplyProvinceRl;
    @BindView(R.id.aad_apply_province_tip_tv)     TextView       mAadApplyProvinceTipTv;
    @BindView(R.id.aad_apply_province_tv)         TextView       mAadApplyProvinceTv;
    @BindView(R.id.aad_apply_status_detail_tv)    TextView       mAadApplyStatusDetailTv;
    @BindView(R.id.aad_apply_status_tv)           TextView       mAadApplyStatusTv;
    @BindView(R.id.aad_apply_time_tv)             TextView       mAadApplyTimeTv;
    @BindView(R.id.aad_business_license_info_tips_tv)     TextView mAadBusinessLicenseInfoTipsTv;
    @BindView(R.id.aad_business_scope_open_tv)            TextView mAadBusinessScopeOpenTv;
    @BindView(R.id.aad_business_scope_rl)         RelativeLayout mAadBusinessScopeRl;
    @BindView(R.id.aad_business_scope_tip_tv)     TextView       mAadBusinessScopeTipTv;
    @BindView(R.id.aad_business_scope_tv)         TextView       mAadBusinessScopeTv;
    @BindView(R.id.aad_dealer_name_tv)            TextView       mAadDealerNameTv;
    @BindView(R.id.aad_dealer_num_tv)             TextView       mAadDealerNumTv;
    @BindView(R.id.aad_enterprise_contact_rl)     RelativeLayout mAadEnterpriseContactRl;
    @BindView(R.id.aad_enterprise_contact_tip_tv) TextView       mAadEnterpriseContactTipTv;
    @BindView(R.id.aad_enterprise_contact_tv)     TextView       mAadEnterpriseContactTv;
    @BindView(R.id.aad_enterprise_name_rl)        RelativeLayout mAadEnterpriseNameRl;
    @BindView(R.id.aad_enterprise_name_tip_tv)    TextView       mAadEnterpriseNameTipTv;
    @BindView(R.id.aad_enterprise_name_tv)        TextView       mAadEnterpriseNameTv;
    @BindView(R.id.aad_enterprise_type_rl)        RelativeLayout mAadEnterpriseTypeRl;
    @BindView(R.id.aad_enterprise_type_tip_tv)    TextView       mAadEnterpriseTypeTipTv;
    @BindView(R.id.aad_enterprise_type_tv)        TextView       mAadEnterpriseTypeTv;
    @BindView(R.id.aad_house_owner_rl)            RelativeLayout mAadHouseOwnerRl;
    @BindView(R.id.aad_house_owner_tip_tv)        TextView       mAadHouseOwnerTipTv;
    @BindView(R.id.aad_house_owner_tv)            TextView       mAadHouseOwnerTv;
    @BindView(R.id.aad_house_rent_tv)             TextView       mAadHouseRentTv;
    @BindView(R.id.aad_legal_person_rl)           RelativeLayout mAadLegalPersonRl;
    @BindView(R.id.aad_legal_person_tip_tv)       TextView       mAadLegalPersonTipTv;
    @BindView(R.id.aad_legal_person_tv)           TextView       mAadLegalPersonTv;
    @BindView(R.id.aad_papers_number_rl)          RelativeLayout mAadPapersNumberRl;
    @BindView(R.id.aad_papers_number_tip_tv)      TextView       mAadPapersNumberTipTv;
    @BindView(R.id.aad_papers_number_tv)          TextView       mAadPapersNumberTv;
    @BindView(R.id.aad_papers_type_rl)            RelativeLayout mAadPapersTypeRl;
    @BindView(R.id.aad_papers_type_tip_tv)        TextView       mAadPapersTypeTipTv;
    @BindView(R.id.aad_papers_type_tv)            TextView       mAadPapersTypeTv;
    @BindView(R.id.aad_real_name_tv)              TextView       mAadRealNameTv;
    @BindView(R.id.aad_register_address_rl)       RelativeLayout mAadRegisterAddressRl;
    @BindView(R.id.aad_register_address_tip_tv)   TextView       mAadRegisterAddressTipTv;
    @BindView(R.id.aad_register_address_tv)       TextView       mAadRegisterAddressTv;
    @BindView(R.id.aad_store_address_rl)          RelativeLayout mAadStoreAddressRl;
    @BindView(R.id.aad_store_address_tip_tv)      TextView       mAadStoreAddressTipTv;
    @BindView(R.id.aad_store_address_tv)          TextView       mAadStoreAddressTv;
    @BindView(R.id.aad_store_administrator_name_tv) TextView mAadStoreAdministratorNameTv;
    @BindView(R.id.aad_store_administrator_rl)     RelativeLayout mAadStoreAdministratorRl;
    @BindView(R.id.aad_store_administrator_tip_tv) TextView mAadStoreAdministratorTipTv;
    @BindView(R.id.aad_store_administrator_tv)    TextView       mAadStoreAdministratorTv;
    @BindView(R.id.aad_store_area_rl)             RelativeLayout mAadStoreAreaRl;
    @BindView(R.id.aad_store_area_tip_tv)         TextView       mAadStoreAreaTipTv;
    @BindView(R.id.aad_store_area_tv)             TextView       mAadStoreAreaTv;
    @BindView(R.id.aad_store_contact_rl)          RelativeLayout mAadStoreContactRl;
    @BindView(R.id.aad_store_contact_tip_tv)      TextView       mAadStoreContactTipTv;
    @BindView(R.id.aad_store_contact_tv)          TextView       mAadStoreContactTv;
    @BindView(R.id.aad_store_info_tips_tv)        TextView       mAadStoreInfoTipsTv;
    @BindView(R.id.aad_store_name_rl)             RelativeLayout mAadStoreNameRl;
    @BindView(R.id.aad_store_name_tip_tv)         TextView       mAadStoreNameTipTv;
    @BindView(R.id.aad_store_name_tv)             TextView       mAadStoreNameTv;
    @BindView(R.id.aad_superior_name_rl)          RelativeLayout mAadSuperiorNameRl;
    @BindView(R.id.aad_superior_name_tip_tv)      TextView       mAadSuperiorNameTipTv;
    @BindView(R.id.aad_superior_name_tv)          TextView       mAadSuperiorNameTv;
    @BindView(R.id.aad_superior_number_rl)        RelativeLayout mAadSuperiorNumberRl;
    @BindView(R.id.aad_superior_number_tip_tv)    TextView       mAadSuperiorNumberTipTv;
    @BindView(R.id.aad_superior_number_tv)        TextView       mAadSuperiorNumberTv;
    @BindView(R.id.top_title)                     CustomTopView  mTopTitle;

    /**
     * Grids for business licence and lease agreement pictures; each gets a new adapter on every
     * populateViews call.
     */
    @BindView(R.id.vid_business_rv) RecyclerView            vid_business_rv;
    @BindView(R.id.vid_lease_rv)    RecyclerView            vid_lease_rv;


    /**
     * Read from the "applyId" intent extra, or 0 when the extra is absent; requestApplyDetail and
     * onActivityResult both use it.
     */
    private       int             applyId;
    /**
     * Starts at 0, which matches neither 1 nor 3, so the top-right click does nothing until a
     * detail response arrives.
     */
    private       int             applyStatus;
    /**
     * Null until the first successful detail response; the edit-and-reapply path and the upload
     * click dereference it.
     */
    private       ApplyDetailBean.DataBean applyDetail;
    /**
     * Column count shared by all three picture grids.
     */
    final         int             spanCount = 4;
    /**
     * The voucher list container and the upload entry are switched together by
     * updateUploadVisibility, so one shows and the other is gone.
     */
    @BindView(R.id.vid_voucher_rv)    RecyclerView            vid_voucher_rv;
    @BindView(R.id.vid_voucher_ly) LinearLayout         vid_voucher_ly;
    @BindView(R.id.vid_upload_ly)  FrameLayout          vid_upload_ly;


    //如果有错误，直接提示，不在带过去
    private String paymentErrorMsg;
    /**
     * Request code passed to startActivityForResult when opening the upload screen.
     */
    private int    uploadRequestCode = 1234;

    /**
     * 取消申请
     */
    private void requestCancelApply() {
        // Posts to the status endpoint for applyId; a failure is dropped without a message, while
        // a server-side error code is shown as a toast.
        HttpRequest.post(RetailApi.getShopApplyStatus(applyId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {}

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject res) {
                ResultCode resultCode = ResultCode.getResultCode(res.toString());
                if (resultCode.isSuccess()) {
                    // Reloads through initData, so applyId is read again from the intent before
                    // the new request.
                    initData();//取消后重新获取最新的数据
                    // Broadcasts an EventMessage carrying code 102 to whatever subscribers
                    // EventBusUtils2 has.
                    EventBusUtils2.post(new EventMessage<>(102));
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the detail for the given id; a transport failure shows a fixed retry toast.
     */
    private void requestApplyDetail(int shopApplyId) {
        HttpRequest.get(RetailApi.getShopApplyDetail(shopApplyId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                showToast("获取申请详情失败，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject res) {
                // The response is read twice: first as a ResultCode to check success, then by Gson
                // into the full bean.
                ResultCode resultCode = ResultCode.getResultCode(res.toString());
                if (resultCode.isSuccess()) {
                    ApplyDetailBean bean = new Gson().fromJson(res.toString(), ApplyDetailBean.class);
                    // Stored before populateViews so the upload click can check it; null means no
                    // payment error and lets the upload screen open.
                    paymentErrorMsg = bean.data.paymentAccountErrorMsg;
                    populateViews(bean);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 获取运营中心审核的描述
     */
    private String getAuditStateDesc(int auditState, String rejectReason) {
        // Maps auditState 1 to 5 to a detail line; only the two rejected states (3, 4) carry a
        // reason, and any other value, such as 0 or 6, yields "". Example: state 3 with reason "x"
        // ends in "(x)", while state 4 with reason "  " gets no parentheses.
        if (auditState == 1) {
            return "待运营中心审核";
        } else if (auditState == 2) {
            return "待平台审核";
        } else {
            String reason = "";
            // Also drops the literal text "null", so a reason sent as that string does not appear
            // in parentheses.
            if (rejectReason != null && !rejectReason.trim().isEmpty() && !rejectReason.equals("null")) {
                reason = "(" + rejectReason + ")";
            }
            if (auditState == 3) {
                return "运营中心已拒绝" + reason;
            } else if (auditState == 4) {
                return "平台拒绝" + reason;
            } else if (auditState == 5) {
                return "已通过";
            }
        }
        return "";
    }

    /**
     * Updates the upload toggle first, then stores applyDetail and applyStatus, which
     * initTopView's listener and onClick read later. It also fills every field, sets the top-right
     * text and rebuilds the three grids. It can run more than once (after a cancel or an upload),
     * so each call overwrites all earlier content.
     */
    private void populateViews(ApplyDetailBean bean) {
        ApplyDetailBean.DataBean data = bean.data;
        updateUploadVisibility(data);

        applyDetail = data;
        applyStatus = data.applyStatus;//申请状态
        //企业认证信息
        mAadApplyStatusTv.setText(getStatusContent(data.auditState));
        // The headline comes from getStatusContent and the detail line from getAuditStateDesc;
        // both are keyed on auditState, not applyStatus.
        mAadApplyStatusDetailTv.setText(getAuditStateDesc(data.auditState, data.rejectReason));
        // gmtCreate is shown exactly as received, with no date formatting.
        mAadApplyTimeTv.setText("申请日期:" + data.gmtCreate);
        // Unlike the store address below, these parts are not passed through BarUtils.n1, so a null
        // field is shown as the text "null".
        mAadApplyProvinceTv.setText(data.province + data.applyCity + " " + data.applyDistrict);

        mAadRealNameTv.setText(data.realName);                  //真实姓名
        mAadAgencyNumberTv.setText(data.superiorOperationCenterAgentNumber);   //运营中心编号
        mAadAgencyLevelTv.setText(DevCommonUtils.toCheckValue(AppHelper.getAgentLevelName(PreDealUtils.withUserType(""), data.agentLevel)));   //当前级别
        mAadSuperiorNameTv.setText(data.superiorOperationCenterRealName);   //上级运营中心真实姓名
        // Appending "" makes setText take a CharSequence; with a numeric field, setText(int) would
        // look the value up as a string resource id.
        mAadSuperiorNumberTv.setText(data.superiorOperationCenterAgentNumber+""); //上级运营中心编号

        // certificateType is turned into a string before the lookup, so RetailUtils maps it by its
        // text form.
        mAadPapersTypeTv.setText(DevCommonUtils.toCheckValue(RetailUtils.getCertificateTypeName(data.certificateType+"")));       //证件类型
        // shopRent is shown raw with a per-year unit suffix; no number formatting is applied.
        mAadHouseRentTv.setText(data.shopRent + " (元/年)");          //店面租金


        mAadStoreAdministratorNameTv.setText(data.shopAdminName);          //店面管理员
        mAadPapersNumberTv.setText(data.idCard);         //身份证号
        mAadAgencyContactTv.setText(data.mobile);            //代理联系人方式


        //营业执照
        mAadEnterpriseNameTv.setText(data.companyName);       //企业名称
        mAadEnterpriseTypeTv.setText(data.companyType); //企业类型
        mAadRegisterAddressTv.setText(data.registerArea); //注册地址
        mAadLegalPersonTv.setText(data.legalPerson);        //法人
        mAadBusinessScopeTv.setText(data.businessScope);    //经营范围
        // Posted so the check runs after the TextView is laid out; before layout getLineCount
        // returns 0 and every text would count as short. Example: 5 lines gives a 3-line cap and
        // shows the expand link, while 2 lines removes the cap and hides it.
        mAadBusinessScopeTv.post(new Runnable() {
            @Override
            public void run() {
                if (mAadBusinessScopeTv.getLineCount() <= 3) {
                    mAadBusinessScopeTv.setMaxLines(Integer.MAX_VALUE);
                    mAadBusinessScopeOpenTv.setVisibility(View.GONE);
                } else {
                    mAadBusinessScopeTv.setMaxLines(3);
                    mAadBusinessScopeOpenTv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Expanding removes the line cap and hides the link itself; nothing collapses the text
        // again.
        mAadBusinessScopeOpenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAadBusinessScopeTv.setMaxLines(Integer.MAX_VALUE);
                mAadBusinessScopeOpenTv.setVisibility(View.GONE);
            }
        });
        mAadEnterpriseContactTv.setText(data.companyContact);       //联系人


        //门店信息
        mAadStoreNameTv.setText(data.shopName);         //门店名称
        // Province, city and area go through BarUtils.n1, but address is appended as is.
        mAadStoreAddressTv.setText(DevCommonUtils.toCheckValue(data.province) + DevCommonUtils.toCheckValue(data.city) + DevCommonUtils.toCheckValue(data.area) + data.address);      //门店地址
        mAadStoreContactTv.setText(data.shopPhone);       //联系方式
        // The "" append keeps setText on its CharSequence overload, as for the other numeric
        // fields.
        mAadStoreAreaTv.setText( data.shopArea+"" );           //门店面积(㎡)
        mAadHouseOwnerTv.setText(DevCommonUtils.toCheckValue(RetailUtils.getShopOwnershipName(data.shopOwner+"")));             //是否自有门店
        mAadStoreAdministratorTv.setText(DevCommonUtils.toCheckValue(RetailUtils.getRelationName(data.shopAdmin+"")));      //管理员与现在任职职位

        // The texts chosen here must agree with the branches in initTopView's listener: 1 means
        // cancel and 3 means edit and reapply. Every other status gets an empty label, and
        // clicking it does nothing.
        if (applyStatus == 1) {
            TopViewUtils.setRightText(mTopTitle, "取消申请");
        } else if (applyStatus == 3) {
            TopViewUtils.setRightText(mTopTitle, "编辑再申请");
        } else {
            TopViewUtils.setRightText(mTopTitle, "");
        }
        TopViewUtils.setRightTextColor(mTopTitle, R.color.c_ba9242);


        //图片显示
        final PicAdapter businessAdapter = new PicAdapter(this, 4).setShowAdd(false).setPaths(applyDetail.businessLicensePicList);
        businessAdapter.setListener(new PicAdapter.PicActionListener() {
            @Override
            public void onAddClick() {
            }

            @Override
            public void onItemClick(int position) {
                // Previews all of this adapter's media in an external viewer, starting at the
                // tapped item; the index is capped by Math.min against the list size.
                List<LocalMedia> list = businessAdapter.getAllMedia();
                PictureSelector
                        .create(AsApplyDetailActivity.this) .themeStyle(R.style.preview_style)
                        .openExternalPreview(Math.min(position, list.size()), list);
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });
        vid_business_rv.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        vid_business_rv.setAdapter(businessAdapter);

        // Same read-only grid setup as the business licence grid, fed from the lease agreement
        // picture list.
        final PicAdapter leaseAdapter = new PicAdapter(this, 4).setShowAdd(false).setPaths(applyDetail.leaseAgreementPicList);
        leaseAdapter.setListener(new PicAdapter.PicActionListener() {
            @Override
            public void onAddClick() {
            }

            @Override
            public void onItemClick(int position) {
                List<LocalMedia> list = leaseAdapter.getAllMedia();
                PictureSelector
                        .create(AsApplyDetailActivity.this).themeStyle(R.style.preview_style)
                        .openExternalPreview(Math.min(position, list.size()), list);
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });
        vid_lease_rv.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        vid_lease_rv.setAdapter(leaseAdapter);

        // Grid for the franchise fee vouchers; its container is visible only when that list is
        // non-empty, as set by updateUploadVisibility.
        final PicAdapter voucherAdapter = new PicAdapter(this, 4).setShowAdd(false).setPaths(applyDetail.franchiseFeePicList);
        voucherAdapter.setListener(new PicAdapter.PicActionListener() {
            @Override
            public void onAddClick() {
            }

            @Override
            public void onItemClick(int position) {
                List<LocalMedia> list = voucherAdapter.getAllMedia();
                PictureSelector
                        .create(AsApplyDetailActivity.this).themeStyle(R.style.preview_style)
                        .openExternalPreview(Math.min(position, list.size()), list);
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });
        vid_voucher_rv.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        vid_voucher_rv.setAdapter(voucherAdapter);


    }

    /**
     * Groups auditState into three headlines: 1 and 2 are in progress, 3 and 4 are rejected, 5 is
     * approved, and any other value gives "".
     */
    private String getStatusContent(int auditState) {
        if (auditState == 1 || auditState == 2) {
            return "申请中";
        } else if (auditState == 3 || auditState == 4) {
            return "申请拒绝";
        } else if (auditState == 5) {
            return "已审核";
        }
        return "";
    }

    /**
     * The listener reads applyStatus when the click happens, not when it is registered, so it
     * always follows the latest loaded detail.
     */
    private void initTopView() {
        TopViewUtils.setTitle(mTopTitle, "申请门店");
        TopViewUtils.setRightClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling is not sent at once; it goes through the confirm dialog first.
                if (applyStatus == 1) {
                    showConfirmDialog();

                }


                if (applyStatus == 3) {//编辑再申请
                    //跳到申请页
                    RetailNavigator.openApplyAuthorizedStore(AsApplyDetailActivity.this, applyDetail, applyDetail.shopApplyId);
                    ActivityNavigator.finishActivitiesOf(AsApplyDetailActivity.class);
                }

            }
        });
    }

    /**
     * 根据是否已有加盟费凭证，切换凭证展示与上传入口
     */
    private void updateUploadVisibility(ApplyDetailBean.DataBean data) {
        // Both visibilities come from the same test, which treats a null list and an empty list
        // alike. With no vouchers, the upload entry shows and the voucher list hides; with one or
        // more vouchers, the reverse happens.
        vid_voucher_ly.setVisibility(data.franchiseFeePicList == null || data.franchiseFeePicList.isEmpty() ? View.GONE : View.VISIBLE);
        vid_upload_ly.setVisibility(data.franchiseFeePicList == null || data.franchiseFeePicList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Also called after a successful cancel, so it must stay safe to repeat: it only rereads the
     * extra and issues a new request.
     */
    private void initData() {
        applyId = getIntent().getIntExtra("applyId", 0);
        requestApplyDetail(applyId);
    }

    private void initView() {}

    /**
     * ButterKnife.bind must run before initData, because the request callbacks write into the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        ButterKnife.bind(this);

        initView();
        initData();
        initTopView();
    }

    /**
     * Only the upload button is wired here. A stored paymentErrorMsg is shown as a toast and
     * blocks navigation to the upload screen.
     */
    @OnClick(value = {R.id.vid_upload_tv})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vid_upload_tv) {
            if (paymentErrorMsg != null) {
                ToastUtils.showShort(paymentErrorMsg);
                return;
            }

            // Passes applyDetail.shopApplyId, so this path needs a loaded detail, and launches
            // with uploadRequestCode.
            Intent intent = new Intent(this, XjgUploadLessActivity.class);
            intent.putExtra("shopApplyId", applyDetail.shopApplyId);
            startActivityForResult(intent, uploadRequestCode);
        }

    }

    /**
     * 确认弹框
     */
    private void showConfirmDialog() {
        // The left button only closes the dialog, and the right button sends the cancel request;
        // the right text colour is set after show().
        BaseDialog dialog = new BaseDialog(this, "确定取消申请？", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                requestCancelApply();
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_ba9242);
    }

    /**
     * The detail reload uses the applyId already stored by initData, so the intent is not read
     * again here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == uploadRequestCode) {
            requestApplyDetail(applyId);
        }
    }
}
