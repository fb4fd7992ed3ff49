/*
 * Loads one dealer product order by the intent's "orderId" and shows its status, product, order
 * number, consignee and delivery list. The user can copy the order code or cancel the order.
 * onCreate binds the views and the adapter, then calls loadOrderDetail; its success callback
 * stores the order in orderDetail and calls showOrder. Clicks do nothing until orderDetail is set.
 * A successful cancel posts an event with code 121 and loads the order again, so the screen shows
 * the new state.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.new_dealer.NewOrderDetailAdapter;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.NewOrderDetailInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

/**
 * One dealer product order ("orderId"): its state, product, deliveries and consignee. An order
 * still waiting to be handled or paid can be cancelled here.
 */
public class NewProductOrderDetailActivity extends BaseActivity {
    @BindView(R.id.top_view)
    CustomTopView mTopView;
    @BindView(R.id.anpod_order_status_tv)
    TextView mAnpodOrderStatusTv;
    @BindView(R.id.anpod_order_status_ll)
    LinearLayout mAnpodOrderStatusLl;
    @BindView(R.id.anpod_order_source_tv)
    TextView mAnpodOrderSourceTv;
    @BindView(R.id.anpod_product_iv)
    ImageView mAnpodProductIv;
    @BindView(R.id.anpod_product_name_tv)
    TextView mAnpodProductNameTv;
    @BindView(R.id.anpod_product_sepc_tv)
    TextView mAnpodProductSepcTv;
    @BindView(R.id.anpod_sum_tv)
    TextView mAnpodSumTv;
    @BindView(R.id.anpod_product_rl)
    RelativeLayout mAnpodProductRl;
    @BindView(R.id.anpod_order_no_tv)
    TextView mAnpodOrderNoTv;
    @BindView(R.id.anpod_order_copy_tv)
    TextView mAnpodOrderCopyTv;
    @BindView(R.id.anpod_order_time_tv)
    TextView mAnpodOrderTimeTv;
    @BindView(R.id.anpod_order_rv)
    RecyclerView mAnpodOrderRv;
    @BindView(R.id.anpod_order_consignee_info_tv)
    TextView mAnpodOrderConsigneeInfoTv;
    @BindView(R.id.anpod_order_address_tv)
    TextView mAnpodOrderAddressTv;
    @BindView(R.id.anpod_left_tv)
    TextView mAnpodLeftTv;
    @BindView(R.id.anpod_right_tv)
    TextView mAnpodRightTv;
    @BindView(R.id.anpod_bottom_rl)
    RelativeLayout mAnpodBottomRl;

    /**
     * Lists the order's deliveries. It is created once in onCreate and refilled by each call to
     * showOrder.
     */
    private NewOrderDetailAdapter adapter;
    /**
     * Null until the first successful load. onClick and cancelOrder both read it, so clicks are
     * ignored while it is null.
     */
    private NewOrderDetailInfoBean.DataBean orderDetail;
    /**
     * Taken from the intent and 0 when missing. It is only used to load the order; cancelling uses
     * the loaded order's own orderId.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_order_detail);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopView, "订单详情");
        TopViewUtils.setBackButton(mTopView);
        orderId = getIntent().getIntExtra("orderId", 0);
        adapter = new NewOrderDetailAdapter(this);
        mAnpodOrderRv.setLayoutManager(new LinearLayoutManager(this));
        mAnpodOrderRv.setAdapter(adapter);
        loadOrderDetail();
    }

    /**
     * The left and right buttons both lead to cancelOrder; showOrder hides the right one.
     */
    @OnClick({R.id.anpod_order_copy_tv, R.id.anpod_left_tv, R.id.anpod_right_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every branch below reads orderDetail, so a click that comes before the first load
        // finishes is dropped.
        if (orderDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.anpod_order_copy_tv:
                AppHelper.copyToClipboardWithMessage(this, orderDetail.orderCode, "复制成功");
                break;
            case R.id.anpod_left_tv:
            case R.id.anpod_right_tv:
                cancelOrder();
                break;
            default:
                break;
        }
    }

    private void loadOrderDetail() {
        showProgressDialog("加载中");
        // On failure only the dialog is closed, so the screen keeps whatever it showed before and
        // orderDetail keeps its old value.
        HttpRequest.get(ApiRequests.getOrderById(orderId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    // Replaces the stored order each time, including the reload after a cancel.
                    orderDetail = new Gson().fromJson(result, NewOrderDetailInfoBean.class).data;
                    showOrder(orderDetail);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
            }
        });
    }

    private void showOrder(NewOrderDetailInfoBean.DataBean order) {
        mAnpodOrderStatusTv.setText(statusText(order.orderStatus));
        mAnpodOrderSourceTv.setText(order.sourceName);
        ImageLoader2.getInstance().displayImage(this, order.specPic, mAnpodProductIv,
                R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        mAnpodProductNameTv.setText(order.commodityName);
        mAnpodProductSepcTv.setText(order.specName);
        // The text is built from the quantity and the price formatted by PriceFormatUtils. For
        // example, a quantity of 3 shows as "共3件  ¥" followed by the formatted payAmount.
        mAnpodSumTv.setText("共" + order.totalQuantity + "件  ¥" + PriceFormatUtils.retailFormatPrice(order.payAmount));
        mAnpodOrderNoTv.setText("订单编号：" + order.orderCode);
        mAnpodOrderTimeTv.setText("下单时间：" + order.gmtCreate);
        // The consignee is taken from the first delivery only. With a null or empty list, these
        // two views keep their previous text.
        if (order.orderDetailList != null && !order.orderDetailList.isEmpty()) {
            NewOrderDetailInfoBean.DataBean.OrderDetailListBean first = order.orderDetailList.get(0);
            mAnpodOrderConsigneeInfoTv.setText(first.consigneeName + "  " + first.consigneePhone);
            mAnpodOrderAddressTv.setText(first.provinceName + first.cityName + first.areaName + first.address);
        }
        // Passes the order status together with a fixed second value of 1.
        adapter.setStatusAndType(order.orderStatus, 1);
        adapter.setNewData(order.orderDetailList);
        // Only status 0 (待处理) and 1 (待付款) allow cancelling. For example, status 4 hides the whole
        // bottom bar.
        boolean cancellable = order.orderStatus == 0 || order.orderStatus == 1;
        mAnpodBottomRl.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        // Both buttons lead to cancelOrder, so only the left one is shown, labelled as cancel.
        mAnpodLeftTv.setText("取消订单");
        mAnpodRightTv.setVisibility(View.GONE);
    }

    /**
     * Maps the status codes 0 to 5 to their labels. Any other value gives an empty label.
     */
    private String statusText(int status) {
        switch (status) {
            case 0:
                return "待处理";
            case 1:
                return "待付款";
            case 2:
                return "待上传";
            case 3:
                return "待确认";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * Called only from onClick after its null check, so orderDetail is set here. The server's
     * message is shown whether the cancel succeeds or fails.
     */
    private void cancelOrder() {
        showProgressDialog("");
        HttpRequest.post(ApiRequests.cancelOrder(orderDetail.orderId, ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(result);
                showToast(resultCode.getMessage());
                if (resultCode.isSuccess()) {
                    // Tells other screens that an order changed, before this screen reloads its
                    // own order.
                    EventBusUtils2.post(new EventMessage<>(121));
                    // The reload shows the new status. It also hides the cancel bar once the
                    // status is no longer 0 or 1.
                    loadOrderDetail();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
            }
        });
    }
}
