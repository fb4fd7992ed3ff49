/*
 * Shows the remittance voucher for one order and lets the user upload it, or only view it,
 * depending on the launch intent. initView reads the intent, sets up the list adapter with its
 * header and footer, and starts loadOrderDetail, which fills dataList with the single order bean
 * returned by the server. The submit click checks the delivery type and sends that bean's voucher
 * array through buildVoucherJson and submitVoucher. A successful upload reloads the detail and
 * posts event code 122 so that other subscribers refresh. Requests go to the order endpoint when
 * source is 30, and to the other endpoint otherwise.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.NewBuyDetailAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewBuyInventoryOrderDetailBean;
import meldaria.aye_aye_paste_android.store.bean.UploadVoucherInfo;
import meldaria.aye_aye_paste_android.store.dialog.SelectPayAccountTypeDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;
import com.blankj.utilcode.util.LogUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 描述：上传/查看汇款凭证详情
 */
public class NewBuyCurrencyDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    /**
     * 选择配送方式布局
     */
    @BindView(R.id.abdl_delivery_rl)
    RelativeLayout mAbdlDeliveryRl;
    @BindView(R.id.abdl_lv)
    ListView mAbdlLv;
    @BindView(R.id.abdl_submit)
    Button mAbdlSubmit;
    /**
     * Not bound through the annotation. initView looks it up inside the list once the header and
     * footer are added, and loadOrderDetail shows it only while the order status is 0.
     */
    TextView hintTv;
    @BindView(R.id.abdl_tip_tv)
    TextView mAbdlTipTv;
    @BindView(R.id.abdl_select_delivery_way_tv)
    TextView mAbdlSelectDeliveryWayTv;

    private NewBuyDetailAdapter adapter;

    /**
     * Copied from the loaded order and compared with 1 in onClick to decide whether the user must
     * pick a delivery type.
     */
    private int isFirstOrder;

    /**
     * Copied from the loaded order; the value 3, together with a first order, makes the delivery
     * choice mandatory.
     */
    private int agentType;

    /**
     * From the intent extra, default 1; the value 30 switches both requests to the order endpoint.
     */
    private int source;

    /**
     * Stays 0 until the dialog sets it, and 0 means nothing was chosen. Submitting forces it to 1
     * unless the order needs an explicit choice.
     */
    private int deliveryType;

    /**
     * initView overwrites this with the intent extra, which defaults to 2, so the initial value 1
     * is replaced before any request runs.
     */
    private int urlSource = 1;

    /**
     * Taken from the "buyOrderNo" extra (default 0), reused for reloads and as the uploaded order
     * id.
     */
    private int orderId;

    private boolean lookCurrency;

    /**
     * Holds at most one bean, the current order. It is emptied at the start of every load, so
     * submit is refused until a load succeeds.
     */
    private List<NewBuyInventoryOrderDetailBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window out of screenshots and screen recordings while the voucher details are
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_new_bc_detail_layout);
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        // initView must run before initTopTitle because it sets lookCurrency, which chooses the
        // title text.
        initView();
        initTopTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    /**
     * Receives posted EventMessages on the main thread; code 122 reloads this order's detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.code) {
            case 122:
                loadOrderDetail(orderId);
                break;
        }
    }

    private void loadOrderDetail(int orderId) {
        // Clearing before the request means a failed request leaves the list empty, and submit
        // then shows the network-error toast instead of sending stale data.
        this.dataList.clear();
        HttpRequest.get(ApiRequests.getVoucherInfo(orderId, urlSource, source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                CodeData codeData = CodeData.getCodeData(response.toString());
                if (codeData.isCodeSuccess()) {
                    NewBuyInventoryOrderDetailBean bean = new Gson().fromJson(response.toString(), NewBuyInventoryOrderDetailBean.class);
                    if (bean != null && bean.getData() != null) {
                        // operationCenterTip 1 shows a dialog with the server's note text; its
                        // click handler does nothing beyond the dialog's own behaviour.
                        if (bean.getData().operationCenterTip == 1) { //是否弹出提示弹框(1:弹)
                            new TipDialog(NewBuyCurrencyDetailActivity.this, "提示", bean.getData().operationCenterNoteText, view -> {
                            }).show();
                        }
                        mAbdlTipTv.setVisibility(View.VISIBLE);
                        mAbdlLv.setVisibility(View.VISIBLE);
                        dataList.clear();
                        dataList.add(bean.getData());
                        // The adapter receives a one-element list holding the whole order bean.
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        if (bean.getData().getOrderStatus() == 0) {
                            hintTv.setVisibility(View.VISIBLE);
                        } else {
                            hintTv.setVisibility(View.GONE);
                        }
                        agentType = bean.getData().getAgentType();
                        isFirstOrder = bean.getData().getIsFirstOrder();
                    }
                } else {
                    ToastUtils.showShort(codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Relies on dataList having an element; onClick returns early when it is empty, so get(0) is
     * only reached after a successful load.
     */
    private String buildVoucherJson() {
        UploadVoucherInfo uploadVoucherInfo = new UploadVoucherInfo();
        uploadVoucherInfo.orderId = orderId;
        uploadVoucherInfo.deliveryType = this.deliveryType;
        uploadVoucherInfo.voucherArray = this.dataList.get(0).getVoucherArray();
        return JsonUtils.toJson(uploadVoucherInfo);
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, lookCurrency ? "查看汇款凭证" : "上传汇款凭证");
        setTitle(lookCurrency ? "查看汇款凭证" : "上传汇款凭证");
        mAbdlTipTv.setText(lookCurrency ? "查看汇款凭证" : "上传汇款凭证");
        TopViewUtils.applyStyle(mTopTitle);
    }

    /**
     * On a success code, reloads the order and broadcasts code 122 for other screens. The server
     * message is shown as a toast whether the code is success or not.
     */
    private void submitVoucher(String commonApiInfoVoucher) {
        LogUtils.d(commonApiInfoVoucher);
        HttpRequest.postJson(ApiRequests.uploadVoucherList(commonApiInfoVoucher, urlSource, source == 30 ? ServiceEndpoint.LAIAI_XLS_ORDER : ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                CodeData codeData = CodeData.getCodeData(response.toString());
                if (codeData.isCodeSuccess()) {
                    loadOrderDetail(orderId);
                    //发起通知 刷新
                    EventMessage eventMessage = new EventMessage<>(122);
                    EventBusUtils2.post(eventMessage);
                }
                showToast(codeData.getMsg());
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("网络异常，请稍后重试");
            }
        });
    }

    private void initView() {
        // The defaults (2 and 1) apply when the launcher omits these extras; both values are also
        // passed to the adapter.
        urlSource = getIntent().getIntExtra("urlSource", 2);
        source = getIntent().getIntExtra("source", 1);
        adapter = new NewBuyDetailAdapter(this, urlSource, source);
        mAbdlLv.addFooterView(LayoutInflater.from(this).inflate(R.layout.fv_cur_buy_hint, null));
        mAbdlLv.addHeaderView(LayoutInflater.from(this).inflate(R.layout.item_adblv_head, null));
        hintTv = (TextView) mAbdlLv.findViewById(R.id.abd_hint_tv);
        mAbdlLv.setAdapter(adapter);


        orderId = getIntent().getIntExtra("buyOrderNo", 0);
        lookCurrency = getIntent().getBooleanExtra("isLookCurrency", false);
        loadOrderDetail(orderId);

    }

    @Override
    @OnClick({R.id.abdl_select_delivery_way_tv, R.id.abdl_submit})
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps on the same view id within the debounce window are ignored, so one tap
        // sends one upload.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.abdl_select_delivery_way_tv:
                //弹出选择配送方式弹框
                showDeliveryWayDialog();
                break;
            case R.id.abdl_submit:
                //提交数据
                if (dataList.isEmpty()) {
                    showToast("网络异常，请稍后重试");
                    return;
                }
                // Example: isFirstOrder 1 and agentType 3 with deliveryType still 0 stops with a
                // prompt. With isFirstOrder 0, deliveryType becomes 1 whatever the dialog chose.
                if (isFirstOrder == 1 && agentType == 3) {
                    if (0 == deliveryType) {
                        showToast("请选择发货方式!");
                        return;
                    }
                } else {
                    deliveryType = 1;
                }
                submitVoucher(buildVoucherJson());
                break;
            default:
                break;
        }
    }

    private void showDeliveryWayDialog() {
        // Opens the dialog in mode 2 on the application's current activity. The chosen id becomes
        // deliveryType, and the label text turns dark to show a choice was made.
        SelectPayAccountTypeDialog sadPayAccountTypeDialog = new SelectPayAccountTypeDialog(BaseApplication.currentActivity, 2, new SelectPayAccountTypeDialog.OnAccountSelectListener() {
            @Override
            public void onAccountSelected(int payType, String payName) {
                deliveryType = DevConvertUtils.toIntValue(payType);
                mAbdlSelectDeliveryWayTv.setText(DevCommonUtils.toCheckValue(payName));
                mAbdlSelectDeliveryWayTv.setTextColor(getResources().getColor(R.color.c_333333));
            }
        });
        sadPayAccountTypeDialog.show();
    }
}
