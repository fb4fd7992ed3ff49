/*
 * Shows remittance details for one bill and the proof images already uploaded for it. The bill id
 * comes from the launching intent. Each onResume fetches the voucher info for that id with a GET
 * request and, on success, fills the labels, the copy and upload buttons, and up to three
 * thumbnails from the parsed VoucherInfoRespDTO. Tapping a thumbnail previews that image, the more
 * link opens the full voucher list, and the upload button starts NewUploadVoucherActivity for this
 * bill. Returning from that screen refetches the data and redraws everything.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewUploadVoucherActivity;
import meldaria.aye_aye_paste_android.xunai.bean.VoucherInfoRespDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/*
 * Description:上传汇款凭证
 */
public class XunaiMonthlyBillVoucherInfoActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.ibd_top_rl)
    RelativeLayout ibdTopRl;
    @BindView(R.id.ibd_sell_status)
    TextView ibdSellStatus;
    @BindView(R.id.ibd_order_no)
    TextView ibdOrderNo;
    @BindView(R.id.ibd_bank_no)
    TextView ibdBankNo;
    @BindView(R.id.ibd_copy_btn)
    Button ibdCopyBtn;
    @BindView(R.id.tv_warn_tip)
    TextView tvWarnTip;
    @BindView(R.id.ibd_product_tv)
    TextView ibdProductTv;
    @BindView(R.id.ibd_product_price_tv)
    TextView ibdProductPriceTv;
    @BindView(R.id.ibd_spdj_module)
    LinearLayout ibdSpdjModule;
    @BindView(R.id.ibd_dkj_line)
    View ibdDkjLine;
    @BindView(R.id.ibd_sell_payee)
    TextView ibdSellPayee;
    @BindView(R.id.ibd_sell_payee_line)
    View ibdSellPayeeLine;
    @BindView(R.id.ibd_upload_btn)
    Button ibdUploadBtn;
    @BindView(R.id.ibd_bank_info)
    TextView ibdBankInfo;
    @BindView(R.id.ibd_bank_info_line)
    View ibdBankInfoLine;
    @BindView(R.id.ibd_branch_name)
    TextView ibdBranchName;
    @BindView(R.id.ibd_branch_name_line)
    View ibdBranchNameLine;
    @BindView(R.id.ibd_hint_tv)
    TextView ibdHintTv;
    @BindView(R.id.ibd_voucher_tv)
    TextView ibdVoucherTv;
    @BindView(R.id.ibd_voucher_rl)
    RelativeLayout ibdVoucherRl;

    @BindView(R.id.ibd_voucher_iv_a)
    ImageView ibdVoucherIvA;
    @BindView(R.id.ibd_voucher_iv_b)
    ImageView ibdVoucherIvB;
    @BindView(R.id.ibd_voucher_iv_c)
    ImageView ibdVoucherIvC;
    @BindView(R.id.ibd_more_tv)
    TextView ibdMoreTv;

    @BindView(R.id.ibd_bottom_view)
    View ibdBottomView;
    @BindView(R.id.ibd_bottom_tv)
    TextView ibdBottomTv;
    /**
     * Read once in onCreate from the long extra "billId". It defaults to 0 when the extra is
     * missing, and that 0 is then sent as the id.
     */
    private long billId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_monthly_bill_voucher_info);
        ButterKnife.bind(this);
        billId = getIntent().getLongExtra("billId",0);
        setupTopTitle();
    }

    private void setupTopTitle() {
        TopViewUtils.setTitle(topTitle, "上传汇款凭证");
        TopViewUtils.initTopView(topTitle);
    }

    /**
     * Fetching here rather than in onCreate refreshes the screen every time it becomes visible,
     * including after coming back from the upload screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private String voucherStatusText(int billStatus) {
        String voucherStatus = "";
        switch (billStatus) {
            case 1:
            case 3:
            case 6:
                voucherStatus = "待审核";
                break;
            case 2:
            case 4:
            case 7:
                voucherStatus = "审核不通过";
                break;
            case 5:
                voucherStatus = "待上传";
                break;
            case 8:
                voucherStatus = "已完成";
                break;
        }
        return voucherStatus;
    }

    /**
     * On failure only a toast is shown, and whatever the views displayed before stays on screen.
     */
    private void initData() {
        HttpRequest2 itemJson = ApiRequests.getBillVoucherInfo(billId);
      HttpRequest.get(itemJson, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {

                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // If parsing yields null, the screen is left untouched and no message is
                    // shown.
                    final VoucherInfoRespDTO dto = JsonUtils.fromJson(resultCode.getData(), VoucherInfoRespDTO.class);
                    if (dto != null) {
                        bindVoucherInfo(dto);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("网络异常，请稍后重试");

            }
        });
    }

    /**
     * Each call re-sets every listener, replacing those from earlier responses. Every listener
     * captures this dto, so clicks always act on the latest data.
     */
    private void bindVoucherInfo(final VoucherInfoRespDTO dto) {
        ibdOrderNo.setText("账单号：" + dto.billCode);
        ibdBankNo.setText("银行卡号：" + dto.bankCardNo);
        ibdSellPayee.setText("收款人：" + dto.accountName);
        ibdBankInfo.setText("银行：" + dto.bankName);
        ibdBranchName.setText("所属分行：" + dto.bankBranchName);
        ibdProductPriceTv.setText("应还款项：" + dto.repaymentAmount);
        // The hint is hidden when the note text is null or empty, but its text is still set in
        // either case.
        ibdHintTv.setVisibility(DevStringUtils.isNotEmpty(dto.noteText) ? View.VISIBLE : View.GONE);
        ibdHintTv.setText(dto.noteText);
        ibdCopyBtn.setOnClickListener(view -> {
            ToastUtils.showShort("复制成功");
            AppHelper.copyText(view.getContext(), dto.bankCardNo);
        });
        // Upload is offered only when billStatus is 5 or 7; any other value hides the button. For
        // example, status 8 hides it.
        ibdUploadBtn.setVisibility((dto.billStatus == 5 || dto.billStatus == 7) ? View.VISIBLE : View.GONE);
        ibdUploadBtn.setOnClickListener(this::openUploadVoucher);
        // This label depends only on whether any voucher URL exists, not on billStatus. A null or
        // empty array gives the to-upload text.
        ibdSellStatus.setText(CollectionUtils.isNotEmpty(dto.voucherArray) ? "已上传" : "待上传");
       // Only three thumbnail slots exist, so the more link appears when there are over three
       // vouchers: 4 shows it and 3 hides it. If the array is null, the link keeps its previous
       // visibility.
       if(dto.voucherArray!=null){
           ibdMoreTv.setVisibility(dto.voucherArray.size()>3?View.VISIBLE:View.GONE);
       }
        // The listener is attached even while the link is hidden, and it passes the whole array on
        // as is, possibly null.
        ibdMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openRemittanceVoucher((Activity) v.getContext(), dto.voucherArray);
            }
        });
        // Slot A, B or C loads entry 0, 1 or 2 only when the array is long enough and that entry
        // is non-empty, using a white drawable as both placeholder and error image. With two
        // vouchers, A and B load and C keeps whatever it showed before.
        if(dto.voucherArray!=null&&dto.voucherArray.size()>=1&&!TextUtils.isEmpty(dto.voucherArray.get(0))){
            ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), dto.voucherArray.get(0), ibdVoucherIvA, R.drawable.white, R.drawable.white, 6);
        }
        if(dto.voucherArray!=null&&dto.voucherArray.size()>=2&&!TextUtils.isEmpty(dto.voucherArray.get(1))){
            ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), dto.voucherArray.get(1), ibdVoucherIvB, R.drawable.white, R.drawable.white, 6);
        }
        if(dto.voucherArray!=null&&dto.voucherArray.size()>=3&&!TextUtils.isEmpty(dto.voucherArray.get(2))){
            ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), dto.voucherArray.get(2), ibdVoucherIvC, R.drawable.white, R.drawable.white, 6);
        }
        // The click handlers repeat the same length and emptiness checks, so tapping an unfilled
        // slot does nothing.
        ibdVoucherIvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dto.voucherArray!=null&&dto.voucherArray.size()>=1&&!TextUtils.isEmpty(dto.voucherArray.get(0))){
                    AppHelper.previewImage(v.getContext(),dto.voucherArray.get(0));
                }
            }
        });
        ibdVoucherIvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dto.voucherArray!=null&&dto.voucherArray.size()>=2&&!TextUtils.isEmpty(dto.voucherArray.get(1))){
                    AppHelper.previewImage(v.getContext(),dto.voucherArray.get(1));
                }
            }
        });
        ibdVoucherIvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dto.voucherArray!=null&&dto.voucherArray.size()>=3&&!TextUtils.isEmpty(dto.voucherArray.get(2))){
                    AppHelper.previewImage(v.getContext(),dto.voucherArray.get(2));
                }
            }
        });
    }

    /**
     * Takes a View only so it can serve as the click-listener method reference; the view itself is
     * unused. The cast to int keeps just the low 32 bits of billId, so an id outside int range
     * arrives changed.
     */
    private void openUploadVoucher(View v) {
        Intent intent = new Intent(this, NewUploadVoucherActivity.class)
                .putExtra("OrderID", (int)billId)
                .putExtra("urlSource",4)
                .putExtra("source", 1);
        ActivityNavigator.openIntent(this, intent);
    }

}
