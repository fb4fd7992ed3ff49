/*
 * Shows the shipping detail for one order. The id from the "OrderID" extra is sent in a single
 * request while the screen is built. A successful reply fills an inflated header with the
 * receiver, phone, quantity, address and order code, and fills the list with its logistics orders
 * through NewShipDetailOrderAdapter. A failed request or an unsuccessful reply only shows a toast,
 * so the list stays empty. Taps on child views in a row are forwarded to
 * onLogisticsItemChildClick.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.NewShipDetailOrderAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewShipDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewShipDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    /**
     * Defaults to 0 when the extra is missing, and is sent to the server unchanged.
     */
    private int orderId;
    private NewShipDetailOrderAdapter orderAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ship_detail2);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        TopViewUtils.setTitle(topTitle, "发货明细");
        TopViewUtils.setDefaultBack(topTitle);
        orderId = getIntent().getIntExtra("OrderID", 0);
        orderAdapter = new NewShipDetailOrderAdapter();
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> onLogisticsItemChildClick(adapter, view, position));
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(orderAdapter);
        // Runs after the adapter is attached, so the reply always has a list to fill.
        loadShipDetail();
    }

    private void loadShipDetail() {
        HttpRequest.send(ApiRequests.getOrderRefundInfo(orderId), new AbsCallback<NewShipDetailBean>() {
            @Override
            public void onSuccess(HttpRequest2 request, NewShipDetailBean response) {
                if (response.isSuccess()) {
                    NewShipDetailBean.DataBean data = response.getData();

                    // With a null root, the header layout's own root layout attributes are not
                    // applied when it is inflated.
                    View statusView = LayoutInflater.from(NewShipDetailActivity.this).inflate(R.layout.new_ship_detail_top_view, null);
                    TextView tvOrderDeliver = statusView.findViewById(R.id.tv_order_deliver);
                    TextView tvOrderDeliverMobile = statusView.findViewById(R.id.tv_order_deliver_mobile);
                    TextView tvQuantity = statusView.findViewById(R.id.tv_quantity);
                    TextView tvAddress = statusView.findViewById(R.id.tv_address);
                    TextView tvOrderNumber = statusView.findViewById(R.id.tv_order_number);


                    tvOrderDeliver.setText(data.getReceiptName());
                    tvOrderDeliverMobile.setText(data.getReceiptPhone());
                    tvAddress.setText(String.format("收货地址:%s", data.getReceiptAddress()));
                    tvOrderNumber.setText(String.format("订单号:%s", data.getOrderCode()));
                    // The quantity reads "x", then the total, then the box unit; a total of 3
                    // gives "x3箱".
                    tvQuantity.setText(String.format("x%s箱", data.getTotalNumber()));
                    orderAdapter.addHeaderView(statusView);

                    // Replaces the adapter's rows with the reply's logistics order list.
                    orderAdapter.setNewData(data.getLogisticsOrderList());


                } else {
                    // Only the server's message is shown, and the list keeps whatever it held
                    // before.
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("加载失败,请检查网络后重试");
            }
        });
    }

    /**
     * Only taps on tv_look_logistics are matched; taps on other child views fall through the
     * switch with no effect.
     */
    private void onLogisticsItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_look_logistics:
                NewShipDetailBean.DataBean.LogisticsOrderListBean itemBean = orderAdapter.getItem(position);
                break;
        }
    }
}
