/*
 * Loads one dealer application by the "applyId" intent extra and shows the applicant's details and
 * up to three voucher images. The user can agree or refuse after a confirmation dialog. On
 * success, showApplyDetail fills the text, records the voucher URLs and the name and level the
 * dialog needs, and decides whether the agree/refuse buttons show. Agree or refuse sets action to
 * 1 or 2 and opens the dialog, whose confirm button posts the audit. A successful audit posts
 * event 129 and closes this screen. Tapping a voucher previews the URL at the matching list index.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplyDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.app.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail:申请的详情
 */
public class NewApplyDetailActivity extends BaseActivity {

    @BindView(R.id.anad_real_name_tv)
    TextView mAnadRealNameTv;
    @BindView(R.id.anad_mobile_tv)
    TextView mAnadMobileTv;
    @BindView(R.id.anad_apply_time_tv)
    TextView mAnadApplyTimeTv;
    @BindView(R.id.anad_apply_level_tv)
    TextView mAnadApplyLevelTv;
    @BindView(R.id.anad_apply_number_tv)
    TextView mAnadApplyNumberTv;
    @BindView(R.id.anad_upload_voucher_tv)
    TextView mAnadUploadVoucherTv;
    @BindView(R.id.anad_voucher_a_iv)
    ImageView mAnadVoucherAIv;
    @BindView(R.id.anad_voucher_b_iv)
    ImageView mAnadVoucherBIv;
    @BindView(R.id.anad_voucher_c_iv)
    ImageView mAnadVoucherCIv;
    @BindView(R.id.anad_upload_voucher_ll)
    RelativeLayout mAnadUploadVoucherLl;
    @BindView(R.id.anad_refused_tv)
    TextView mAnadRefusedTv;
    @BindView(R.id.anad_agree_tv)
    TextView mAnadAgreeTv;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    /**
     * Read from the intent, defaulting to 0 when absent; used both to load the detail and to
     * submit the audit.
     */
    private int applyId;

    /**
     * realName and applyAgentLevel are copied from the loaded detail so showConfirmDialog can
     * build its message after the response is gone.
     */
    private String realName;
    private int applyAgentLevel;

    /**
     * 1 means agree and 2 means refuse; onClick sets it just before showConfirmDialog, and it is
     * sent as the audit action and picks the dialog wording.
     */
    private int action;


    /**
     * Filled in showApplyDetail with one entry per voucher URL, empty or not, in the order voucher1,
     * voucher2, voucher3.
     */
    private List<String> vouchers = new ArrayList<>();

    /**
     * Maps a level number to its title; any value outside 1 to 4, such as 0 or 5, falls through to
     * the default 普通用户. For example, 3 gives 钻石会员.
     */
    private String agentLevelName(int agentLevel) {
        //返回经销商的级别
        //1 合伙人，2 董事，3 钻石会员，4 金卡会员
        String title = "普通用户";
        switch (agentLevel) {
            case 1:
                title = "合伙人";
                break;
            case 2:
                title = "董事";
                break;
            case 3:
                title = "钻石会员";
                break;
            case 4:
                title = "金卡会员";
                break;
        }
        return title;
    }

    private void loadApplyDetail() {
        // The response is read twice: first through ResultCode for the status and message, then,
        // only on success, in full with Gson into NewApplyDetailBean.
        HttpRequest.get(ApiRequests.getAgentApplyInfo(applyId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    NewApplyDetailBean newApplyDetailBean = new Gson().fromJson(result.toString(), NewApplyDetailBean.class);
                    showApplyDetail(newApplyDetailBean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    private void submitApply() {
        // Posts applyId and the current action; the outcome is reported only through toasts and,
        // on success, the event and close below.
        HttpRequest.post(ApiRequests.auditAgentApply(applyId, action), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("提交失败，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    showToast(resultCode.getMessage());
                    // Event 129 is posted before closing so other screens can react to the audit;
                    // finishActivitiesOf then closes open NewApplyDetailActivity instances.
                    EventBusUtils2.post(new EventMessage<>(129));
                    ActivityNavigator.finishActivitiesOf(NewApplyDetailActivity.class);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    private void showApplyDetail(NewApplyDetailBean.DataBean data) {
        // Saved before rendering so that showConfirmDialog can later name the applicant and the
        // requested level.
        realName = data.realName;
        applyAgentLevel = data.applyAgentLevel;
        // Each line joins a fixed label with the value wrapped in colour #333333 and renders the
        // result as HTML.
        TextViewUtils.setHtmlText(mAnadRealNameTv, "申请人姓名：" + HtmlUtils.addHtmlColor(data.realName, "#333333"));
        TextViewUtils.setHtmlText(mAnadMobileTv, "申请人手机号：" + HtmlUtils.addHtmlColor(data.phoneMobile, "#333333"));
        TextViewUtils.setHtmlText(mAnadApplyTimeTv, "申请时间：" + HtmlUtils.addHtmlColor(data.gmtCreate, "#333333"));
        TextViewUtils.setHtmlText(mAnadApplyLevelTv, "申请等级：" + HtmlUtils.addHtmlColor(agentLevelName(data.applyAgentLevel), "#333333"));

        TextViewUtils.setHtmlText(mAnadApplyNumberTv, "上级经销商编号：" + HtmlUtils.addHtmlColor(data.superiorAgentNumber, "#333333"));
        // Each voucher is recorded at its own position; its image is shown only when its URL is
        // non-empty; otherwise its view is hidden.
        if (!TextUtils.isEmpty(data.voucher1)) {
            mAnadVoucherAIv.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage(this, data.voucher1, mAnadVoucherAIv, R.drawable.white, R.drawable.white, 6);
            vouchers.add(data.voucher1);
        } else {
            mAnadVoucherAIv.setVisibility(View.GONE);
            vouchers.add(data.voucher1);
        }
        if (!TextUtils.isEmpty(data.voucher2)) {
            mAnadVoucherBIv.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage(this, data.voucher2, mAnadVoucherBIv, R.drawable.white, R.drawable.white, 6);
            vouchers.add(data.voucher2);
        } else {
            mAnadVoucherBIv.setVisibility(View.GONE);
            vouchers.add(data.voucher2);
        }
        if (!TextUtils.isEmpty(data.voucher3)) {
            mAnadVoucherCIv.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage(this, data.voucher3, mAnadVoucherCIv, R.drawable.white, R.drawable.white, 6);
            vouchers.add(data.voucher3);
        } else {
            mAnadVoucherCIv.setVisibility(View.GONE);
            vouchers.add(data.voucher3);
        }

        // 钻石会员或金卡会员不显示同意拒绝按钮
        if (AgentInfoUtils.isDiamondMember() || AgentInfoUtils.isGoldCardMember()) {
            mAnadAgreeTv.setVisibility(View.GONE);
            mAnadRefusedTv.setVisibility(View.GONE);
        } else {
            // 申请状态为0时才显示同意拒绝按钮
            mAnadAgreeTv.setVisibility(data.applyStatus == 0 ? View.VISIBLE : View.GONE);
            mAnadRefusedTv.setVisibility(data.applyStatus == 0 ? View.VISIBLE : View.GONE);
        }

    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "申请详情");
        TopViewUtils.setBackClick(mTopTitle);
    }

    private void initData() {
        // Must come before loadApplyDetail, since the request URL is built from applyId.
        applyId = getIntent().getIntExtra("applyId", 0);
        loadApplyDetail();
    }

    private void initView() {

    }

    private void showConfirmDialog() {
        // Any action other than 1 reads as refuse. For example, realName "A", applyAgentLevel 2
        // and action 1 give "同意A申请成为董事".
        String actionText = action == 1 ? "同意" : "拒绝";
        String message = actionText + realName + "申请成为" + agentLevelName(applyAgentLevel);
        // The left button (确认) submits the audit; onRightClick for 再想一下 has no body, so nothing is
        // sent.
        BaseDialog dialog = new BaseDialog(this, message, "确认", "再想一下", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
                submitApply();
            }

            @Override
            public void onRightClick() {

            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    @OnClick({R.id.anad_agree_tv, R.id.anad_voucher_a_iv, R.id.anad_voucher_b_iv, R.id.anad_voucher_c_iv, R.id.anad_refused_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The same fast-repeat guard as the entry screen: a second tap on the same id that comes
        // too soon is ignored.
        if (ClickUtils.isFastDoubleClick(view.getId())) { // 防止双击过快
            return;
        }
        switch (view.getId()) {
            case R.id.anad_agree_tv:
                action = 1;
                showConfirmDialog();
                break;
            case R.id.anad_voucher_a_iv:
                // Indexes 0, 1 and 2 match voucher1 to voucher3 because showApplyDetail adds one
                // entry per voucher even when it is empty; the empty check skips the preview for a
                // blank URL.
                if (!TextUtils.isEmpty(vouchers.get(0))) {
                    AppHelper.openPicturePreview(this, vouchers.get(0));
                }
                break;
            case R.id.anad_voucher_b_iv:
                if (!TextUtils.isEmpty(vouchers.get(1))) {
                    AppHelper.openPicturePreview(this, vouchers.get(1));
                }
                break;
            case R.id.anad_voucher_c_iv:
                if (!TextUtils.isEmpty(vouchers.get(2))) {
                    AppHelper.openPicturePreview(this, vouchers.get(2));
                }
                break;
            case R.id.anad_refused_tv:
                action = 2;
                showConfirmDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the title is set before initData starts the request, so the response
        // always finds its views ready.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_apply_detail);
        ButterKnife.bind(this);
        initView();
        initTopTitle();
        initData();
    }

}
