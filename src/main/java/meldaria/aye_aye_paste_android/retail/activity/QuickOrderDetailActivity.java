/*
 * Shows an order already placed, fetched from the server by reservation id. onCreate binds the
 * views and sets the title, then initData reads the reservationId and storeId extras and calls
 * loadOrderDetail. On a successful reply Gson parses the body, renderDetail fills the price labels
 * and the QR code, and the items are appended to mItems and shown through an adapter created on
 * the first success. initView currently does nothing.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.QuickOrderDetailAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AppointmentOrderDetailBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * description：快速开单详情
 */
public class QuickOrderDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aqod_qr_iv)
    ImageView mAqodQrIv;
    @BindView(R.id.aqoc_rv)
    RecyclerView mAqocRv;
    @BindView(R.id.aaod_price_tv)
    TextView mAaodPriceTv;
    @BindView(R.id.aaod_total_price_tv)
    TextView mAaodTotalPriceTv;


    /**
     * Appended to on each successful load and never cleared; it is the list handed to the adapter.
     */
    private List<ShopServiceSpecBean> mItems = new ArrayList<>();
    private QuickOrderDetailAdapter mAdapter;
    /**
     * Used only to construct the adapter.
     */
    private int storeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_order_detail);
        ButterKnife.bind(this);
        initTopBar();
        initView();
        // initData starts the network load, so it runs after binding, when the views the callback
        // fills already exist.
        initData();
    }

    private void initView() {
    }

    /**
     * 预约单详情
     */
    private void loadOrderDetail(int reservationId) {
        // A network failure only shows a toast; the list and labels stay empty.
        HttpRequest.get(RetailApi.buildReservationDetail(reservationId, 0), new HttpCallback() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("订单详情加载失败，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode re = ResultCode.getResultCode(json.toString());
                if (re.isSuccess()) {
                    Gson gson = new Gson();
                    // The whole reply is parsed a second time into the bean. bean.data must be
                    // present, or renderDetail and the items line throw NullPointerException.
                    AppointmentOrderDetailBean bean = gson.fromJson(json.toString(), AppointmentOrderDetailBean.class);
                    renderDetail(bean.data);
                    mItems.addAll(bean.data.items);
                    // The adapter and layout manager are set up only once, on the first successful
                    // reply.
                    if (mAdapter == null) {
                        mAdapter = new QuickOrderDetailAdapter(QuickOrderDetailActivity.this, storeId);
                        mAqocRv.setAdapter(mAdapter);
                        mAqocRv.setLayoutManager(new LinearLayoutManager(QuickOrderDetailActivity.this));
                        mAqocRv.setNestedScrollingEnabled(false);
                    }
                    mAdapter.setNewData(mItems);
                } else {
                    showToast(re.getMessage());
                }
            }
        });

    }

    /**
     * 结果
     */
    private void renderDetail(AppointmentOrderDetailBean.DataBean data) {
        // The same orderTotalPrice appears twice: plain with a ¥ sign, and again inside a
        // highlighted span after a label.
        mAaodPriceTv.setText("¥" + PriceFormatUtils.retailFormatPrice(data.orderTotalPrice));
        mAaodTotalPriceTv.setText(AppHelper.highlightSpan(mContext, "合计：¥" + PriceFormatUtils.retailFormatPrice(data.orderTotalPrice), 3, R.color.c_333333));
        // 二维码
        QrCodeUtils.loadRetailQrCode(QuickOrderDetailActivity.this, mAqodQrIv, "laiai-rv-" + data.reservationId);
    }

    /**
     * 设置TopBar
     */
    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "订单详情");
        TopViewUtils.hideDivider(mTopTitle);
    }

    private void initData() {
        // A missing extra gives 0, and the request is still sent with that id.
        int reservationId = getIntent().getIntExtra("reservationId", 0);
        storeId = getIntent().getIntExtra("storeId", 0);
        loadOrderDetail(reservationId);
    }
}
