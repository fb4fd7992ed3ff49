/*
 * Shows the state of one dealer application and lets the user act on it. onCreate reads applyId
 * from the launching intent and fetches the application detail. On a success response the JSON is
 * parsed with Gson, and fillApplyDetail fills in the agent number, the real name and up to three
 * voucher images, then picks the hint, the title and which buttons to show. Clicks go through
 * onClick, which opens the voucher upload screen, previews a voucher from voucherUrls or resubmits
 * the application through submitConfirm. An EventBus message with code 128 repeats the fetch, so
 * the activity stays registered from onCreate until onDestroy.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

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
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplyDetailBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import dev.utils.app.ClickUtils;
import dev.utils.common.DevCommonUtils;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

public class NewConfirmApplyInfoActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    //    基础布局
    @BindView(R.id.ancai_hint_tv)
    TextView mAncaiHintTv;
    @BindView(R.id.ancai_agent_number_tv)
    TextView mAncaiAgentNumberTv;
    @BindView(R.id.ancai_real_name_name)
    TextView mAncaiRealNameName;
    @BindView(R.id.ancai_voucher_tv)
    TextView mAncaiVoucherTv;
    @BindView(R.id.ancai_voucher_iv)
    ImageView mAncaiVoucherIv;
    @BindView(R.id.ancai_voucher_iv_b)
    ImageView mAncaiVoucherIvB;
    @BindView(R.id.ancai_voucher_iv_c)
    ImageView mAncaiVoucherIvC;
    @BindView(R.id.ancai_upload_btn)
    Button mAncaiUploadBtn;
    @BindView(R.id.ancai_voucher_rl)
    RelativeLayout mAncaiVoucherRl;
    @BindView(R.id.ancai_agent_info_ll)
    LinearLayout mAncaiAgentInfoLl;
    @BindView(R.id.ancai_confirm_btn)
    Button ancaiConfirmBtn;


    /**
     * Read from the "applyId" intent extra. It is 0 when the extra is missing, and that 0 is still
     * sent to both requests.
     */
    private int applyId;
    /**
     * Holds voucher1, voucher2 and voucher3 in that order, one slot each, so onClick can reach
     * them by index 0 to 2 from the matching image view. Empty values are kept so the positions
     * stay aligned.
     */
    private List<String> voucherUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_confirm_apply_info);

        // Binding must come before initView and initTopTitle, because both touch the bound views
        // and fillApplyDetail later writes mTopTitle again.
        ButterKnife.bind(this);
        initView();
        initTopTitle();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling this
        // destroyed activity.
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // event code 128 triggers a reload of the apply detail
        if (event.code == 128) {
            loadApplyDetail();
        }
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "经销商注册");
        TopViewUtils.initBack(mTopTitle);
    }

    private void initView() {
        applyId = getIntent().getIntExtra("applyId", 0);
        loadApplyDetail();
    }

    private void loadApplyDetail() {
        HttpRequest.execute(ApiRequests.getAgentApplyInfo(applyId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("请求失败，请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject res) {
                // The raw JSON string is parsed once for the ResultCode. It is parsed again into
                // NewApplyDetailBean only when isSuccess holds, so a failed response leaves the
                // views as they were and shows the server message instead.
                ResultCode resultCode = ResultCode.getResultCode(res.toString());
                if (resultCode.isSuccess()) {
                    NewApplyDetailBean bean = new Gson().fromJson(res.toString(), NewApplyDetailBean.class);
                    showDetail(NewConfirmApplyInfoActivity.this, bean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Forwards to the instance method on the given activity; loadApplyDetail passes the outer
     * instance.
     */
    static void showDetail(NewConfirmApplyInfoActivity activity, NewApplyDetailBean.DataBean data) {
        activity.fillApplyDetail(data);
    }

    private void fillApplyDetail(NewApplyDetailBean.DataBean data) {
        // Cleared first because every load appends three entries. Without this, a reload would
        // leave the earlier URLs at indices 0 to 2.
        voucherUrls.clear();
        mAncaiAgentInfoLl.setVisibility(View.VISIBLE);
        mAncaiAgentNumberTv.setText("经销商编号：" + DevCommonUtils.toCheckValue(data.auditAgentNumber));
        mAncaiRealNameName.setText("真实姓名：" + DevCommonUtils.toCheckValue(data.auditRealName));
        // Every voucher slot follows the same rule. A non-empty URL shows the view and loads the
        // image with a white placeholder and error drawable, while an empty one hides the view.
        // Either way the value is appended, so its list index matches its slot.
        if (!TextUtils.isEmpty(data.voucher1)) {
            mAncaiVoucherIv.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(this,
                    data.voucher1,
                    mAncaiVoucherIv,
                    R.drawable.white,
                    R.drawable.white,
                    6);
            voucherUrls.add(data.voucher1);

        } else {
            mAncaiVoucherIv.setVisibility(View.GONE);
            voucherUrls.add(data.voucher1);

        }
        if (!TextUtils.isEmpty(data.voucher2)) {
            mAncaiVoucherIvB.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(this,
                    data.voucher2,
                    mAncaiVoucherIvB,
                    R.drawable.white,
                    R.drawable.white,
                    6);
            voucherUrls.add(data.voucher2);
        } else {
            mAncaiVoucherIvB.setVisibility(View.GONE);
            voucherUrls.add(data.voucher2);
        }
        if (!TextUtils.isEmpty(data.voucher3)) {
            mAncaiVoucherIvC.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(this,
                    data.voucher3,
                    mAncaiVoucherIvC,
                    R.drawable.white,
                    R.drawable.white,
                    6);
            voucherUrls.add(data.voucher3);

        } else {
            mAncaiVoucherIvC.setVisibility(View.GONE);
            voucherUrls.add(data.voucher3);

        }
        // When all three vouchers are empty, the screen becomes an upload prompt with the upload
        // button shown. Otherwise the button is hidden and the hint depends on applyStatus.
        if (TextUtils.isEmpty(data.voucher1) && TextUtils.isEmpty(data.voucher2) && TextUtils.isEmpty(data.voucher3)) {
            mAncaiHintTv.setText("请上传付款凭证，上传完成后，\n可联系审核人尽快确认");
            mAncaiUploadBtn.setVisibility(View.VISIBLE);
            TopViewUtils.setTitle(mTopTitle, "上传汇款凭证");
        } else {
            mAncaiUploadBtn.setVisibility(View.GONE);
            // An applyStatus of 2 selects the first hint text, and any other value selects the
            // second.
            mAncaiHintTv.setText(data.applyStatus == 2 ? "您的申请不通过，请重新提交" : "您的申请正在审核中，可联系审核人员尽快确认。");
            TopViewUtils.setTitle(mTopTitle, "经销商注册");

        }

        // The confirm button uses the same applyStatus == 2 test, whether or not vouchers exist.
        // For example, status 2 with no vouchers shows both the upload button and the confirm
        // button.
        ancaiConfirmBtn.setVisibility(data.applyStatus == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick({
            R.id.ancai_confirm_btn,
            R.id.ancai_upload_btn,
            R.id.ancai_voucher_iv,
            R.id.ancai_voucher_iv_b,
            R.id.ancai_voucher_iv_c,
    })
    @Override
    public void onClick(View v) {
        // The base class sees every click first. When ClickUtils.isFastDoubleClick returns true for this id, the click
        // goes no further.
        super.onClick(v);
        int id = v.getId();
        if (ClickUtils.isFastDoubleClick(id)) return;
        // Routes each of the five bound views to its action by id.
        switch (v.getId()) {
            case R.id.ancai_confirm_btn:
                // The dialog is dismissed in both callbacks of submitConfirm.
                showProgressDialog("请求中");
                submitConfirm(applyId);
                break;
            case R.id.ancai_upload_btn:
                // The upload screen receives applyId under the key "id", not "applyId".
                ActivityNavigator.openIntent(NewConfirmApplyInfoActivity.this, new Intent(NewConfirmApplyInfoActivity.this, NewApplyUploadVoucherActivity.class)
                        .putExtra("id", applyId));
                break;
            case R.id.ancai_voucher_iv:
                // Empty entries are skipped, so tapping a slot without a URL does nothing. Indices
                // 0, 1 and 2 match voucher1 to voucher3 as fillApplyDetail stored them.
                if (!TextUtils.isEmpty(voucherUrls.get(0)))
                    AppHelper.openPicturePreview(this, voucherUrls.get(0));
                break;
            case R.id.ancai_voucher_iv_b:
                if (!TextUtils.isEmpty(voucherUrls.get(1)))
                    AppHelper.openPicturePreview(this, voucherUrls.get(1));
                break;
            case R.id.ancai_voucher_iv_c:
                if (!TextUtils.isEmpty(voucherUrls.get(2)))
                    AppHelper.openPicturePreview(this, voucherUrls.get(2));
                break;
        }
    }

    private void submitConfirm(int applyId) {
        HttpRequest.execute(ApiRequests.applyAgentAgain(applyId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("请求失败，请检查网络");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject res) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(res.toString());
                if (resultCode.isSuccess()) {
                    // After a successful resubmit the retail token is refreshed first. Only a true
                    // result from that refresh moves the user on from this screen; false leaves
                    // them here.
                    AppHelper.refreshRetailToken(new DevCallback<Boolean>() {
                        @Override
                        public void callback(Boolean aBoolean) {
                            super.callback(aBoolean);
                            if (aBoolean) {
                                // The user type from PreDealUtils picks the next screen: "2" opens
                                // OldDealerBeNewDealerActivity, and any other value opens
                                // BeNewDealerActivity.
                                if (TextUtils.equals("2", PreDealUtils.withUserType(""))) {
                                    ActivityNavigator.openClass(NewConfirmApplyInfoActivity.this, OldDealerBeNewDealerActivity.class);
                                } else {
                                    ActivityNavigator.openClass(NewConfirmApplyInfoActivity.this, BeNewDealerActivity.class);
                                }
                                // Finishes the instances of this activity after the next screen
                                // opens, so pressing back does not return here.
                                ActivityNavigator.finishActivitiesOf(NewConfirmApplyInfoActivity.class);
                            }
                        }
                    });
                } else {
                    // The progress dialog is already dismissed above, so only the server message
                    // is shown.
                    showToast(resultCode.getMessage());
                }
            }
        });
    }
}
