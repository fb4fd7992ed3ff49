/*
 * Reads five trimmed filter fields and sends one order-list request for all states with them. The
 * returned orders appear in a list, or an empty text shows instead. The orders and the products of
 * every order are kept in two flat lists that go to the adapter together. Each search replaces the
 * previous results.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.AATOrderListAdapter;
import meldaria.aye_aye_paste_android.store.bean.AATOrderListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the stick orders of all states by time range, member name, member mobile and
 * consignee. Empty fields don't filter.
 */
public class OrderSearchActivity extends BaseActivity {

    /**
     * Sent as the state in the request and handed to the adapter as the list state.
     */
    private static final String ALL_STATES = "0";

    /**
     * Rebuilt on every reply. These lists are kept as fields because the adapter is handed these
     * same list objects.
     */
    private final List<AATOrderListBean.DataBean> orderList = new ArrayList<>();
    private final List<AATOrderListBean.DataBean.ApiOrderProductModelBean> productList = new ArrayList<>();
    private AATOrderListAdapter adapter;
    private ListView listView;
    private TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "订单搜索");
        TopViewUtils.applyStyle(topTitle);
        listView = findViewById(R.id.aos_lv);
        emptyTv = findViewById(R.id.aos_empty_tv);
        adapter = new AATOrderListAdapter(this);
        listView.setAdapter(adapter);
        findViewById(R.id.aos_search_tv).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.aos_search_tv) {
            search(text(R.id.aos_start_time_et), text(R.id.aos_end_time_et), text(R.id.aos_real_name_et),
                    text(R.id.aos_tel_et), text(R.id.aos_consignee_et));
        }
    }

    private String text(int editTextId) {
        // The text is trimmed, so a field holding only spaces is sent as an empty string.
        return ((EditText) findViewById(editTextId)).getText().toString().trim();
    }

    private void search(String startTime, String endTime, String realName, String tel, String consignee) {
        showProgressDialog("搜索中");
        String userId = PriceFormatUtils.getUserId();
        // Only page "1" is requested, with "100" as the page size; no later pages are fetched.
        HttpRequest.post(ApiRequests.createOrderListRequest(userId, ALL_STATES, "1", "100", 2,
                startTime, endTime, realName, tel, consignee), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                dismissProgressDialog();
                // The lists are cleared before the code is checked, so an error reply also leaves
                // the list empty.
                orderList.clear();
                productList.clear();
                MessageCode messageCode = MessageCode.parse(response);
                if (messageCode.isSuccess()) {
                    AATOrderListBean bean = new Gson().fromJson(response, AATOrderListBean.class);
                    for (AATOrderListBean.DataBean order : bean.getData()) {
                        // Each order's title is set to 会员: before it reaches the adapter.
                        order.setTitle("会员:");
                        orderList.add(order);
                        // Products of all orders are appended in order into one list. For example,
                        // orders with 2 and 3 products give a productList of 5, starting with the
                        // first order's 2.
                        productList.addAll(order.getApiOrderProductModel());
                    }
                    adapter.setData(orderList, productList, ALL_STATES, bean.getStorge(),
                            UserLoginManager.INSTANCE.loginBean.getAgentLevel(), bean.getIncompleteOrderCount());
                } else {
                    showToast(messageCode.getMsg());
                }
                // The adapter is notified on both branches, so the cleared lists also show after
                // an error reply.
                adapter.notifyDataSetChanged();
                boolean empty = orderList.isEmpty();
                listView.setVisibility(empty ? View.GONE : View.VISIBLE);
                emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A failure leaves the same state as an empty result and adds a toast.
                dismissProgressDialog();
                orderList.clear();
                productList.clear();
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.GONE);
                emptyTv.setVisibility(View.VISIBLE);
                showToast("搜索失败");
            }
        });
    }
}
