/*
 * Shows the details of one purchase order. The order number arrives as the "buyOrderNo" intent
 * extra, and loadDetail posts it together with the logged-in user's id. A successful reply fills a
 * list of sell-detail rows, a remark, a footer hint and a delivery button. The fields orderNo and
 * sellDetails are shared by the first load, the reloads triggered by bus events and the delivery
 * click. The activity registers on the event bus in onCreate and unregisters in onDestroy, so
 * reloads can only arrive between those two calls.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.store.adapter.currency.BuyDetailAdapter;
import meldaria.aye_aye_paste_android.store.bean.currency.BuyCurDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class BuyCurrencyDetailActivity extends BaseActivity implements BuyDetailAdapter.UploadClickListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    @BindView(R.id.abdl_rv)
    RecyclerView mAbdlRv;

    @BindView(R.id.abdl_delivery_tv)
    TextView mAbdlDeliveryTv;

    private BuyDetailAdapter adapter;
    private TextView hintView;
    private View footerView;
    /**
     * Set by the adapter's upload callback to the index of the tapped row.
     */
    private int selectedPosition;
    /**
     * Read once from the intent in initView and reused by every reload and by the delivery button.
     */
    private String orderNo;
    /**
     * Backing list handed to the adapter; each successful load refills it in place.
     */
    private List<BuyCurDetailBean.DataBean.SellDetailsModelApiListBean> sellDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window content out of screenshots, screen recordings and the task-switcher
        // thumbnail.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_bc_detail_layout);
        // Views must be bound before initView touches mAbdlRv and the adapter.
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        initView();
        initTopTitle();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    /**
     * Delivered on the main thread, so loadDetail starts from the UI thread. Codes 122, 123 and
     * 126 all refetch the current order, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.code) {
            case 122:
            case 123:
            case 126:
                loadDetail(orderNo);
                break;
            default:
                break;
        }
    }

    private void  initTopTitle(){
        TopViewUtils.setTitle(mTopTitle,"订单详情");
        TopViewUtils.setBack(mTopTitle);
    }

    private void initView() {
        adapter = new BuyDetailAdapter(this);
        // The hint footer is inflated once and kept; each load only changes its visibility.
        footerView = UiUtils.inflate(R.layout.fv_cur_buy_hint);
        hintView = footerView.findViewById(R.id.abd_hint_tv);
        mAbdlRv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setClickListener(this);
        // The footer is added before the adapter is attached, so it appears below the rows from
        // the first layout.
        adapter.addFooterView(footerView);
        mAbdlRv.setAdapter(adapter);
        // Stops the list from passing nested scroll events to a scrolling parent.
        mAbdlRv.setNestedScrollingEnabled(false);
        orderNo = getIntent().getStringExtra("buyOrderNo");
        loadDetail(orderNo);
    }

    private void loadDetail(String orderNo) {
        // Cleared before the request goes out; if the request fails, the list stays empty.
        sellDetails.clear();
        String userId = DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getUserID());
        HttpRequest2 request2 = ApiRequests.createBuyDetailRequest(userId, orderNo);
        HttpRequest.postJsonAction(request2, new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                MessageCode code = MessageCode.parse(result.toString());
                if (code.isSuccess()) {
                    Gson gson = new Gson();
                    BuyCurDetailBean buyCurDetailBean = gson.fromJson(result.toString(), BuyCurDetailBean.class);
                    // Cleared again because two reloads can be in flight at once, for example
                    // after two bus events in a row. Clearing right before addAll keeps the second
                    // reply from being appended to the first.
                    sellDetails.clear();
                    sellDetails.addAll(buyCurDetailBean.getData().getSellDetailsModelApiList());
                    adapter.setRemark(buyCurDetailBean.getData().getNoteText());
                    adapter.setNewData(sellDetails);


                    // The footer hint shows when a listed sell order has state 0. With one row it
                    // follows that row: states [0] show the hint and [1] hide it. With two rows,
                    // [1, 0] shows the hint and [1, 1] hides it.
                    if (buyCurDetailBean.getData().getSellDetailsModelApiList().size() == 1) {
                        if (buyCurDetailBean.getData().getSellDetailsModelApiList().get(0).getOrderState()==0){
                            hintView.setVisibility(View.VISIBLE);
                        }else {
                            hintView.setVisibility(View.GONE);
                        }
                    }
                    if (buyCurDetailBean.getData().getSellDetailsModelApiList().size() == 2) {
                        if (buyCurDetailBean.getData().getSellDetailsModelApiList().get(0).getOrderState() == 0 || buyCurDetailBean.getData().getSellDetailsModelApiList().get(1).getOrderState() == 0) {
                            hintView.setVisibility(View.VISIBLE);
                        } else {
                            hintView.setVisibility(View.GONE);
                        }
                    }

                    // The delivery button appears only when the reply's delivery flag is true.
                    mAbdlDeliveryTv.setVisibility(buyCurDetailBean.getData().isIsDelivery() ? View.VISIBLE : View.GONE);
                } else {
                    // Server-side failures show the reply's own message, while transport failures
                    // show the fixed toast above.
                    showToast(code.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.abdl_delivery_tv})
    @Override
    public void onClick(View v) {
        // The base click handling runs first. The delivery button then opens address confirmation
        // for the current order, passing false as the flag.
        super.onClick(v);
        if (v.getId() == R.id.abdl_delivery_tv) {
            ActivityNavigator.openAATConfirmAddress(this, orderNo, false);
        }

    }

    @Override
    public void onUploadClick(int position) {
        selectedPosition = position;
    }
}
