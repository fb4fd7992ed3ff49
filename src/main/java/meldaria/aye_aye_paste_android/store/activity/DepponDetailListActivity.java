/*
 * Loads the shipments of the order in the "OrderID" intent extra once, from onCreate, and shows
 * them in a ListView. When no rows are held, an empty view replaces the list. A success answer
 * hands its logistics data to the adapter; an error answer shows the server's message. A network
 * failure only closes the dialog before the empty check.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.view.View;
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
import meldaria.aye_aye_paste_android.store.adapter.DepponDetailListAdapter;
import meldaria.aye_aye_paste_android.store.bean.DepponListBean;

import com.google.gson.Gson;

/**
 * The shipments of one shop order ("OrderID"); each opens its tracking.
 */
public class DepponDetailListActivity extends BaseActivity {

    /**
     * Holds the rows; its count decides between the list and the empty view.
     */
    private DepponDetailListAdapter adapter;
    private ListView listView;
    private TextView emptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deppon_detail_list);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "查看物流");
        TopViewUtils.applyStyle(topTitle);
        listView = findViewById(R.id.addl_lv);
        emptyTv = findViewById(R.id.addl_empty_tv);
        adapter = new DepponDetailListAdapter(this);
        listView.setAdapter(adapter);
        // A missing extra is passed on as null, and the request is still made.
        loadShipments(getIntent().getStringExtra("OrderID"));
    }

    private void loadShipments(String orderId) {
        showProgressDialog("加载中");
        // loginBean is read with no null check, so a logged-in user is required.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.queryLogisticsList(userId, orderId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result);
                if (messageCode.isSuccess()) {
                    // The whole answer is parsed, and its logistics data goes to the adapter as it
                    // is.
                    adapter.setItems(new Gson().fromJson(result, DepponListBean.class).getLogisticsData());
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
