/*
 * Fetches one monthly bill by the id from the intent, fills the detail fields, and lets the user
 * approve or reject it while it is in review. loadDetail parses the response and passes the bill
 * to showBill, which sets every text, shows the repayment row and voucher image only when there is
 * data, and reveals the review panel and bottom bar only for status 1. onSubmitClick reads the
 * radio group and reason field and posts a verify request for the same billId.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiMonthlyBillAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.BillInfoAppDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 月度账单详情 ( 审核账单 )
 */
public class XunaiMonthlyBillDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_jssbh)
    TextView tvJssbh;
    @BindView(R.id.tv_yyzsmc)
    TextView tvYyzsmc;
    @BindView(R.id.tv_zdh)
    TextView tvZdh;
    @BindView(R.id.tv_zdqssj)
    TextView tvZdqssj;
    @BindView(R.id.tv_zdjssj)
    TextView tvZdjssj;
    @BindView(R.id.tv_zdzt)
    TextView tvZdzt;
    @BindView(R.id.tv_bysr)
    TextView tvBysr;
    @BindView(R.id.tv_yhkx)
    TextView tvYhkx;
    @BindView(R.id.tv_ckmx)
    TextView tvCkmx;
    @BindView(R.id.tv_ddhkje)
    TextView tvDdhkje;
    @BindView(R.id.tv_ddbs)
    TextView tvDdbs;
    @BindView(R.id.tv_dkjdkje)
    TextView tvDkjdkje;
    @BindView(R.id.tv_mjzkje)
    TextView tvMjzkje;
    @BindView(R.id.tv_byhksr)
    TextView tvByhksr;
    @BindView(R.id.tv_yfflje)
    TextView tvYfflje;
    @BindView(R.id.tv_tzje)
    TextView tvTzje;
    @BindView(R.id.tv_byyhkx)
    TextView tvByyhkx;
    @BindView(R.id.lay_sh)
    LinearLayout laySh;
    @BindView(R.id.rg_sh)
    RadioGroup rgSh;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.rb_no_agree)
    RadioButton rbNoAgree;
    @BindView(R.id.edt_value)
    AppCompatEditText edtValue;
    @BindView(R.id.tv_cancel)
    RoundTextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lay_hkpz)
    LinearLayout layHkpz;
    @BindView(R.id.tv_ckyy)
    TextView tvCkyy;
    @BindView(R.id.tv_schkpz)
    TextView tvSchkpz;
    @BindView(R.id.lay_bottom)
    View layBottom;
    @BindView(R.id.lay_yhkx)
    View layYhkx;
    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    private long billId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_monthly_bill_detail);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "账单详情");
        TopViewUtils.initBack(topTitle);
        // Defaults to 0 when no "billId" extra is given; both the detail request and the verify
        // request use this value.
        billId = getIntent().getLongExtra("billId", 0);
        // The reason box is shown only while the reject button is checked, and is hidden again as
        // soon as any other id becomes checked.
        rgSh.setOnCheckedChangeListener((group, checkedId) ->
                edtValue.setVisibility(checkedId == R.id.rb_no_agree ? View.VISIBLE : View.GONE));
        // Cancel closes the screen without sending anything.
        tvCancel.setOnClickListener(v -> finish());
        tvSubmit.setOnClickListener(this::onSubmitClick);
        loadDetail();
    }

    private void loadDetail() {
        showProgressDialog("加载中");
        HttpRequest.get(ApiRequests.getBillDetail(billId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                BillInfoAppDTO bill = resultCode.isSuccess() ? JsonUtils.fromJson(resultCode.getData(), BillInfoAppDTO.class) : null;
                // Covers both a failed result code and data that did not parse; the screen then
                // keeps its layout defaults and only shows the message.
                if (bill == null) {
                    showToast(resultCode.getMessage());
                    return;
                }
                showBill(bill);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("加载失败");
            }
        });
    }

    private void showBill(BillInfoAppDTO bill) {
        tvJssbh.setText(bill.agentNumber);
        tvYyzsmc.setText(bill.operationCenterName);
        tvZdh.setText(bill.billCode);
        tvZdqssj.setText(bill.startTimeStr);
        tvZdjssj.setText(bill.endTimeStr);
        // A null status shows an empty label instead of passing null to the adapter's label
        // lookup.
        tvZdzt.setText(bill.billStatus == null ? "" : XunaiMonthlyBillAdapter.getStatusLabel(bill.billStatus));
        tvBysr.setText(amount(bill.paymentIncome));
        tvYhkx.setText(amount(bill.repaymentAmount));
        // The repayment row appears only for a positive amount; null, 0 or a negative value hide
        // it, e.g. 0.0 gives GONE.
        layYhkx.setVisibility(bill.repaymentAmount != null && bill.repaymentAmount > 0 ? View.VISIBLE : View.GONE);
        tvDdhkje.setText(amount(bill.repaymentAmount));
        // A null order count shows "0"; otherwise the number is printed as is.
        tvDdbs.setText(bill.orderCount == null ? "0" : String.valueOf(bill.orderCount));
        tvDkjdkje.setText(amount(bill.deductAmount));
        tvMjzkje.setText(amount(bill.subtractAmount));
        tvByhksr.setText(amount(bill.paymentIncome));
        tvYfflje.setText(amount(bill.freightRebate));
        tvTzje.setText(amount(bill.adjustmentAmount));
        tvByyhkx.setText(amount(bill.paymentAmount));
        tvCkyy.setText(bill.refuseReason);
        // The voucher section is hidden for a null or empty list.
        layHkpz.setVisibility(bill.voucherList == null || bill.voucherList.isEmpty() ? View.GONE : View.VISIBLE);
        // Only the first voucher is shown, and only when its URL is non-empty; a list holding one
        // empty string leaves the section visible with no image loaded.
        if (bill.voucherList != null && !bill.voucherList.isEmpty() && !TextUtils.isEmpty(bill.voucherList.get(0))) {
            ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), bill.voucherList.get(0), ivPreview, R.drawable.white, R.drawable.white, 6);
        }
        // The null test comes first because comparing a null Integer to 1 would throw on unboxing.
        // Only status 1 shows the review panel and its buttons.
        boolean reviewing = bill.billStatus != null && bill.billStatus == 1;
        laySh.setVisibility(reviewing ? View.VISIBLE : View.GONE);
        layBottom.setVisibility(reviewing ? View.VISIBLE : View.GONE);
    }

    /**
     * Prefixes the yuan sign and prints the value with String.valueOf, so null becomes "¥0", 12.5
     * becomes "¥12.5" and 100.0 becomes "¥100.0".
     */
    private static String amount(Double value) {
        return "¥" + (value == null ? "0" : String.valueOf(value));
    }

    /** 提交审核结果 */
    private void onSubmitClick(View v) {
        // Anything other than the reject button counts as approval, including no button checked at
        // all, when the group reports -1.
        boolean agree = rgSh.getCheckedRadioButtonId() != R.id.rb_no_agree;
        String reason = edtValue.getText() == null ? "" : edtValue.getText().toString().trim();
        // A rejection needs a non-empty trimmed reason; approval skips this check.
        if (!agree && TextUtils.isEmpty(reason)) {
            showToast("请输入不同意的原因");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("billId", billId);
        // Approval is sent as verifyStatus 1 and rejection as 2, and an approval always sends an
        // empty refuseReason even if text was typed.
        params.put("verifyStatus", agree ? 1 : 2);
        params.put("refuseReason", agree ? "" : reason);
        showProgressDialog("提交中");
        HttpRequest.post(HttpRequest2.withParams(ApiEndpoints.BILL_VERIFY_URL, params), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                // The screen closes only on a success result; otherwise the form stays filled for
                // another try.
                if (resultCode.isSuccess()) {
                    showToast("提交成功");
                    finish();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("提交失败");
            }
        });
    }
}
