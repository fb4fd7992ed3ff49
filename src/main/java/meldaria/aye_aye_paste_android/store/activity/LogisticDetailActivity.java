/*
 * Shows the route of one shipment. The carrier name and waybill number come from intent extras,
 * and queryRoute is called once, from onCreate, with the waybill number and logistics type. The
 * steps fill a ListView, and an empty view takes its place when no steps are held. The three
 * getters read the extras on every call; because they are protected, a subclass may override them,
 * and that changes both the heading and the request.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.LogisticDetailListAdapter;
import meldaria.aye_aye_paste_android.store.bean.LogisticDetailBean;

import com.google.gson.Gson;

/**
 * The tracking steps of one shipment, newest first, under its carrier and waybill number.
 */
public class LogisticDetailActivity extends BaseActivity {

    private LogisticDetailListAdapter adapter;
    private ListView listView;
    private TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_detail);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "物流详情");
        TopViewUtils.applyStyle(topTitle);
        ((TextView) findViewById(R.id.ald_company_tv)).setText("物流承运人：" + getCompany());
        ((TextView) findViewById(R.id.ald_ship_no_tv)).setText("运单编号：" + getShipNo());
        // The adapter's count decides between this list and the empty view.
        listView = findViewById(R.id.ald_lv);
        emptyTv = findViewById(R.id.ald_empty_tv);
        adapter = new LogisticDetailListAdapter(this);
        listView.setAdapter(adapter);
        loadRoute();
    }

    /**
     * Read from the "shipNo" extra; used in the heading and in the route request.
     */
    protected String getShipNo() {
        return getIntent().getStringExtra("shipNo");
    }

    /**
     * Read from the "ShipName" extra. A missing extra appears as "null" after the label, because
     * string concatenation writes a null that way.
     */
    protected String getCompany() {
        return getIntent().getStringExtra("ShipName");
    }

    /**
     * Read from the "logisticsType" extra and sent unchanged; null when the extra is missing.
     */
    protected String getLogisticsType() {
        return getIntent().getStringExtra("logisticsType");
    }

    private void loadRoute() {
        showProgressDialog("加载中");
        // Both arguments come from the getters, so an override also changes what is requested.
        HttpRequest.post(ApiRequests.queryRoute(getShipNo(), getLogisticsType()), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result);
                if (messageCode.isSuccess()) {
                    // The whole answer is parsed, and its data goes to the adapter as it is.
                    adapter.setItems(new Gson().fromJson(result, LogisticDetailBean.class).getData());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(messageCode.getMsg());
                }
                // This runs after success and error answers alike, so an error answer leaves the
                // empty view showing.
                showEmpty(adapter.getCount() == 0);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
                // A network failure gives no message; only the empty view tells the user.
                showEmpty(adapter.getCount() == 0);
            }
        });
    }

    /**
     * Exactly one of the list and the empty view is visible.
     */
    private void showEmpty(boolean empty) {
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
