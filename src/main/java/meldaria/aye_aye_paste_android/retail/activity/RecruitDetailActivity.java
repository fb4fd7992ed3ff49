/*
 * Shows one recruitment posting for the current user and lets them act on it. onCreate binds the
 * views, sets up the title bar and WebView, then loads the detail. initData picks one of two GET
 * endpoints from the intent's "type" extra, and each response funnels into bindDetailView.
 * bindDetailView stores the ids and statuses that the click handlers read later, and styles the
 * screen by employeeStatus. Each successful POST action (apply, cancel queue, reject, confirm)
 * calls initData again to redraw the screen and posts EventBusUtils2 messages, so the activity
 * holds no local state transitions of its own.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.MapDialog;
import meldaria.aye_aye_paste_android.retail.bean.ApplyRecruitDetailBean;
import meldaria.aye_aye_paste_android.retail.bean.RecruitDetailBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.common.DateUtils;
import dev.utils.common.DevCommonUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 招募详情
 */
public class RecruitDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @BindView(R.id.ard_recruit_status_tv)
    TextView mArdRecruitStatusTv;

    @BindView(R.id.ard_title_tv)
    TextView mArdTitleTv;

    @BindView(R.id.ard_time_tv)
    TextView mArdTimeTv;

    @BindView(R.id.ard_store_name)
    TextView mArdStoreName;

    @BindView(R.id.ard_address_iv)
    ImageView mArdAddressIv;

    @BindView(R.id.ard_address_tv)
    TextView mArdAddressTv;

    @BindView(R.id.ard_wv)
    WebView mArdWv;

    @BindView(R.id.ard_address_fl)
    FrameLayout mArdAddressFl;

    @BindView(R.id.ard_confirm_ll)
    LinearLayout mArdConfirmLl;

    @BindView(R.id.ard_confirm_ll_rl)
    RelativeLayout mArdConfirmLlRl;

    @BindView(R.id.ard_bottom_ll)
    LinearLayout mArdBottomLl;

    @BindView(R.id.ard_bottom_line_view)
    View mArdBottomLineView;

    @BindView(R.id.ard_bottom_tv)
    TextView mArdBottomTv;

    @BindView(R.id.ard_sv)
    ScrollView mArdSv;

    @BindView(R.id.ard_select_iv)
    ImageView mArdSelectIv;

    @BindView(R.id.ard_select_ll)
    LinearLayout mArdSelectLl;

    @BindView(R.id.ard_user_protocol_tv)
    TextView mArdUserProtocolTv;

    @BindView(R.id.ard_reject_tv)
    TextView mArdRejectTv;

    @BindView(R.id.ard_determine_tv)
    TextView mArdDetermineTv;

    /**
     * Detail id sent by applyRecruit; filled from the response, so it stays 0 until a load
     * succeeds.
     */
    private int recruitDetailId;
    /**
     * Id taken from the intent and passed to both load endpoints; it is not the id the POST
     * actions use.
     */
    private int applyId;
    /**
     * detailAddress, shopX and shopY are kept only so showMapDialog can open the map after
     * binding.
     */
    private String detailAddress;
    private String shopX;
    private String shopY;
    /**
     * Mirror of the last bound employee status, read by onBottomButtonClick to choose between
     * cancelling the queue and applying.
     */
    private int employeeStatus;
    private WebViewControl webViewControl;
    /**
     * Apply id from the latest response, used by rejectInvitation, confirmEntry and cancelQueue; a
     * tap before any load succeeds posts with 0.
     */
    private int detailApplyId;
    /**
     * applyCode and cancelQueueCode only tag which action showConfirmDialog is confirming; only
     * cancelQueueCode is compared explicitly, so any other code counts as apply.
     */
    private int applyCode = 0x222;
    private int cancelQueueCode = 0x111;
    /**
     * Set only from the recruit-detail response; the apply-detail path always binds 0, which keeps
     * the bottom button active.
     */
    private int recruitStatus;
    /**
     * Store id from the intent, sent only with the apply request.
     */
    private int storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_detail);
        // ButterKnife must bind before initView and setupTopTitle, because both touch @BindView
        // fields.
        ButterKnife.bind(this);
        setupTopTitle();
        initView();
        initData();
    }

    private void initView() {
        // The control must exist before initData starts a request, because bindDetailView loads
        // HTML through it.
        webViewControl = new WebViewControl(this);
        webViewControl.setWebView(mArdWv);
        mArdWv.setHorizontalScrollBarEnabled(false);
        mArdWv.setVerticalScrollBarEnabled(false);
    }

    /**
     * Also re-run after every successful action as the refresh path, so it re-reads the same
     * intent extras each time.
     */
    private void initData() {
        applyId = getIntent().getIntExtra("applyId", 0);
        storeId = getIntent().getIntExtra("storeId", 0);
        int type = getIntent().getIntExtra("type", 0);
        // Type 105 loads the recruit detail and any other value, including a missing extra (0),
        // loads the apply detail; both use applyId as the path id.
        if (type == 105) {
            loadRecruitDetail(applyId);
        } else {
            loadApplyDetail(applyId);
        }
    }

    private void loadApplyDetail(int detailId) {
        HttpRequest.get(RetailApi.getApplyInfo(detailId), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                // The response is parsed twice: once for the result code, then, on success only,
                // into the bean, so a failure code never reaches the binder.
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    ApplyRecruitDetailBean recruitDetailBean = new Gson().fromJson(result.toString(), ApplyRecruitDetailBean.class);
                    bindApplyDetail(recruitDetailBean);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Adapts the apply-detail response to bindDetailView; recruitDetailId comes from
     * data.recruitDetailId here but from data.detailId in bindRecruitDetail.
     */
    private void bindApplyDetail(ApplyRecruitDetailBean recruitDetailBean) {
        ApplyRecruitDetailBean.DataBean data = recruitDetailBean.data;
        recruitDetailId = data.recruitDetailId;
        detailApplyId = data.applyId;
        String shopX = data.shopX;
        String shopY = data.shopY;
        String shopName = data.shopName;
        String detailAddress = data.detailAddress;
        String recruitRemark = data.recruitRemark;
        String recruitStartTime = data.recruitStartTime;
        String recruitEndTime = data.recruitEndTime;
        int employeeStatus = data.employeeStatus;
        // This response carries no recruit status, so 0 is passed; onBottomButtonClick therefore
        // always lets apply or cancel proceed from this path.
        int recruitStatus = 0;
        // detailAddress is passed twice, once for the map dialog field and once for the visible
        // address text.
        bindDetailView(shopX, shopY, detailAddress, employeeStatus, recruitStatus, shopName, detailAddress, recruitRemark, recruitStartTime, recruitEndTime);
    }

    private void loadRecruitDetail(int detailId) {
        HttpRequest.get(RetailApi.getRecruitDetail(detailId), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    RecruitDetailBean recruitDetailBean = new Gson().fromJson(result.toString(), RecruitDetailBean.class);
                    bindRecruitDetail(recruitDetailBean);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    private void bindRecruitDetail(RecruitDetailBean recruitDetailBean) {
        RecruitDetailBean.DataBean data = recruitDetailBean.data;
        recruitDetailId = data.detailId;
        detailApplyId = data.applyId;
        String shopX = data.shopX;
        String shopY = data.shopY;
        String shopName = data.shopName;
        String detailAddress = data.detailAddress;
        String recruitRemark = data.recruitRemark;
        String recruitStartTime = data.recruitStartTime;
        String recruitEndTime = data.recruitEndTime;
        int employeeStatus = data.employeeStatus;
        int recruitStatus = data.recruitStatus;
        bindDetailView(shopX, shopY, detailAddress, employeeStatus, recruitStatus, shopName, detailAddress, recruitRemark, recruitStartTime, recruitEndTime);
    }

    /**
     * Stores the state used by later clicks, then sets each status-driven part of the screen in
     * turn: the confirm block, the bottom bar, the scroll padding and the status badge.
     */
    private void bindDetailView(String shopX, String shopY, String detailAddress, int employeeStatus, int recruitStatus, String shopName, String detailAddress2, String recruitRemark, String recruitStartTime, String recruitEndTime) {
        try {
            this.shopX = shopX;
            this.shopY = shopY;
            this.detailAddress = detailAddress;
            this.employeeStatus = employeeStatus;//员工状态 0-招募中、1-排队中、2-待确认、3-已入驻、4-已取消、5-已完成
            String nickName = UserLoginManager.INSTANCE.loginBean.getNickName();
            // Truncates the nickname to 7 characters with a "..." suffix, keeping the greeting
            // line short.
            String mNickName = AppHelper.truncateWithSuffix(nickName, 7, "...");
            // Only status 2 (to be confirmed) shows the invitation block with the reject and
            // confirm buttons, and the stay period is reformatted from "yyyy-MM-dd HH:mm:ss" to
            // "yyyy.MM.dd".
            if (employeeStatus == 2) {
                mArdConfirmLl.setVisibility(View.VISIBLE);
                mArdTitleTv.setText("尊敬的" + mNickName + "恭喜您收到邀请，请尽快确认是否入驻");
                String recruitStartTimes = DateUtils.reformatTime(recruitStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                String recruitEndTimes = DateUtils.reformatTime(recruitEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                mArdTimeTv.setText("入驻时段：" + recruitStartTimes + "-" + recruitEndTimes);
                mArdConfirmLlRl.setVisibility(View.VISIBLE);
            } else {
                mArdConfirmLlRl.setVisibility(View.GONE);
                mArdConfirmLl.setVisibility(View.GONE);
            }

            // The bottom bar exists only while recruiting (0) or queued (1); other statuses hide
            // it, so its button can't be tapped.
            if (employeeStatus == 0 || employeeStatus == 1) {
                mArdBottomLl.setVisibility(View.VISIBLE);
                mArdBottomLineView.setVisibility(View.VISIBLE);
                if (employeeStatus == 1) {
                    //排队中
                    mArdSelectLl.setVisibility(View.GONE);
                    mArdBottomTv.setBackground(getResources().getDrawable(R.drawable.d_333333_radius_40px));
                    mArdBottomTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
                    mArdBottomTv.setText("取消排队");
                } else {
                    // Agreement resets on every bind with status 0, so after a refresh the user
                    // must tick the protocol again before applying.
                    protocolAgreed = false;
                    mArdSelectIv.setSelected(false);
                    mArdSelectLl.setVisibility(View.VISIBLE);
                    mArdBottomTv.setBackground(getResources().getDrawable(R.drawable.e2e1df_radius_40));
                    mArdBottomTv.setTextColor(getResources().getColor(R.color.c_999999));
                    mArdBottomTv.setText("请先同意用户协议");
                }
            } else {
                mArdBottomLl.setVisibility(View.GONE);
                mArdBottomLineView.setVisibility(View.GONE);
            }

            // Statuses 3, 4 and 5 show neither the bottom bar nor the confirm block, so the scroll
            // view gets no bottom padding; any other value reserves R.dimen.x150 so content isn't
            // covered.
            if (employeeStatus == 3 || employeeStatus == 4 || employeeStatus == 5) {
                mArdSv.setPadding(0, 0, 0, 0);
            } else {
                int dimension = (int) getResources().getDimension(R.dimen.x150);
                mArdSv.setPadding(0, 0, 0, dimension);
            }

            this.recruitStatus = recruitStatus;
            if (employeeStatus == 4) {
                //已取消
                mArdRecruitStatusTv.setBackground(getResources().getDrawable(R.drawable.c4c3c3_radius_20_top_bott));
            } else {
                mArdRecruitStatusTv.setBackground(getResources().getDrawable(R.drawable.eddaa4_radius_20_top_bott));
            }
            // A status outside 0 to 5 leaves the badge text as it was, while its background is
            // still reset above.
            if (employeeStatus == 0) {
                mArdRecruitStatusTv.setText("招募中");
            } else if (employeeStatus == 1) {
                mArdRecruitStatusTv.setText("排队中");
            } else if (employeeStatus == 2) {
                mArdRecruitStatusTv.setText("待确认");
            } else if (employeeStatus == 3) {
                mArdRecruitStatusTv.setText("恭喜您已成功入驻");
            } else if (employeeStatus == 4) {
                mArdRecruitStatusTv.setText("已取消");
            } else if (employeeStatus == 5) {
                mArdRecruitStatusTv.setText("已完成");
            }
            mArdStoreName.setText(DevCommonUtils.toCheckValue(shopName));
            mArdAddressTv.setText(DevCommonUtils.toCheckValue("     " + detailAddress2));
            // The remark is treated as an HTML body and wrapped with the shared style from
            // RetailUtils before loading.
            String html = "<html><header>" + RetailUtils.getHtmlStyle() + "</header>" + recruitRemark + "</html>";
            webViewControl.loadDataWithBaseURL(DevCommonUtils.toCheckValue(html));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setupTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "招募详情");
        TopViewUtils.setBack(mTopTitle);
    }

    /**
     * Whether the user ticked the protocol; toggleProtocol flips it and bindDetailView clears it
     * for status 0.
     */
    private boolean protocolAgreed;

    @Override
    @OnClick({R.id.ard_address_fl, R.id.ard_select_ll, R.id.ard_user_protocol_tv, R.id.ard_determine_tv,
            R.id.ard_reject_tv, R.id.ard_bottom_tv})
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click, before this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ard_address_fl:
                //门店地址
                if (ClickUtils.isFastDoubleClick(R.id.ard_address_fl)) return;
                showMapDialog();
                break;
            case R.id.ard_select_ll:
                //同意协议
                toggleProtocol();
                break;
            case R.id.ard_user_protocol_tv:
                //用户协议
                if (ClickUtils.isFastDoubleClick(R.id.ard_user_protocol_tv)) return;
                RetailNavigator.openWebPage(this, "https://render.app.example/m/79f1390/1750234432393.html");
                break;
            case R.id.ard_reject_tv:
                //拒绝邀请
                if (ClickUtils.isFastDoubleClick(R.id.ard_reject_tv)) return;
                rejectInvitation();
                break;
            case R.id.ard_determine_tv:
                //确认入驻
                if (ClickUtils.isFastDoubleClick(R.id.ard_determine_tv)) return;
                confirmEntry();
                break;
            case R.id.ard_bottom_tv:
                //申请入驻或取消排队
                if (ClickUtils.isFastDoubleClick(R.id.ard_bottom_tv)) return;
                onBottomButtonClick();
                break;
        }
    }

    private void rejectInvitation() {
        // On failure nothing is shown; on success the screen reloads through initData and event
        // 101 is posted.
        HttpRequest.post(RetailApi.getApplyRecord(detailApplyId), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    initData();
                    EventBusUtils2.post(new EventMessage<>(101));
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    private void confirmEntry() {
        // Confirming posts both event 101 and event 103 after a successful reload request, unlike
        // the other actions, which post only 101.
        HttpRequest.post(RetailApi.getApplyStatus(detailApplyId), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    initData();
                    EventBusUtils2.post(new EventMessage<>(101));
                    EventBusUtils2.post(new EventMessage<>(103));
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });

    }

    private void onBottomButtonClick() {
        // Nothing happens unless recruitStatus is 0; a nonzero status from the recruit-detail
        // response disables both apply and cancel.
        if (recruitStatus == 0) {
            if (employeeStatus == 1) {
                //取消排队
                showConfirmDialog(cancelQueueCode);
            } else {
                //申请入驻
                if (protocolAgreed) {
                    // Apply goes through a confirmation dialog only after agreement; without it,
                    // only a toast is shown.
                    showConfirmDialog(applyCode);
                } else {
                    showToast("请先同意用户协议");
                }
            }
        }
    }

    /**
     * Picks the prompt from the code: cancelQueueCode asks about cancelling the queue, and
     * anything else asks for confirmation to apply to one directly run store at a time.
     */
    private void showConfirmDialog(int code) {
        String actionTitle = "";
        if (code == cancelQueueCode) {
            actionTitle = "是否确定取消排队?";
        } else {
            actionTitle = "一次只能申请入驻一家直营店，确认申请吗？";
        }
        // The left button's callback is empty; the right button runs the action matching the code
        // captured by this closure.
        BaseDialog baseDialog = new BaseDialog(this, actionTitle, "否", "是", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                if (code == cancelQueueCode) {
                    cancelQueue();
                } else {
                    applyRecruit();
                }
            }
        });
        baseDialog.show();
        // The right text color is set after show().
        baseDialog.setRightTextColor(R.color.c_ba9242);
    }

    private void applyRecruit() {
        // Uses recruitDetailId from the latest bound response and storeId from the intent.
        HttpRequest.post(RetailApi.submitRecruitDetail(recruitDetailId, storeId), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    initData();
                    EventBusUtils2.post(new EventMessage<>(101));
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    private void cancelQueue() {
        // As in rejectInvitation, a failed request shows no message.
        HttpRequest.post(RetailApi.getApplyProgress(detailApplyId), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    initData();
                    EventBusUtils2.post(new EventMessage<>(101));
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Flips the agreement and restyles the bottom button with the same enabled and disabled styles
     * that bindDetailView uses for status 0.
     */
    private void toggleProtocol() {
        protocolAgreed = !protocolAgreed;
        mArdSelectIv.setSelected(protocolAgreed);
        if (protocolAgreed) {
            mArdBottomTv.setBackground(getResources().getDrawable(R.drawable.d_333333_radius_40px));
            mArdBottomTv.setTextColor(getResources().getColor(R.color.c_d6b26b));
            mArdBottomTv.setText("申请入驻");
        } else {
            mArdBottomTv.setBackground(getResources().getDrawable(R.drawable.e2e1df_radius_40));
            mArdBottomTv.setTextColor(getResources().getColor(R.color.c_999999));
            mArdBottomTv.setText("请先同意用户协议");
        }
    }

    private void showMapDialog() {
        // Arguments go to MapDialog with shopY before shopX; all three values are null until a
        // detail load succeeds.
        new MapDialog(this, shopY, shopX, detailAddress).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView data held by webViewControl when the activity is destroyed.
        webViewControl.deleteAllData();
    }
}
